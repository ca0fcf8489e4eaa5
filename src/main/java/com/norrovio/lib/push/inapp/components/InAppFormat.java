/*
 * Lists whether an in-app message shows text, a picture or both.
 */
package com.norrovio.lib.push.inapp.components;

public enum InAppFormat {
    TEXT,
    PICTURE,
    TEXT_AND_PICTURE
}
