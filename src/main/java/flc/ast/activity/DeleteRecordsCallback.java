/*
 * Deletes every path in the RecordActivity's selection inside doBackground. Once that step emits,
 * accept dismisses the dialog, clears the selection and reloads the record list.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DeleteRecordsCallback implements RxUtil.Callback {

    public final RecordActivity activity;

    public DeleteRecordsCallback(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object data) {
        activity.dismissDialog();
        RecordActivity.cancelSelection(activity);
        RecordActivity.refreshRecords(activity);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        for (String path : RecordActivity.getSelectedPaths(activity)) {
            FileUtils.delete(path);
        }
        // One empty-string emission is what triggers accept, which ignores the value.
        emitter.onNext("");
    }
}
