/*
 * Shows a bitmap reduced to a 20 x 20 grid of flat color cells. setBitmap samples the cells and
 * collects their distinct colors. onDraw paints each cell, optionally writes the index of the
 * cell's color in that list in black or white for contrast, and optionally draws grey grid lines.
 * The setters store a flag and call invalidate, and getDrawRetBitmap renders the same drawing into
 * a new bitmap the size of the view.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture as a square grid of 20 x 20 cells in its colors, with grid lines and each cell's color number: the
 * index of its color among the grid's distinct colors.
 */
public class MosaicView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Distinct colors in the order they are first met when the cells are scanned row by row; a
     * cell's number is the position of its color here.
     */
    private final List<Integer> mColors = new ArrayList<>();
    /**
     * Cell colors row by row: cell i sits in column i % 20 and row i / 20.
     */
    private final int[] mCellColors = new int[400];
    private boolean mShowGridLine = true;
    private boolean mShowColorNum = true;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBitmap(Bitmap bitmap) {
        // With filtering off, scaling takes one source pixel per cell instead of blending
        // neighbors; a stride of 20 writes each row of 20 straight after the previous one.
        Bitmap.createScaledBitmap(bitmap, 20, 20, false).getPixels(mCellColors, 0, 20, 0, 0, 20, 20);
        for (int color : mCellColors) {
            if (!mColors.contains(color)) mColors.add(color);
        }
        invalidate();
    }

    public void setShowGridLine(boolean show) {
        mShowGridLine = show;
        invalidate();
    }

    public void setShowColorNum(boolean show) {
        mShowColorNum = show;
        invalidate();
    }

    public Bitmap getDrawRetBitmap() {
        // Needs a laid-out view, because createBitmap throws when the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both sides makes the view square, and onDraw relies on that
        // when it uses the width for cell height and for the length of the vertical lines.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a width of 400, each cell is 20 px and the number text is 10 px; cell 45 then
        // starts at left 100, top 40.
        float size = getWidth() / 20f;
        mPaint.setTextSize(size / 2);
        for (int i = 0; i < 400; i++) {
            float left = i % 20 * size;
            float top = i / 20 * size;
            mPaint.setColor(mCellColors[i]);
            canvas.drawRect(left, top, left + size, top + size, mPaint);
            if (mShowColorNum) {
                mPaint.setColor(ColorUtils.isLightColor(mCellColors[i]) ? Color.BLACK : Color.WHITE);
                // A baseline at two thirds of the cell puts the digits roughly mid-cell, and the
                // center alignment set in the constructor centers them horizontally.
                canvas.drawText(String.valueOf(mColors.indexOf(mCellColors[i])), left + size / 2, top + size * 2 / 3, mPaint);
            }
        }
        mPaint.setColor(Color.GRAY);
        // Indexes 0 to 20 give 21 lines each way, so both outer edges get a line; when the flag is
        // off, the loop body never runs.
        for (int i = 0; mShowGridLine && i <= 20; i++) {
            canvas.drawLine(0, i * size, getWidth(), i * size, mPaint);
            canvas.drawLine(i * size, 0, i * size, getWidth(), mPaint);
        }
    }
}
