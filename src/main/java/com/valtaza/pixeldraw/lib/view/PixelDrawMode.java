/*
 * Touch modes of PixelDrawView: PEN paints, ERASE sets cells to 0, FILL flood-fills.
 */
package com.valtaza.pixeldraw.lib.view;

public enum PixelDrawMode {
    PEN, ERASE, FILL
}
