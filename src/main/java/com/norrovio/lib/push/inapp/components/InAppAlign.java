/*
 * Maps the text alignment of in-app content to horizontal gravity, using start and end so that
 * right-to-left layouts are mirrored.
 */
package com.norrovio.lib.push.inapp.components;

import android.view.Gravity;

public enum InAppAlign {
    LEFT(Gravity.START),
    CENTER(Gravity.CENTER_HORIZONTAL),
    RIGHT(Gravity.END);

    private final int gravity;

    InAppAlign(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }
}
