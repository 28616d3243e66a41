/*
 * Writes the static PreviewActivity.myBitmap to the album as a PNG in doBackground. Once that
 * emits, it schedules a DelayedTask built with this callback and code 17 to run 500 ms later.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import task.DelayedTask;

public final class PreviewSaveCallback implements RxUtil.Callback {

    public final PreviewActivity activity;

    public PreviewSaveCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object data) {
        // A Handler built with no arguments posts to the Looper of the thread that calls accept.
        new Handler().postDelayed(new DelayedTask(this, 17), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        ImageUtils.save2Album(PreviewActivity.myBitmap, Bitmap.CompressFormat.PNG);
        emitter.onNext("");
    }
}
