package com.norrovio.lib.push.inapp.content;

import com.norrovio.lib.push.inapp.components.ButtonAction;

/**
 * One button of an in-app message: its text, colour, corner shape (steps of 5 px) and action.
 */
public class ButtonContent {
    private String id;
    private TextContent content;
    private String color;
    private int shape;
    private ButtonAction action;
    private String actionContent;

    public String getId() {
        return id;
    }

    public TextContent getContent() {
        return content;
    }

    public String getColor() {
        return color;
    }

    public int getShape() {
        return shape;
    }

    public ButtonAction getAction() {
        return action;
    }

    public String getActionContent() {
        return actionContent;
    }
}
