/*
 * A search tap stores the typed text in keyText and runs a SearchTask. search shows a dialog,
 * scans every stored record into mResult, and posts a SearchTask to the list. showResult puts
 * mResult into the adapter and toasts when nothing matched. Tapping a match opens it in
 * PixelDrawEditActivity.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pixeldraw.lib.db.PdDbUtil;
import com.valtaza.pixeldraw.lib.db.PdRecord;
import com.valtaza.pixeldraw.lib.ui.PixelDrawEditActivity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.WorkAdapter;
import flc.ast.databinding.ActivitySearchBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the saved pixel drawings whose name holds keyText, the typed text.
 */
public class SearchActivity extends BaseAc<ActivitySearchBinding> {

    /**
     * Static, so it keeps the last searched text beyond this screen's lifetime.
     */
    public static String keyText;

    private final WorkAdapter mAdapter = new WorkAdapter();
    /**
     * Matches of the latest search, cleared at the start of each search.
     */
    private final List<PdRecord> mResult = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new FinishClickListener(this, 6));
        mDataBinding.rvResult.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvResult.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mDataBinding.tvSearch.setOnClickListener(v -> {
            keyText = mDataBinding.etSearch.getText().toString();
            new SearchTask(this, 0).run();
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PixelDrawEditActivity.start(this, mAdapter.getItem(position));
    }

    public static void search(SearchActivity activity, String key) {
        activity.showDialog(activity.getString(R.string.searching));
        activity.mResult.clear();
        // Uses the record count as the page size with page 0, so one call covers all records.
        for (PdRecord record : PdDbUtil.getPdRecords(0, PdDbUtil.getPdRecordsCount())) {
            // contains is case-sensitive, records without a name are skipped, and an empty key
            // matches every named record.
            if (record.getName() != null && record.getName().contains(key)) activity.mResult.add(record);
        }
        // Queues the next step on the UI thread through the list view.
        activity.mDataBinding.rvResult.post(new SearchTask(activity, 1));
    }

    public static void showResult(SearchActivity activity) {
        activity.mAdapter.setList(activity.mResult);
        if (activity.mResult.isEmpty()) ToastUtils.showShort(R.string.search_none);
    }
}
