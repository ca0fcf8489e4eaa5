/*
 * Holds up to two buttons of an in-app message, readable through getters only; a field that is
 * never set stays null.
 */
package com.norrovio.lib.push.inapp.content;

public class ButtonsOption {
    private ButtonContent firstButton;
    private ButtonContent secondButton;

    public ButtonContent getFirstButton() {
        return firstButton;
    }

    public ButtonContent getSecondButton() {
        return secondButton;
    }
}
