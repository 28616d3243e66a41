/*
 * The list is rebuilt from the .png files in myMosaic under the app's internal files path, on
 * initData and whenever refreshRecords is called. The selected state of tvSelect acts as the
 * selection switch. When it is off, a tap opens the image in DetailsActivity; when on, a tap
 * toggles the path in selectedPaths. Delete runs a DeleteRecordsCallback through RxUtil behind a
 * dialog.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.RecordAdapter;
import flc.ast.databinding.ActivityRecordBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * The mosaics in myMosaic; with selection on, taps tick them for deletion.
 */
public class RecordActivity extends BaseAc<ActivityRecordBinding> {

    private final RecordAdapter mAdapter = new RecordAdapter();

    @Override
    public int onCreate() {
        return R.layout.activity_record;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new FinishClickListener(this, 5));
        mDataBinding.rvRecord.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvRecord.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Clicking again leaves selection on; cancelSelection clears both the flag and the ticked
        // paths.
        mDataBinding.tvSelect.setOnClickListener(v -> v.setSelected(true));
        mDataBinding.tvDelete.setOnClickListener(v -> {
            showDialog(getString(R.string.deleting));
            RxUtil.create(new DeleteRecordsCallback(this));
        });
    }

    @Override
    public void initData() {
        refreshRecords(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String path = mAdapter.getItem(position);
        if (!mDataBinding.tvSelect.isSelected()) {
            DetailsActivity.imgPath = path;
            startActivity(DetailsActivity.class);
        } else if (!mAdapter.selectedPaths.remove(path)) {
            mAdapter.selectedPaths.add(path);
        }
        // Rebinds the item so its selected look follows selectedPaths.
        mAdapter.notifyItemChanged(position);
    }

    public static List<String> getSelectedPaths(RecordActivity activity) {
        return activity.mAdapter.selectedPaths;
    }

    public static void cancelSelection(RecordActivity activity) {
        activity.mDataBinding.tvSelect.setSelected(false);
        activity.mAdapter.selectedPaths.clear();
    }

    public static void refreshRecords(RecordActivity activity) {
        List<String> paths = new ArrayList<>();
        // Only names ending in .png are listed, so other files in the folder never show.
        for (File file : FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/myMosaic")) {
            if (file.getName().endsWith(".png")) paths.add(file.getPath());
        }
        activity.mAdapter.setList(paths);
    }
}
