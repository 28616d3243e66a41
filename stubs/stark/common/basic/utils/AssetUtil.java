package stark.common.basic.utils;

import com.blankj.utilcode.util.ResourceUtils;

/**
 * Stand-in for stark.common.basic's asset helper, which no registry serves.
 */
public class AssetUtil {

    public static String readFile2Str(String name) {
        return ResourceUtils.readAssets2String(name);
    }
}
