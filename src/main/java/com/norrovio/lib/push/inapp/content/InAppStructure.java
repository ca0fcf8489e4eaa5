/*
 * A read-only holder for the frame settings of an in-app message, with one getter for each field.
 */
package com.norrovio.lib.push.inapp.content;

import com.norrovio.lib.push.inapp.components.InAppButton;
import com.norrovio.lib.push.inapp.components.InAppFormat;
import com.norrovio.lib.push.inapp.components.InAppPosition;

/**
 * The frame of an in-app message: layout, position, colour, corner shape and backdrop transparency (0 to 1).
 */
public class InAppStructure {
    private InAppFormat format;
    private InAppPosition position;
    private String messageColor;
    /**
     * Boxed, so a missing shape stays null instead of 0; it must be checked before unboxing.
     */
    private Integer messageShape;
    private InAppButton button;
    /**
     * Boxed like messageShape, so a missing transparency is null rather than 0 and must be checked
     * before unboxing.
     */
    private Float transparent;

    public InAppFormat getFormat() {
        return format;
    }

    public InAppPosition getPosition() {
        return position;
    }

    public String getMessageColor() {
        return messageColor;
    }

    public Integer getMessageShape() {
        return messageShape;
    }

    public InAppButton getButton() {
        return button;
    }

    public Float getTransparent() {
        return transparent;
    }
}
