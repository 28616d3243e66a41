package com.valtaza.pixeldraw.lib.view;

import androidx.annotation.Keep;

/**
 * One cell of the canvas; a color of 0 is empty.
 */
@Keep
public class PixelCell {
    public int color;
    public int type;

    public PixelCell(int color, int type) {
        this.color = color;
        this.type = type;
    }
}
