/*
 * Lists the push types, each with its payload letter. Letters are matched in lower case, while the
 * executor registry uses the upper-case form.
 */
package com.norrovio.lib.push;

/**
 * Enum representation of possible push message types.
 * Letters are used to map commands from push payload.
 */
public enum PushActionTypes {
    IN_APP('i'),
    URL('u'),
    DIALOG('d'),
    NOTIFICATION('n'),
    ADVANCED_IN_APP('a');


    private final char pushTypeLetter;

    PushActionTypes(char pushTypeLetter) {
        this.pushTypeLetter = pushTypeLetter;
    }

    /**
     * Case-sensitive: only lower-case letters match. For example, 'u' returns URL, but 'U' throws
     * IllegalArgumentException.
     */
    public static PushActionTypes byChar(char letter) {
        if(letter == URL.getPushTypeLetter()) {
            return URL;
        }else if (letter == DIALOG.getPushTypeLetter()) {
            return DIALOG;
        }else if (letter == NOTIFICATION.getPushTypeLetter()) {
            return NOTIFICATION;
        }else if(letter == IN_APP.getPushTypeLetter()) {
            return IN_APP;
        }else if(letter == ADVANCED_IN_APP.getPushTypeLetter()) {
            return ADVANCED_IN_APP;
        } else {
            throw new IllegalArgumentException("Pushtype for char not found" + letter);
        }
    }

    public char getPushTypeLetter() {
        return pushTypeLetter;
    }

    /**
     * Produces the executor's registry keys, e.g. 'a' becomes "A".
     */
    public String getPushTypeLetterToUpper() {
        return String.valueOf(Character.toUpperCase(pushTypeLetter));
    }
}
