/*
 * Runs the pixel editor. A start overload stores the cells, the row width and any record being
 * edited in static fields, then launches the screen; initView builds the canvas from those fields
 * and wires the tool, undo and palette controls, and initData takes the record. Tool buttons
 * switch the drawing view's mode, palette taps set its pen color, and undo and redo follow the
 * view's history through a change listener. Saving checks the record limit, shows a progress
 * dialog, takes the view's bitmap and passes it to PixelDrawSaveCallback.
 */
package com.valtaza.pixeldraw.lib.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pixeldraw.lib.R;
import com.valtaza.pixeldraw.lib.databinding.ActivityPixelDrawEditBinding;
import com.valtaza.pixeldraw.lib.db.PdDbUtil;
import com.valtaza.pixeldraw.lib.db.PdRecord;
import com.valtaza.pixeldraw.lib.model.PdColorBean;
import com.valtaza.pixeldraw.lib.model.PdDataProvider;
import com.valtaza.pixeldraw.lib.util.PixelDrawUtil;
import com.valtaza.pixeldraw.lib.view.PixelCell;
import com.valtaza.pixeldraw.lib.view.PixelDrawMode;
import com.valtaza.pixeldraw.lib.view.PixelDrawRetInfo;

import java.util.List;

import callback.PixelDrawSaveCallback;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * The canvas cells, row width and edited record reach this screen through static fields set by
 * start(), not through the Intent. onDestroy clears them unless the screen is being recreated.
 */
public class PixelDrawEditActivity extends BaseNoModelActivity<ActivityPixelDrawEditBinding> {

    /**
     * save() refuses a new drawing once this many records are stored.
     */
    private static final int MAX_RECORD_COUNT = 100;

    private static PixelCell[] sPixelCells;
    /**
     * Cells per row; with 1024 cells and a width of 32 the canvas has 32 rows.
     */
    private static int sPixelCountOneRow;
    /**
     * Set only by the PdRecord start overload; initData copies it into mSaveRecord.
     */
    private static PdRecord sRecord;

