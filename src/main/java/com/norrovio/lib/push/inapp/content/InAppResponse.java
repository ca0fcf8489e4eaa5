package com.norrovio.lib.push.inapp.content;

/**
 * An advanced in-app message as the server sends it.
 */
public class InAppResponse {
    private InAppStructure structure;
    private InAppContent content;
    private ButtonsOption buttonsOption;

    public InAppStructure getStructure() {
        return structure;
    }

    public InAppContent getContent() {
        return content;
    }

    public ButtonsOption getButtonsOption() {
        return buttonsOption;
    }
}
