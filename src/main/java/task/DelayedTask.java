package task;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.PreviewSaveCallback;

/**
 * Code 17 ends a preview save: the dialog closes and the saved message shows.
 */
public final class DelayedTask implements Runnable {

    public final Object target;
    public final int code;

    public DelayedTask(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 17) {
            ((PreviewSaveCallback) target).activity.dismissDialog();
            ToastUtils.showShort(R.string.save_success);
        }
    }
}
