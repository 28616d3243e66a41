package com.valtaza.pixeldraw.lib.view;

import androidx.annotation.Keep;

/**
 * A drawing: its cells and their count in one row. Records keep it as dataJson.
 */
@Keep
public class PixelDrawRetInfo {
    public PixelCell[] pixelCells;
    public int pixelCountOneRow;

    public PixelDrawRetInfo(PixelCell[] pixelCells, int pixelCountOneRow) {
        this.pixelCells = pixelCells;
        this.pixelCountOneRow = pixelCountOneRow;
    }
}
