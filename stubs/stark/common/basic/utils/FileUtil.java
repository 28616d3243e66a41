package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.util.UUID;

/**
 * Stand-in for stark.common.basic's file helper, which no registry serves: new paths under the app's files.
 */
public class FileUtil {

    public static String generateFilePath(String folder, String ext) {
        return PathUtils.getInternalAppFilesPath() + folder + "/" + UUID.randomUUID() + ext;
    }
}
