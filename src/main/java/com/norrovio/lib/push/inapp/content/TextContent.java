package com.norrovio.lib.push.inapp.content;

import com.norrovio.lib.push.inapp.components.InAppAlign;

/**
 * A text of an in-app message (html) with its colour, size in sp and alignment.
 */
public class TextContent {
    private String text;
    private String fontColor;
    private float fontSize;
    private InAppAlign align;

    public String getText() {
        return text;
    }

    public String getFontColor() {
        return fontColor;
    }

    public float getFontSize() {
        return fontSize;
    }

    public InAppAlign getAlign() {
        return align;
    }
}