    /**
     * Null marks a new drawing, which makes save() apply MAX_RECORD_COUNT; an edited record skips
     * that check.
     */
    public PdRecord mSaveRecord;
    private PixelDrawColorAdapter mColorAdapter;

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_pixel_draw_edit;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this::handleBackClick);

        // Undo and redo start from the view's current state and are refreshed through
        // updateUndoRedo after each undo, each redo and each change the view reports.
        mDataBinding.ivUndo.setEnabled(mDataBinding.pixelDrawView.canUndo());
        mDataBinding.ivUndo.setOnClickListener(this::handleUndoClick);
        mDataBinding.ivRedo.setEnabled(mDataBinding.pixelDrawView.canRedo());
        mDataBinding.ivRedo.setOnClickListener(this::handleRedoClick);

        mDataBinding.ivRet.setOnClickListener(this::handleReturnClick);

        mDataBinding.ivClear.setOnClickListener(this::handleClearClick);

        mDataBinding.ivSave.setOnClickListener(this::handleSaveClick);

        mDataBinding.ivPen.setOnClickListener(this::handlePenClick);

        mDataBinding.ivEraser.setOnClickListener(this::handleEraseClick);

        mDataBinding.ivFill.setOnClickListener(this::handleFillClick);
        updateToolView(mDataBinding.ivPen);

        PixelCell[] pixelCells = sPixelCells;
        int pixelCountOneRow = sPixelCountOneRow;
        // Without given cells, start from an empty 32x32 canvas
        if (pixelCells == null || pixelCells.length == 0) {
            // The 1024 cells of PixelCell(0, 0) are also written back to the statics, so a
            // recreated screen reuses this canvas. The width a caller gave is dropped here:
            // start(activity, (int[]) null, 48) still yields a 32 by 32 canvas.
            int len = 32 * 32;
            sPixelCells = pixelCells = new PixelCell[len];
            for (int i = 0; i < len; i++) {
                pixelCells[i] = new PixelCell(0, 0);
            }
            sPixelCountOneRow = pixelCountOneRow = 32;
        }
        // This is reached with a width of 0 only when the caller supplied cells, since the default
        // path sets 32.
        if (pixelCountOneRow == 0) {
            throw new RuntimeException("The pixelCountOneRow param cannot be 0");
        }
        mDataBinding.pixelDrawView.setPixelDatas(pixelCells, pixelCountOneRow);

        mDataBinding.pixelDrawView.setDoChangeListener(this::handleUndoRedoUpdated);

        List<PdColorBean> pdColorBeans = PdDataProvider.getColorList();

        // The span count is half the colors plus one, so the palette fits in two rows: 20 colors
        // give 11 columns, holding 11 and 9.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, pdColorBeans.size() / 2 + 1);
        mDataBinding.rvColor.setLayoutManager(gridLayoutManager);
        mColorAdapter = new PixelDrawColorAdapter();
        // The activity is the click listener; palette taps are handled in onItemClickCallback.
        mColorAdapter.setOnItemClickListener(this);
        mColorAdapter.setNewInstance(pdColorBeans);
        mDataBinding.rvColor.setAdapter(mColorAdapter);

        // The first pen color comes from entry 0, and an empty palette gives 0. ivCurColor is set
        // only on a palette tap. Color.parseColor throws on a string it cannot read.
        PdColorBean item = mColorAdapter.getItem(mColorAdapter.selectedIndex);
        mDataBinding.pixelDrawView.setCurCellColor(item != null ? Color.parseColor(item.colorString) : 0);
    }

    @Override
    public void initData() {
        mSaveRecord = sRecord;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (mColorAdapter.selectedIndex != position) {
            mColorAdapter.selectedIndex = position;
            mColorAdapter.notifyDataSetChanged();
        }
        PdColorBean item = mColorAdapter.getItem(mColorAdapter.selectedIndex);
        mDataBinding.pixelDrawView.setCurCellColor(item != null ? Color.parseColor(item.colorString) : 0);

        PdColorBean curItem = mColorAdapter.getItem(mColorAdapter.selectedIndex);
        int clr = curItem != null ? Color.parseColor(curItem.colorString) : 0;
        mDataBinding.ivCurColor.setImageDrawable(new ColorDrawable(clr));
    }

    private void handleBackClick(View v) {
        onBackPressed();
    }

    private void handleUndoClick(View v) {
        mDataBinding.pixelDrawView.undo();
        updateUndoRedo();
    }

    private void handleRedoClick(View v) {
        mDataBinding.pixelDrawView.redo();
        updateUndoRedo();
    }

    private void handleReturnClick(View v) {
        PixelDrawRetActivity.start(this, mDataBinding.pixelDrawView.getPixelDrawRetInfo());
    }

    private void handleClearClick(View v) {
        mDataBinding.pixelDrawView.clear();
    }

    private void handleSaveClick(View v) {
        save();
    }

    private void handlePenClick(View v) {
        mDataBinding.pixelDrawView.setPixelDrawMode(PixelDrawMode.PEN);
        updateToolView(mDataBinding.ivPen);
    }

    private void handleEraseClick(View v) {
        mDataBinding.pixelDrawView.setPixelDrawMode(PixelDrawMode.ERASE);
        updateToolView(mDataBinding.ivEraser);
    }

    private void handleFillClick(View v) {
        mDataBinding.pixelDrawView.setPixelDrawMode(PixelDrawMode.FILL);
        updateToolView(mDataBinding.ivFill);
    }

    /**
     * The drawing view calls this after its history changes, keeping the two buttons in step with
     * canUndo and canRedo.
     */
    private void handleUndoRedoUpdated(){
        updateUndoRedo();
    }

    /**
     * The only place this screen finishes itself; it runs when the exit dialog is confirmed.
     */
    private void handleExitConfirmed(){
        finish();
    }

    /**
     * Both the system back key and ivBack come here, so leaving always goes through the dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * All three tool icons are cleared before one is marked, so exactly one shows as selected.
     */
    private void updateToolView(View view) {
        mDataBinding.ivPen.setSelected(false);
        mDataBinding.ivEraser.setSelected(false);
        mDataBinding.ivFill.setSelected(false);
        view.setSelected(true);
    }

    private void updateUndoRedo() {
        mDataBinding.ivUndo.setEnabled(mDataBinding.pixelDrawView.canUndo());
        mDataBinding.ivRedo.setEnabled(mDataBinding.pixelDrawView.canRedo());
    }

    private void save() {
        // For a new drawing the stored count is checked before any work. At the limit a message is
        // shown and nothing is saved.
        if (mSaveRecord == null && PdDbUtil.getPdRecordsCount() >= MAX_RECORD_COUNT) {
            ToastUtils.showShort(2131755771);
            return;
        }

        // The bitmap is taken on this thread before RxUtil.create hands it and this activity to
        // PixelDrawSaveCallback for the rest of the save; the progress dialog is not closed here.
        showDialog(getString(2131755915));
        final Bitmap bitmap = mDataBinding.pixelDrawView.getDrawRetBitmap();
        RxUtil.create(new PixelDrawSaveCallback(this, bitmap));
    }

    /**
     * Each call builds a name from the current millisecond under the app's internal files
     * directory, such as pixelDraw/123456.jpg; two calls in the same millisecond get the same
     * path.
     */
    public final String getSaveFilePath() {
        return PathUtils.getInternalAppFilesPath() + "/pixelDraw/" + System.currentTimeMillis() + ".jpg";
    }

    private void showExitDialog() {
        DialogUtil.asConfirm(this,
            getString(2131755898),
            "确定退出绘制？",
            getString(2131755053),
            getString(2131755111),
            this::handleExitConfirmed, null, false).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the statics keeps the next launch from reusing old cells or the old record; a
        // recreated screen keeps them. sPixelCountOneRow is left as is.
        if (!isChangingConfigurations()) {
            sPixelCells = null;
            sRecord = null;
        }
    }

    /**
     * Data goes through statics, so the Intent carries nothing. This overload leaves sRecord as it
     * is; only the PdRecord overload sets it.
     */
    public static void start(Activity activity, PixelCell[] pixelCells, int pixelCountOneRow) {
        sPixelCells = pixelCells;
        sPixelCountOneRow = pixelCountOneRow;
        Intent intent = IntentUtil.getIntent(activity, PixelDrawEditActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Each color is wrapped as PixelCell(color, 0). A null or empty array passes null cells, which
     * initView turns into the default 32 by 32 canvas.
     */
    public static void start(Activity activity, int[] pixelColors, int pixelCountOneRow) {
        PixelCell[] pixelCells = null;
        if (pixelColors != null && pixelColors.length > 0) {
            pixelCells = new PixelCell[pixelColors.length];
            for (int i = 0; i < pixelColors.length; i++) {
                pixelCells[i] = new PixelCell(pixelColors[i], 0);
            }
        }
        start(activity, pixelCells, pixelCountOneRow);
    }

    /**
     * Stores the record for initData, then rebuilds the cells and row width from it with
     * PixelDrawUtil before the shared launch.
     */
    public static void start(Activity activity, PdRecord pdRecord) {
        sRecord = pdRecord;
        PixelDrawRetInfo retInfo = PixelDrawUtil.getPixelDrawRetInfoFromPdRecord(pdRecord);
        start(activity, retInfo.pixelCells, retInfo.pixelCountOneRow);
    }
}
