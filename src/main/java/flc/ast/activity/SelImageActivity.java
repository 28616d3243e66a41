/*
 * Shows fifteen fixed drawable images in a three-column grid. Tapping one decodes it into the
 * static PreviewActivity.myBitmap and opens PreviewActivity. The back icon closes the screen
 * through FinishClickListener type 7.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ImageAdapter;
import flc.ast.databinding.ActivitySelImageBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class SelImageActivity extends BaseAc<ActivitySelImageBinding> {

    /**
     * Created in initView and filled in initData, so initView has to run first or setList would
     * hit a null adapter.
     */
    private ImageAdapter imageAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_image;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishClickListener(this, 7));
        mDataBinding.rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageAdapter = new ImageAdapter();
        mDataBinding.rvImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Drawable resource ids of the selectable images
        List<Integer> dataList = new ArrayList<>();
        // The order added here is the grid order, so getItem(position) in the click handler
        // returns the id at that same index. For example, position 9 is the tenth id added.
        dataList.add(2131231945);
        dataList.add(2131231952);
        dataList.add(2131231953);
        dataList.add(2131231954);
        dataList.add(2131231955);
        dataList.add(2131231956);
        dataList.add(2131231957);
        dataList.add(2131231958);
        dataList.add(2131231959);
        dataList.add(2131231946);
        dataList.add(2131231947);
        dataList.add(2131231948);
        dataList.add(2131231949);
        dataList.add(2131231950);
        dataList.add(2131231951);
        // setList replaces any earlier contents, so running initData again does not duplicate the
        // images.
        imageAdapter.setList(dataList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Assigned before startActivity, so the preview screen finds this image in the field.
        // PreviewSaveCallback later saves the same bitmap from that field.
        PreviewActivity.myBitmap = ImageUtils.getBitmap(imageAdapter.getItem(position));
        startActivity(PreviewActivity.class);
    }
}
