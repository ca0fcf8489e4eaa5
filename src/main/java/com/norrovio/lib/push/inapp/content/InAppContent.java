/*
 * Holds the visible parts of an in-app message: its close button, the title and description text,
 * and the picture's link, all exposed read-only through getters.
 */
package com.norrovio.lib.push.inapp.content;

public class InAppContent {
    private CloseButton closeButton;
    private TextContent title;
    private TextContent description;
    private String pictureLink;

    public CloseButton getCloseButton() {
        return closeButton;
    }

    public TextContent getTitle() {
        return title;
    }

    public TextContent getDescription() {
        return description;
    }

    public String getPictureLink() {
        return pictureLink;
    }
}
