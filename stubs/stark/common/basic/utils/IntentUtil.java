package stark.common.basic.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for stark.common.basic's intent helper, which no registry serves.
 */
public class IntentUtil {

    public static Intent getIntent(Context context, Class<?> cls) {
        return new Intent(context, cls);
    }
}
