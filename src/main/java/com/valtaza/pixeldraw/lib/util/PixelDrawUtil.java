/*
 * Rebuilds a drawing from a saved record by parsing its dataJson with Gson, the same form
 * PixelDrawSaveCallback writes.
 */
package com.valtaza.pixeldraw.lib.util;

import com.blankj.utilcode.util.GsonUtils;
import com.valtaza.pixeldraw.lib.db.PdRecord;
import com.valtaza.pixeldraw.lib.view.PixelDrawRetInfo;

public class PixelDrawUtil {

    public static PixelDrawRetInfo getPixelDrawRetInfoFromPdRecord(PdRecord record) {
        return GsonUtils.fromJson(record.getDataJson(), PixelDrawRetInfo.class);
    }
}
