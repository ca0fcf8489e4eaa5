package com.norrovio.lib.push.inapp.components;

import com.norrovio.lib.R;

/**
 * Close button glyphs; each names a string resource holding the glyph.
 */
public enum CloseButtonShape {
    CROSS(R.string.am_inapp_close_cross),
    CIRCLE(R.string.am_inapp_close_circle),
    CIRCLE_OUTLINE(R.string.am_inapp_close_circle_outline);

    private final int resourceId;

    CloseButtonShape(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
