/*
 * Saves the pixel editor's current drawing. It is built with the editor and the bitmap to write,
 * then handed to RxUtil. doBackground fills a record with the image path and the drawing as JSON,
 * writes the bitmap there as a JPEG, stores the record, and emits one value. accept then closes
 * the dialog and shows the success toast.
 */
package callback;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.pixeldraw.lib.R;
import com.valtaza.pixeldraw.lib.db.PdDbUtil;
import com.valtaza.pixeldraw.lib.db.PdRecord;
import com.valtaza.pixeldraw.lib.ui.PixelDrawEditActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Writes the drawing's image, then stores a new record for it, or updates the record the editor was opened with.
 */
public final class PixelDrawSaveCallback implements RxUtil.Callback<String> {

    public final PixelDrawEditActivity activity;
    public final Bitmap bitmap;

    public PixelDrawSaveCallback(PixelDrawEditActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        // When the editor has mSaveRecord, this is that same object, so its fields change in place
        // and later saves keep writing the same row.
        PdRecord record = activity.mSaveRecord != null ? activity.mSaveRecord : new PdRecord();
        record.setImgPath(activity.getSaveFilePath());
        record.setDataJson(GsonUtils.toJson(activity.mDataBinding.pixelDrawView.getPixelDrawRetInfo()));
        ImageUtils.save(bitmap, record.getImgPath(), Bitmap.CompressFormat.JPEG);
        if (activity.mSaveRecord != null) {
            PdDbUtil.update(record);
        } else {
            // Only new records get a name, the current time as a string; an update keeps the
            // existing name.
            record.setName(TimeUtils.getNowString());
            PdDbUtil.insert(record);
        }
        // The emitted empty string only signals completion; accept ignores its value.
        emitter.onNext("");
    }

    @Override
    public void accept(String result) {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.save_success);
    }
}
