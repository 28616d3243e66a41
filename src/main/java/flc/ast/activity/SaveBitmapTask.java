/*
 * Runnable that, when run, starts the RxUtil pipeline of a SaveBitmapCallback bound to this task's
 * DrawActivity.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class SaveBitmapTask implements Runnable {

    public final DrawActivity activity;

    public SaveBitmapTask(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RxUtil.create(new SaveBitmapCallback(this));
    }
}
