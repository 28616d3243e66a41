/*
 * Runnable that, each time it runs, starts the RxUtil save pipeline of a SaveMosaicCallback bound
 * to this task's MosaicActivity.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class SaveMosaicTask implements Runnable {

    public final MosaicActivity activity;

    public SaveMosaicTask(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RxUtil.create(new SaveMosaicCallback(this));
    }
}
