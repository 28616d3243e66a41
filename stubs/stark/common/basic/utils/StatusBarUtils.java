package stark.common.basic.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Stand-in for stark.common.basic's status bar helper, which no registry serves.
 */
public class StatusBarUtils {

    public static void setStatusBarTranslate(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
