/*
 * The cell array is both what is drawn and what touches edit in place. mHistory holds full color
 * snapshots, and mHistoryIndex points at the one matching the cells. setPixelDatas comes first
 * because it seeds that history. Touches change cells directly, and commit at finger up records a
 * step. undo and redo copy a snapshot back into the cells, redraw and notify the DoChangeListener.
 */
package com.valtaza.pixeldraw.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * The editor's canvas: cells in rows of pixelCountOneRow. Each stroke, fill or clear is one step of the history that
 * undo and redo move through.
 */
public class PixelDrawView extends View {

    public interface DoChangeListener {
        void onDoChange();
    }

    private final Paint mPaint = new Paint();
    /**
     * Each entry holds one color per cell; after every commit, undo or redo, entry mHistoryIndex
     * equals the current cells.
     */
    private final List<int[]> mHistory = new ArrayList<>();
    private int mHistoryIndex;
    private PixelCell[] mPixelCells = new PixelCell[0];
    /**
     * Starts at 1 so getRowCount does not divide by zero before setPixelDatas.
     */
    private int mPixelCountOneRow = 1;
    /**
     * Defaults to 0, the empty color, until setCurCellColor is called.
     */
    private int mCurCellColor;
    private PixelDrawMode mPixelDrawMode = PixelDrawMode.PEN;
    private DoChangeListener mDoChangeListener;

    public PixelDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the caller's array itself, so edits show in it. History restarts with one snapshot, so
     * undo and redo are off right after.
     */
    public void setPixelDatas(PixelCell[] pixelCells, int pixelCountOneRow) {
        mPixelCells = pixelCells;
        mPixelCountOneRow = pixelCountOneRow;
        mHistory.clear();
        mHistory.add(getColors());
        mHistoryIndex = 0;
        invalidate();
    }

    public void setCurCellColor(int color) {
        mCurCellColor = color;
    }

    public void setPixelDrawMode(PixelDrawMode mode) {
        mPixelDrawMode = mode;
    }

    public void setDoChangeListener(DoChangeListener listener) {
        mDoChangeListener = listener;
    }

    public boolean canUndo() {
        return mHistoryIndex > 0;
    }

    public boolean canRedo() {
        // True only after undo has moved back and no new step has been committed since.
        return mHistoryIndex < mHistory.size() - 1;
    }

    public void undo() {
        // Pre-decrement moves the index first, so the snapshot applied is the previous one.
        if (canUndo()) setColors(mHistory.get(--mHistoryIndex));
    }

    public void redo() {
        if (canRedo()) setColors(mHistory.get(++mHistoryIndex));
    }

    /**
     * On an already empty canvas commit finds no change and adds no step.
     */
    public void clear() {
        setColors(new int[mPixelCells.length]);
        commit();
    }

    /**
     * Wraps the live array, so later edits also show through the returned info.
     */
    public PixelDrawRetInfo getPixelDrawRetInfo() {
        return new PixelDrawRetInfo(mPixelCells, mPixelCountOneRow);
    }

    /**
     * The cells, ten pixels a side, on white.
     */
    public Bitmap getDrawRetBitmap() {
        // Example: 16 cells per row and 256 cells give a 160 by 160 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(mPixelCountOneRow * 10, getRowCount() * 10, Bitmap.Config.ARGB_8888);
        drawCells(new Canvas(bitmap), 10);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCells(canvas, getCellSize());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        // Example: a 320 by 480 view with 16 by 16 cells gets cells of 20 pixels, the smaller of
        // 320/16 and 480/16.
        float size = getCellSize();
        int col = (int) (event.getX() / size);
        // Example: with size 20 and 16 per row, x 45 and y 65 give column 2, row 3, so index is
        // 3*16+2 = 50.
        int index = (int) (event.getY() / size) * mPixelCountOneRow + col;
        // Finger up or cancel ends the step, whatever the mode or position.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            commit();
        } else if (event.getX() >= 0 && event.getY() >= 0 && col < mPixelCountOneRow && index < mPixelCells.length) {
            // PEN and ERASE write on down and on every move, so a drag colors the cell under each
            // reported point.
            if (mPixelDrawMode != PixelDrawMode.FILL) {
                mPixelCells[index].color = mPixelDrawMode == PixelDrawMode.PEN ? mCurCellColor : 0;
            } else if (action == MotionEvent.ACTION_DOWN && mPixelCells[index].color != mCurCellColor) {
                fill(index, mPixelCells[index].color);
            }
            invalidate();
        }
        return true;
    }

    /**
     * Four-way flood fill with an explicit stack instead of recursion. Recoloring a cell stops it
     * from matching again, which ends the loop.
     */
    private void fill(int start, int target) {
        Deque<Integer> stack = new ArrayDeque<>();
        stack.push(start);
        while (!stack.isEmpty()) {
            int i = stack.pop();
            if (i >= 0 && i < mPixelCells.length && mPixelCells[i].color == target) {
                mPixelCells[i].color = mCurCellColor;
                // Left and right are pushed only within the same row: column 0 has no left
                // neighbor, and the last column no right.
                if (i % mPixelCountOneRow > 0) stack.push(i - 1);
                if (i % mPixelCountOneRow < mPixelCountOneRow - 1) stack.push(i + 1);
                // Up and down are pushed unchecked; out-of-range indices fail the bounds test when
                // popped.
                stack.push(i - mPixelCountOneRow);
                stack.push(i + mPixelCountOneRow);
            }
        }
    }

    /**
     * Ends a step, unless the cells are unchanged.
     */
    private void commit() {
        int[] colors = getColors();
        if (!Arrays.equals(colors, mHistory.get(mHistoryIndex))) {
            // A new step after undo discards the redo snapshots beyond the index.
            mHistory.subList(mHistoryIndex + 1, mHistory.size()).clear();
            mHistory.add(colors);
            mHistoryIndex++;
            // The colors are already in the cells; this call redraws and notifies the listener so
            // undo and redo state can refresh.
            setColors(colors);
        }
    }

    /**
     * colors must not be longer than the cell array, which holds for snapshots taken since
     * setPixelDatas.
     */
    private void setColors(int[] colors) {
        for (int i = 0; i < colors.length; i++) {
            mPixelCells[i].color = colors[i];
        }
        invalidate();
        if (mDoChangeListener != null) {
            mDoChangeListener.onDoChange();
        }
    }

    private int[] getColors() {
        int[] colors = new int[mPixelCells.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = mPixelCells[i].color;
        }
        return colors;
    }

    /**
     * Assumes the cell count is a multiple of the row length.
     */
    private int getRowCount() {
        return mPixelCells.length / mPixelCountOneRow;
    }

    private float getCellSize() {
        return Math.min((float) getWidth() / mPixelCountOneRow, (float) getHeight() / getRowCount());
    }

    private void drawCells(Canvas canvas, float size) {
        // White goes down first, so cells of color 0, fully transparent, show as white.
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, mPixelCountOneRow * size, getRowCount() * size, mPaint);
        for (int i = 0; i < mPixelCells.length; i++) {
            mPaint.setColor(mPixelCells[i].color);
            // Modulo and integer division run before the multiply. Example: with 16 per row, cell
            // 50 sits at left 2*size and top 3*size.
            float left = i % mPixelCountOneRow * size;
            float top = i / mPixelCountOneRow * size;
            canvas.drawRect(left, top, left + size, top + size, mPaint);
        }
    }
}
