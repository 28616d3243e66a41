package stark.common.basic.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for stark.common.basic's dialog helper, which no registry serves.
 */
public class DialogUtil {

    public static AlertDialog asConfirm(Activity activity, String title, String content, String cancel, String confirm,
                                        Runnable onConfirm, Runnable onCancel, boolean hideCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(confirm, (dialog, which) -> onConfirm.run());
        if (!hideCancel) {
            builder.setNegativeButton(cancel, (dialog, which) -> {
                if (onCancel != null) onCancel.run();
            });
        }
        return builder.create();
    }
}
