/*
 * The picture comes from PreviewActivity.myBitmap, which must be set before this screen starts.
 * One flag drives the grid icon and both the view's grid lines and color numbers. Saving turns
 * both off before the save task is queued.
 */
package flc.ast.activity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityMosaicBinding;

/**
 * The previewed picture as a mosaic; ivGrid shows or hides its grid lines and color numbers.
 */
public class MosaicActivity extends BaseAc<ActivityMosaicBinding> {

    private boolean mShowGrid = true;

    @Override
    public int onCreate() {
        return R.layout.activity_mosaic;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new FinishClickListener(this, 3));
        mDataBinding.mosaicView.setBitmap(PreviewActivity.myBitmap);
        mDataBinding.ivGrid.setOnClickListener(v -> {
            mShowGrid = !mShowGrid;
            mDataBinding.ivGrid.setImageResource(mShowGrid ? R.drawable.ic_grid_on : R.drawable.ic_grid_off);
            mDataBinding.mosaicView.setShowGridLine(mShowGrid);
            mDataBinding.mosaicView.setShowColorNum(mShowGrid);
        });
        mDataBinding.ivSave.setOnClickListener(v -> {
            mDataBinding.mosaicView.setShowGridLine(false);
            mDataBinding.mosaicView.setShowColorNum(false);
            showDialog(getString(R.string.saving));
            // Queued on the UI thread, so it runs after this handler has hidden the grid and
            // numbers.
            mDataBinding.mosaicView.post(new SaveMosaicTask(this));
        });
    }

    /**
     * Resets only the flag; the view's grid, numbers and icon stay as they are.
     */
    public static void afterSave(MosaicActivity activity) {
        activity.mShowGrid = true;
    }
}
