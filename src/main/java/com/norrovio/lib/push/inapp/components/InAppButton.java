/*
 * Lists the button layouts an in-app message can have.
 */
package com.norrovio.lib.push.inapp.components;

public enum InAppButton {
    NO_BUTTON,
    ONE_BUTTON,
    DOUBLE_BUTTON,
    DOUBLE_BELOW_BUTTON
}
