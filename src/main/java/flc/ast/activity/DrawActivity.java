/*
 * resImg must be set before launch; initView shows it behind the DoodleView and wires the seek
 * bars, tool labels and save. selectTool keeps the labels' selected state, the view's eraser mode
 * and its stroke width in step, so switching tools restores that tool's stored size. The static
 * accessors expose the sizes and the doodle view to code outside the class.
 */
package flc.ast.activity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityDrawBinding;
import flc.ast.view.DoodleView;

/**
 * Doodles over the template resImg; the brush and the eraser keep a size each.
 */
public class DrawActivity extends BaseAc<ActivityDrawBinding> {

    public static int resImg;

    /**
     * Stroke widths passed to DoodleView.setSize, each starting at 5.
     */
    private int mPaintSize = 5;
    private int mEraseSize = 5;

    @Override
    public int onCreate() {
        return R.layout.activity_draw;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new FinishClickListener(this, 1));
        mDataBinding.ivTemp.setImageResource(resImg);
        mDataBinding.sbBrush.setOnSeekBarChangeListener(new BrushSizeListener(this, 0));
        mDataBinding.sbEraser.setOnSeekBarChangeListener(new BrushSizeListener(this, 1));
        mDataBinding.tvBrush.setOnClickListener(v -> selectTool(false));
        mDataBinding.tvEraser.setOnClickListener(v -> selectTool(true));
        mDataBinding.ivSave.setOnClickListener(v -> {
            showDialog(getString(R.string.saving));
            // Queued on the UI thread, so the save runs after this click handler returns and the
            // dialog is requested.
            mDataBinding.drawContainer.post(new SaveBitmapTask(this));
        });
        // Starts with the brush so the labels and the stroke width are set before any touch.
        selectTool(false);
    }

    private void selectTool(boolean eraser) {
        mDataBinding.tvBrush.setSelected(!eraser);
        mDataBinding.tvEraser.setSelected(eraser);
        mDataBinding.doodleView.setEraser(eraser);
        mDataBinding.doodleView.setSize(eraser ? mEraseSize : mPaintSize);
    }

    /**
     * Stores the size only; the doodle view picks it up on the next selectTool.
     */
    public static void setPaintSize(DrawActivity activity, int size) {
        activity.mPaintSize = size;
    }

    public static int getPaintSize(DrawActivity activity) {
        return activity.mPaintSize;
    }

    public static void setEraseSize(DrawActivity activity, int size) {
        activity.mEraseSize = size;
    }

    public static int getEraseSize(DrawActivity activity) {
        return activity.mEraseSize;
    }

    public static DoodleView getDoodleView(DrawActivity activity) {
        return activity.mDataBinding.doodleView;
    }
}
