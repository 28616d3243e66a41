/*
 * Supplies the editor's palette and its canvas-size choices as lazily filled static lists shared
 * by all callers.
 */
package com.valtaza.pixeldraw.lib.model;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.AssetUtil;

@Keep
public class PdDataProvider {
    private static List<PdColorBean> sColorList;
    private static List<Integer> sSizeList = new ArrayList<>();

    private static void initColorList() {
        String str = AssetUtil.readFile2Str("colors.json");
        sColorList = GsonUtils.fromJson(str, new TypeToken<List<PdColorBean>>() {
        }.getType());
    }

    public static List<PdColorBean> getColorList() {
        // The palette is parsed with Gson from the colors.json asset on first use, and again on
        // any later call that finds it null or empty.
        if (sColorList == null || sColorList.size() == 0) {
            initColorList();
        }
        return sColorList;
    }

    public static List<Integer> getSizeList() {
        // Filled once with five sizes; every caller gets the same list object.
        if (sSizeList.size() == 0) {
            sSizeList.add(32);
            sSizeList.add(48);
            sSizeList.add(64);
            sSizeList.add(128);
            sSizeList.add(144);
        }
        return sSizeList;
    }
}
