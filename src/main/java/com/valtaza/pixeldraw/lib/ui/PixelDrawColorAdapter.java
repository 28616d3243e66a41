/*
 * Palette adapter whose selectedIndex, starting at 0, is read and changed by the editor screen to
 * mark the chosen color.
 */
package com.valtaza.pixeldraw.lib.ui;

import com.valtaza.pixeldraw.lib.model.PdColorBean;

import provider.PixelDrawItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PixelDrawColorAdapter extends StkProviderMultiAdapter<PdColorBean> {
    public int selectedIndex = 0;

    public PixelDrawColorAdapter() {
        addItemProvider(new PixelDrawItemProvider(this, 1));
    }
}
