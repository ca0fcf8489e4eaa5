/*
 * Maps each screen position of an in-app message to layout gravity. TOP and BOTTOM also centre
 * horizontally, and FULLSCREEN uses the same centred gravity as MIDDLE.
 */
package com.norrovio.lib.push.inapp.components;

import android.view.Gravity;

public enum InAppPosition {
    TOP(Gravity.TOP | Gravity.CENTER_HORIZONTAL),
    MIDDLE(Gravity.CENTER),
    BOTTOM(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL),
    FULLSCREEN(Gravity.CENTER);

    private final int gravity;

    InAppPosition(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }
}
