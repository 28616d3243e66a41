/*
 * Strokes go into an offscreen bitmap sized to the view, which onDraw copies to the screen. Each
 * move joins the last touch point to the new one with a round-capped line, so a stroke is a chain
 * of segments.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws finger strokes over what lies under it; with the eraser a stroke clears them again.
 */
public class DoodleView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    private float mLastX;
    private float mLastY;

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setSize(int size) {
        mPaint.setStrokeWidth(size);
    }

    public void setEraser(boolean eraser) {
        // CLEAR makes the covered bitmap pixels transparent, so what lies below shows again; null
        // restores normal drawing.
        mPaint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A new blank bitmap on every size change, so earlier strokes are lost. max with 1 avoids
        // createBitmap's error on a zero size.
        mBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down only records the start point and draws nothing.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            new Canvas(mBitmap).drawLine(mLastX, mLastY, event.getX(), event.getY(), mPaint);
            invalidate();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }
}
