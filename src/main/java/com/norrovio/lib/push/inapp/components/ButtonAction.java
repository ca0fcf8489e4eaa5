/*
 * Lists what pressing a button of an in-app message can do.
 */
package com.norrovio.lib.push.inapp.components;

public enum ButtonAction {
    CLOSE,
    DEEP_LINK,
    CUSTOM_ACTION,
    VOUCHER
}
