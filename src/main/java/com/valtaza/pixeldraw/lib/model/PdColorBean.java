/*
 * Holds one color as a string; @Keep preserves the field name under shrinking.
 */
package com.valtaza.pixeldraw.lib.model;

import androidx.annotation.Keep;

@Keep
public class PdColorBean {
    public String colorString;
}
