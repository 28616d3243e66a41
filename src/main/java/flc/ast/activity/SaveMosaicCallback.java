/*
 * Saves the mosaic view's result bitmap twice: once to the album, and once as a PNG file at a path
 * generated with the /myMosaic prefix. When saving completes, it dismisses the dialog and runs
 * MosaicActivity.afterSave. It then resets the grid icon, turns on grid lines and colour numbers,
 * and shows a toast.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class SaveMosaicCallback implements RxUtil.Callback {

    public final SaveMosaicTask task;

    public SaveMosaicCallback(SaveMosaicTask task) {
        this.task = task;
    }

    @Override
    public final void accept(Object data) {
        MosaicActivity activity = task.activity;
        activity.dismissDialog();
        MosaicActivity.afterSave(activity);
        activity.mDataBinding.ivGrid.setImageResource(2131231013);
        // Grid lines and colour numbers are switched on together with the grid icon change, so the
        // icon and the view stay in step.
        activity.mDataBinding.mosaicView.setShowGridLine(true);
        activity.mDataBinding.mosaicView.setShowColorNum(true);
        ToastUtils.showShort(2131755911);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // The bitmap is fetched once and used for both writes.
        Bitmap drawRetBitmap = task.activity.mDataBinding.mosaicView.getDrawRetBitmap();
        ImageUtils.save2Album(drawRetBitmap, Bitmap.CompressFormat.PNG);
        ImageUtils.save(drawRetBitmap, FileUtils.getFileByPath(FileUtil.generateFilePath("/myMosaic", ".png")), Bitmap.CompressFormat.PNG);
        emitter.onNext("");
    }
}
