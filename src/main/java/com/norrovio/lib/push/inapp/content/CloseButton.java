/*
 * Describes the close button of an in-app message, with an id, a colour as text and the glyph
 * shape, all readable through getters only.
 */
package com.norrovio.lib.push.inapp.content;

import com.norrovio.lib.push.inapp.components.CloseButtonShape;

public class CloseButton {
    private String id;
    private String color;
    private CloseButtonShape shape;

    public String getId() {
        return id;
    }

    public String getColor() {
        return color;
    }

    public CloseButtonShape getShape() {
        return shape;
    }
}
