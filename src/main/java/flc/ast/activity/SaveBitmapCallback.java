/*
 * Captures the DrawActivity's drawContainer view as a bitmap and saves it to the album as a PNG.
 * It then dismisses the dialog and shows a short toast from a string resource.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class SaveBitmapCallback implements RxUtil.Callback {

    public final SaveBitmapTask task;

    public SaveBitmapCallback(SaveBitmapTask task) {
        this.task = task;
    }

    @Override
    public final void accept(Object data) {
        task.activity.dismissDialog();
        ToastUtils.showShort(2131755911);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        Bitmap bitmap = ImageUtils.view2Bitmap(task.activity.mDataBinding.drawContainer);
        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        // The captured bitmap is emitted, but accept ignores it.
        emitter.onNext(bitmap);
    }
}
