/*
 * Each load passes one page of records from PdDbUtil to a ListResultCallback built with this
 * activity. Tapping an item opens that record in PixelDrawEditActivity. Static accessors give
 * outside code the current page and the adapter.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pixeldraw.lib.db.PdDbUtil;
import com.valtaza.pixeldraw.lib.ui.PixelDrawEditActivity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.WorkAdapter;
import flc.ast.databinding.ActivityHomeMoreBinding;

/**
 * The saved pixel drawings, ten a page; the next page loads when the list is scrolled to its end.
 */
public class HomeMoreActivity extends BaseAc<ActivityHomeMoreBinding> {

    private final WorkAdapter mAdapter = new WorkAdapter();
    /**
     * Counted from 1 and raised by one on each scroll to the end, so the first load asks PdDbUtil
     * for page 0.
     */
    private int mPage = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_home_more;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new FinishClickListener(this, 2));
        mDataBinding.rvWork.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvWork.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mDataBinding.rvWork.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) false means
                // the bottom has been reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    mPage++;
                    initData();
                }
            }
        });
    }

    @Override
    public void initData() {
        // PdDbUtil counts pages from 0.
        new ListResultCallback(this).onResult(true, null, PdDbUtil.getPdRecords(mPage - 1, 10));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Uses the start overload that takes a PdRecord.
        PixelDrawEditActivity.start(this, mAdapter.getItem(position));
    }

    /**
     * Static accessors for code outside the class.
     */
    public static int getPage(HomeMoreActivity activity) {
        return activity.mPage;
    }

    public static WorkAdapter getAdapter(HomeMoreActivity activity) {
        return activity.mAdapter;
    }
}
