/*
 * Lists nine drawable templates in a three-column grid. The title and template set come from the
 * static kind value, which initData reads, so kind must be set before this screen is created.
 * Tapping a template stores its id in DrawActivity.resImg and opens DrawActivity. Back closes the
 * screen through FinishClickListener type 8.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.TempAdapter;
import flc.ast.databinding.ActivitySelTempBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class SelTempActivity extends BaseAc<ActivitySelTempBinding> {

    /**
     * Selects the template set and must be 0, 1 or 2. Any other value leaves the title unchanged
     * and the grid empty. Because it is static, it keeps its last value across launches.
     */
    public static int kind;

    private TempAdapter tempAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_temp;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishClickListener(this, 8));
        mDataBinding.rvTemp.setLayoutManager(new GridLayoutManager(mContext, 3));
        tempAdapter = new TempAdapter();
        mDataBinding.rvTemp.setAdapter(tempAdapter);
        tempAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Example: kind 1 sets the second title resource and loads the nine ids from getData2.
        switch (kind) {
            case 0:
                mDataBinding.tvTitle.setText(2131755753);
                getData1();
                break;
            case 1:
                mDataBinding.tvTitle.setText(2131755754);
                getData2();
                break;
            case 2:
                mDataBinding.tvTitle.setText(2131755755);
                getData3();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Assigned before startActivity, so the chosen template id reaches DrawActivity through
        // its static field.
        DrawActivity.resImg = tempAdapter.getItem(position);
        startActivity(DrawActivity.class);
    }

    /**
     * Each getData method builds a fresh list and passes it to setList, replacing what the adapter
     * held. Grid position n maps to the nth id added. This set is used when kind is 0.
     */
    private void getData1() {
        List<Integer> dataList = new ArrayList<>();
        dataList.add(2131231904);
        dataList.add(2131231905);
        dataList.add(2131231906);
        dataList.add(2131231907);
        dataList.add(2131231908);
        dataList.add(2131231909);
        dataList.add(2131231910);
        dataList.add(2131231911);
        dataList.add(2131231912);
        tempAdapter.setList(dataList);
    }

    /**
     * Second template set, used when kind is 1.
     */
    private void getData2() {
        List<Integer> dataList = new ArrayList<>();
        dataList.add(2131231645);
        dataList.add(2131231646);
        dataList.add(2131231647);
        dataList.add(2131231648);
        dataList.add(2131231649);
        dataList.add(2131231650);
        dataList.add(2131231651);
        dataList.add(2131231652);
        dataList.add(2131231653);
        tempAdapter.setList(dataList);
    }

    /**
     * Third template set, used when kind is 2.
     */
    private void getData3() {
        List<Integer> dataList = new ArrayList<>();
        dataList.add(2131231996);
        dataList.add(2131231997);
        dataList.add(2131231998);
        dataList.add(2131231999);
        dataList.add(2131232000);
        dataList.add(2131232001);
        dataList.add(2131232002);
        dataList.add(2131232003);
        dataList.add(2131232004);
        tempAdapter.setList(dataList);
    }
}
