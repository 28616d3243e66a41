/*
 * Base for the Robolectric tests. Before each test it initialises the util library, runs Rx io
 * work inline, empties the pixel record store and maps PNG to the album's image type. launch and
 * next record every activity controller in opened so that all of them are destroyed after the
 * test. The input helpers drain the main looper after acting, so any result posted there is in
 * place when they return.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.valtaza.pixeldraw.lib.db.PdDbUtil;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {

    /**
     * Controllers of every activity started in this test, kept for recreate calls and teardown.
     */
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUpHost() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Trampoline runs io work on the calling thread, so background jobs finish inside the
        // call, and only their main-thread results wait for idle.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Deletes up to 1000 records so every test starts with an empty store.
        PdDbUtil.delete(PdDbUtil.getPdRecords(0, 1000));
        // The album types its images "image/*"; the host's media store takes that only where the extension maps to it.
        var mimeTypes = shadowOf(MimeTypeMap.getSingleton());
        mimeTypes.clearMappings();
        mimeTypes.addExtensionMimeTypeMapping("PNG", "image/*");
    }

    @After
    public void closeScreens() {
        opened.forEach(ActivityController::destroy);
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start, resume and visible before the looper is
        // drained.
        var controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T next(Activity from) throws Exception {
        var intent = shadowOf(from).getNextStartedActivity();
        // Launches the activity that from last asked to start, with its intent, cast to the
        // caller's type; if nothing was started, the intent is null and the call throws.
        return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String toast() {
        // Reads the message view of the latest toast, so it works only for toasts that have a
        // standard view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected static void tap(RecyclerView list, int position) {
        // The row must already be laid out, or the view holder is null.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    protected static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; only action and coordinates matter here.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
