/*
 * Robolectric tests of the app's own screens, driven through TestBase. The tests cover the home
 * entries and where each one leads, the template and picture pickers, drawing and saving to the
 * media store, preview save and its delayed end, the mosaic view and its saved files, the mosaic
 * record list, paging of the pixel works list, search, and each screen's back button. Static
 * fields such as DrawActivity.resImg and PreviewActivity.myBitmap are set before launch where a
 * screen reads its picture from them.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.*;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.*;
import com.valtaza.pixeldraw.lib.db.*;
import com.valtaza.pixeldraw.lib.ui.PixelDrawEditActivity;

import flc.ast.activity.*;
import flc.ast.databinding.*;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AppTest extends TestBase {

    /**
     * Counts adapter items rather than laid-out rows, so items off screen count as well.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Names the activity that from last asked to start, without launching it.
     */
    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static void addRecord(String name) {
        var record = new PdRecord();
        record.setName(name);
        // A one-cell drawing with 1 cell per row, so the record opens in the editor.
        record.setDataJson("{\"pixelCells\":[{\"color\":0}],\"pixelCountOneRow\":1}");
        PdDbUtil.insert(record);
    }

    /**
     * Counts the images in the external media store, where album saves land.
     */
    private static int albumSize(Activity activity) {
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null)) {
            return cursor.getCount();
        }
    }

    private PreviewActivity preview() {
        // PreviewActivity takes its picture from this static field, so it is set before the
        // launch.
        PreviewActivity.myBitmap = ImageUtils.getBitmap(R.drawable.pic_1);
        return launch(PreviewActivity.class, null);
    }

    /**
     * True only if the corner pixel, where the top and left grid lines meet, is not white and some
     * pixel on the first cell's middle row, 2 px in from each edge, is not white; with a width of
     * 400 the scan covers x 2 to 17 at y 10.
     */
    private static boolean gridInFirstCell(Bitmap mosaic) {
        int cell = mosaic.getWidth() / 20;
        for (int x = 2; x < cell - 2; x++) {
            if (mosaic.getPixel(x, cell / 2) != Color.WHITE && mosaic.getPixel(0, 0) != Color.WHITE) return true;
        }
        return false;
    }

    @Test
    public void launcherShowsOneEntryPerScreenAndOpensIt() {
        // The nine entries of llEntry in child order, each paired with the screen it opens; the
        // first three all open the template picker.
        var home = launch(HomeActivity.class, null);
        Class<?>[] screens = {SelTempActivity.class, SelTempActivity.class, SelTempActivity.class, SelImageActivity.class,
            PixelDrawEditActivity.class, RecordActivity.class, HomeMoreActivity.class, SearchActivity.class, SettingsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            TextView entry = (TextView) home.mDataBinding.llEntry.getChildAt(i);
            System.out.println("Home entry: " + entry.getText());
            entry.performClick();
            assertEquals(screens[i].getName(), started(home));
        }
    }

    @Test
    public void templateSetsShowTheirTitleAndNineTemplatesAndOpenDrawOnOne() throws Exception {
        var home = launch(HomeActivity.class, null);
        int[] firstTemplates = {2131231904, 2131231645, 2131231996};
        // Only the first three entries are template sets, and kind indexes both their title string
        // and the expected first template.
        for (int kind = 0; kind < 3; kind++) {
            home.mDataBinding.llEntry.getChildAt(kind).performClick();
            SelTempActivity sel = next(home);
            assertEquals(home.getString(2131755753 + kind), sel.mDataBinding.tvTitle.getText().toString());
            assertEquals(9, count(sel.mDataBinding.rvTemp));
            tap(sel.mDataBinding.rvTemp, 0);
            assertEquals(DrawActivity.class.getName(), started(sel));
            assertEquals(firstTemplates[kind], DrawActivity.resImg);
        }
    }

    @Test
    public void doodleDrawsStrokesTakesBothSizesAndSavesToTheAlbum() {
        // DrawActivity reads its background from this static field, so it is set before the
        // launch.
        DrawActivity.resImg = R.drawable.temp1_1;
        var draw = launch(DrawActivity.class, null);
        var b = draw.mDataBinding;
        var before = ImageUtils.view2Bitmap(b.doodleView);
        // A down at (10, 10) and a move to (60, 60) must change the doodle view's pixels.
        touch(b.doodleView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(b.doodleView, MotionEvent.ACTION_MOVE, 60, 60);
        assertFalse(before.sameAs(ImageUtils.view2Bitmap(b.doodleView)));
        b.sbBrush.setProgress(10);
        b.sbEraser.setProgress(3);
        // Brush progress 10 must give a paint size of 25, and eraser progress 3 an erase size of
        // 11.
        assertTrue(DrawActivity.getPaintSize(draw) == 25 && DrawActivity.getEraseSize(draw) == 11);
        click(b.ivSave);
        assertEquals(1, albumSize(draw));
        assertEquals("保存成功", toast());
    }

    @Test
    public void picturesShowFifteenAndOpenThePreview() throws Exception {
        var sel = launch(SelImageActivity.class, null);
        // The picker lists 15 pictures; tapping position 1 opens the preview with that picture in
        // myBitmap.
        assertEquals(15, count(sel.mDataBinding.rvImage));
        tap(sel.mDataBinding.rvImage, 1);
        assertNotNull(((PreviewActivity) next(sel)).mDataBinding.ivImage.getDrawable());
        assertTrue(ImageUtils.getBitmap(2131231952).sameAs(PreviewActivity.myBitmap));
    }

    @Test
    public void previewSaveClosesTheDialogAndShowsSavedHalfASecondLater() {
        var preview = preview();
        click(preview.mDataBinding.ivSave);
        // The dialog is still up right after the click although the image is already in the album;
        // advancing the clock 500 ms closes it and shows the saved toast.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, albumSize(preview));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("保存成功", toast());
    }

    @Test
    public void mosaicTogglesLinesAndNumbersAndSavesWithoutThem() throws Exception {
        var preview = preview();
        click(preview.mDataBinding.ivMosaic);
        var b = ((MosaicActivity) next(preview)).mDataBinding;
        var shown = b.mosaicView.getDrawRetBitmap();
        // Lines are on by default; one click on ivGrid hides them and a second click shows them
        // again before saving.
        assertTrue(gridInFirstCell(shown));
        click(b.ivGrid);
        var hidden = b.mosaicView.getDrawRetBitmap();
        assertFalse(gridInFirstCell(hidden));
        click(b.ivGrid);
        click(b.ivSave);
        var saved = new File(PathUtils.getInternalAppFilesPath() + "/myMosaic").listFiles();
        assertEquals(1, saved.length);
        // The saved file matches the drawing without lines, and the view still draws lines
        // afterwards, so saving drops the lines only in the file.
        assertTrue(hidden.sameAs(ImageUtils.getBitmap(saved[0])));
        assertTrue(shown.sameAs(b.mosaicView.getDrawRetBitmap()));
        assertEquals("保存成功", toast());
    }

    @Test
    public void myMosaicsDeleteTheTickedFileAndOpenDetails() throws Exception {
        var dir = PathUtils.getInternalAppFilesPath() + "/myMosaic/";
        // Two files in myMosaic before the list opens become its two rows.
        ImageUtils.save(ImageUtils.getBitmap(R.drawable.pic_1), dir + "a.png", Bitmap.CompressFormat.PNG);
        ImageUtils.save(ImageUtils.getBitmap(R.drawable.pic_2), dir + "b.png", Bitmap.CompressFormat.PNG);
        var records = launch(RecordActivity.class, null);
        var b = records.mDataBinding;
        assertEquals(2, count(b.rvRecord));
        // tvSelect enters select mode, in which a tap ticks a row instead of opening it; deletion
        // then removes both the file and the row.
        click(b.tvSelect);
        tap(b.rvRecord, 0);
        assertTrue(b.rvRecord.findViewHolderForAdapterPosition(0).itemView.isSelected());
        click(b.tvDelete);
        assertTrue(new File(dir).list().length == 1 && count(b.rvRecord) == 1);
        // Outside select mode, a tap opens the details screen with the image.
        tap(b.rvRecord, 0);
        assertNotNull(((DetailsActivity) next(records)).mDataBinding.ivImage.getDrawable());
    }

    @Test
    public void pixelWorksLoadTheNextPageAtTheEndOfTheList() throws Exception {
        for (int i = 0; i < 25; i++) {
            addRecord("work " + i);
        }
        var works = launch(HomeMoreActivity.class, null);
        var list = works.mDataBinding.rvWork;
        // Pages of 10: scrolling to the end loads 20, then 25, and once all 25 are shown a further
        // scroll adds nothing.
        for (int expected : new int[]{10, 20, 25, 25}) {
            assertEquals(expected, count(list));
            list.scrollBy(0, 100000);
            idle();
        }
        list.scrollToPosition(0);
        idle();
        tap(list, 0);
        // The top row is the first record inserted, and the editor opens on that record.
        assertEquals("work 0", ((PixelDrawEditActivity) next(works)).mSaveRecord.getName());
    }

    @Test
    public void searchShowsTheDrawingsWhoseNameHoldsTheTextOrSaysNone() {
        addRecord("cat one");
        addRecord("dog");
        addRecord("a cat");
        var b = launch(SearchActivity.class, null).mDataBinding;
        b.etSearch.setText("cat");
        // Two names hold cat, and once the search ends no dialog is left showing.
        click(b.tvSearch);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, count(b.rvResult));
        b.etSearch.setText("bird");
        click(b.tvSearch);
        assertEquals(0, count(b.rvResult));
        // A search that finds nothing empties the list and shows the no-works toast.
        assertEquals("没有找到作品", toast());
    }

    @Test
    public void everyBackButtonClosesItsScreen() throws Exception {
        // Sets PreviewActivity.myBitmap first, since the loop launches every screen with no
        // intent.
        preview();
        Class<?>[] screens = {DetailsActivity.class, DrawActivity.class, HomeMoreActivity.class, MosaicActivity.class,
            PreviewActivity.class, RecordActivity.class, SearchActivity.class, SelImageActivity.class,
            SelTempActivity.class, SettingsActivity.class};
        for (Class<?> screen : screens) {
            BaseAc<?> activity = launch(screen.asSubclass(BaseAc.class), null);
            ((View) activity.mDataBinding.getClass().getField("ivBack").get(activity.mDataBinding)).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
