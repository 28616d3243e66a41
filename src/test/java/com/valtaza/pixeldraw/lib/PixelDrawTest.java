/*
 * Robolectric tests of the pixel-drawing editor and its store. Each test opens screens through
 * TestBase's launch and next, acts by taps and clicks, and reads the canvas as a flat array of
 * cell colors. The tests cover how the editor opens, pen, fill, eraser, undo, redo and clear, the
 * result screen, saving with its cap of 100 records, the back confirmation, paging and deletion in
 * PdDbUtil, and the palette and size lists.
 */
package com.valtaza.pixeldraw.lib;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;

import com.blankj.utilcode.util.*;
import com.valtaza.pixeldraw.lib.databinding.ActivityPixelDrawEditBinding;
import com.valtaza.pixeldraw.lib.db.*;
import com.valtaza.pixeldraw.lib.model.PdDataProvider;
import com.valtaza.pixeldraw.lib.ui.*;
import com.valtaza.pixeldraw.lib.util.PixelDrawUtil;
import com.valtaza.pixeldraw.lib.view.*;

import flc.ast.TestBase;
import flc.ast.activity.HomeActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PixelDrawTest extends TestBase {

    private static final int RED = Color.parseColor("#F44336");
    private static final int[] GIVEN = {RED, 0, 0, Color.BLACK};

    /**
     * Starts from HomeActivity so there is a context to launch from; a record takes precedence
     * over colors. next then launches whatever the editor start call asked for.
     */
    private ActivityPixelDrawEditBinding editor(PdRecord record, int[] colors, int countOneRow) throws Exception {
        var home = launch(HomeActivity.class, null);
        if (record != null) {
            PixelDrawEditActivity.start(home, record);
        } else {
            PixelDrawEditActivity.start(home, colors, countOneRow);
        }
        return ((PixelDrawEditActivity) next(home)).mDataBinding;
    }

    /**
     * Flattens the canvas cells into their colors so whole canvases compare with
     * assertArrayEquals.
     */
    private static int[] colors(PixelDrawView view) {
        return Arrays.stream(view.getPixelDrawRetInfo().pixelCells).mapToInt(cell -> cell.color).toArray();
    }

    /**
     * Taps a cell in the first row of a 32 x 32 canvas.
     */
    private static void tapCell(PixelDrawView view, int col) {
        // Cells are the shorter side over 32, and the tap lands at the center of the cell; with 20
        // px cells, column 5 gives x 110, y 10.
        float size = Math.min(view.getWidth(), view.getHeight()) / 32f;
        touch(view, MotionEvent.ACTION_DOWN, (col + 0.5f) * size, size / 2);
        touch(view, MotionEvent.ACTION_UP, (col + 0.5f) * size, size / 2);
    }

    @Test
    public void editorOpensBlankFromColorsAndFromRecord() throws Exception {
        var blank = editor(null, null, 0).pixelDrawView;
        // With neither a record nor colors, the canvas is 32 per row and every cell is 0.
        assertEquals(32, blank.getPixelDrawRetInfo().pixelCountOneRow);
        assertArrayEquals(new int[32 * 32], colors(blank));
        // GIVEN at 2 per row makes a 2 x 2 canvas that keeps its four colors in order.
        assertArrayEquals(GIVEN, colors(editor(null, GIVEN, 2).pixelDrawView));
        var record = new PdRecord();
        // A record stores its drawing as JSON with pixelCells and pixelCountOneRow; one per row
        // with two cells gives a 1 x 2 canvas.
        record.setDataJson("{\"pixelCells\":[{\"color\":1},{\"color\":2}],\"pixelCountOneRow\":1}");
        assertArrayEquals(new int[]{1, 2}, colors(editor(record, null, 0).pixelDrawView));
        // A color array with 0 per row must fail to open rather than give an empty canvas.
        assertThrows(RuntimeException.class, () -> editor(null, GIVEN, 0));
    }

    @Test
    public void penFillEraserUndoRedoAndClearChangeTheCells() throws Exception {
        var b = editor(null, null, 0);
        // Palette position 3 is the red used here, and position 0, chosen later, is black.
        tap(b.rvColor, 3);
        assertEquals(RED, ((ColorDrawable) b.ivCurColor.getDrawable()).getColor());
        // Undo stays disabled until something is drawn.
        assertFalse(b.ivUndo.isEnabled());
        tapCell(b.pixelDrawView, 1);
        click(b.ivFill);
        tap(b.rvColor, 0);
        // Filling the still-empty cell 5 in black reaches cell 1023 but leaves the red cell 1, so
        // the fill spreads over the empty area and stops at other colors.
        tapCell(b.pixelDrawView, 5);
        int[] filled = colors(b.pixelDrawView);
        assertTrue(filled[1] == RED && filled[1023] == Color.BLACK);

        click(b.ivEraser);
        tapCell(b.pixelDrawView, 0);
        assertEquals(0, colors(b.pixelDrawView)[0]);
        // Undo must restore exactly the canvas from before the eraser tap; redo then erases cell 0
        // again and, with nothing left to redo, is disabled.
        click(b.ivUndo);
        assertArrayEquals(filled, colors(b.pixelDrawView));
        assertTrue(b.ivRedo.isEnabled());
        click(b.ivRedo);
        assertFalse(b.ivRedo.isEnabled() || colors(b.pixelDrawView)[0] != 0);
        click(b.ivClear);
        assertArrayEquals(new int[1024], colors(b.pixelDrawView));
    }

    @Test
    public void retShowsTheDrawing() throws Exception {
        var b = editor(null, GIVEN, 2);
        click(b.ivRet);
        PixelDrawRetActivity ret = next((PixelDrawEditActivity) b.ivRet.getContext());
        assertArrayEquals(GIVEN, colors(ret.mDataBinding.pixelDrawView));
    }

    @Test
    public void saveWritesImageAndRecordThenUpdatesItButNotPastAHundred() throws Exception {
        var blank = editor(null, null, 0);
        tapCell(blank.pixelDrawView, 0);
        click(blank.ivSave);
        // The toast must carry the success text.
        assertEquals("保存成功", toast());
        var record = PdDbUtil.getPdRecords(0, 10).get(0);
        // Saving writes the image under pixelDraw in the app's files and stores its path in the
        // new record.
        assertTrue(record.getImgPath().startsWith(PathUtils.getInternalAppFilesPath() + "/pixelDraw/"));
        assertTrue(new File(record.getImgPath()).exists());

        var b = editor(record, null, 0);
        tapCell(b.pixelDrawView, 1);
        // Recreating the editor before saving checks that the opened record survives recreation;
        // saving then updates that record, so the count stays 1 and cell 1 holds the pen's black.
        b = ((PixelDrawEditActivity) opened.get(opened.size() - 1).recreate().get()).mDataBinding;
        click(b.ivSave);
        var records = PdDbUtil.getPdRecords(0, 10);
        assertEquals(1, records.size());
        assertEquals(Color.BLACK, PixelDrawUtil.getPixelDrawRetInfoFromPdRecord(records.get(0)).pixelCells[1].color);

        // Inserting 99 blank records brings the store to 100; saving a new drawing must then be
        // refused with a message naming 100.
        for (int i = 1; i < 100; i++) {
            PdDbUtil.insert(new PdRecord());
        }
        click(blank.ivSave);
        assertTrue(toast().contains("100") && PdDbUtil.getPdRecordsCount() == 100);
    }

    @Test
    public void backAsksFirstThenCancelStaysAndConfirmCloses() throws Exception {
        var b = editor(null, null, 0);
        click(b.ivBack);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        var editor = (PixelDrawEditActivity) b.ivBack.getContext();
        assertFalse(editor.isFinishing());
        click(b.ivBack);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void recordStorePagesCountsAndDeletesWithImageFiles() throws Exception {
        // LiveData only delivers to an active observer, so an empty one is attached before the
        // records are inserted.
        var live = PdDbUtil.getPdRecordsForLiveData(0, 20);
        live.observeForever(list -> { });
        for (int i = 0; i < 25; i++) {
            PdRecord record = new PdRecord();
            // Each record points to a real empty file, so the test can check that deletion removes
            // it.
            record.setImgPath(PathUtils.getInternalAppFilesPath() + "/" + i);
            FileIOUtils.writeFileFromString(record.getImgPath(), "");
            PdDbUtil.insert(record);
        }
        var first = PdDbUtil.getPdRecords(0, 20);
        // With 25 records and a page size of 20, page 1 holds the last 5.
        assertEquals(5, PdDbUtil.getPdRecords(1, 20).size());
        // A negative page gives the same first record as page 0.
        assertEquals(first.get(0).getId(), PdDbUtil.getPdRecords(-1, 20).get(0).getId());
        // Polls for up to 100 rounds of 20 ms while draining the main looper, until the live list
        // reaches a full page of 20.
        for (int i = 0; i < 100 && (live.getValue() == null || live.getValue().size() < 20); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(20, live.getValue().size());

        // Both delete overloads remove the records and their image files; 25 minus 5 leaves 20.
        PdDbUtil.delete(first.get(0));
        PdDbUtil.delete(first.subList(1, 5));
        assertFalse(new File(first.get(0).getImgPath()).exists() || new File(first.get(4).getImgPath()).exists());
        assertEquals(20, PdDbUtil.getPdRecordsCount());
    }

    @Test
    public void colorsLoadFromTheAssetAgainWhileEmptyAndSizesRunFrom32To144() {
        // Emptying the shared list makes the next call reload it from the asset, whose first color
        // is black.
        PdDataProvider.getColorList().clear();
        assertEquals("#000000", PdDataProvider.getColorList().get(0).colorString);
        var sizes = PdDataProvider.getSizeList();
        assertTrue(sizes.get(0) == 32 && sizes.get(sizes.size() - 1) == 144);
    }
}
