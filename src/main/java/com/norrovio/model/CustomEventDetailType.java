/*
 * Maps each kind of custom event detail value to a single-letter code, and looks a kind up by its
 * code.
 */
package com.norrovio.model;

public enum CustomEventDetailType {
    STRING('s'),
    NUMBER('n'),
    DATE('d'),
    BOOLEAN('b');
    
    private char letter;

    private CustomEventDetailType(char letter) {
        this.letter = letter;
    }

    /**
     * Scans all four constants in declaration order; 'n' returns NUMBER, while an unknown letter
     * such as 'x' throws IllegalArgumentException rather than returning null.
     */
    public static CustomEventDetailType fromLetter(char letter) {
        CustomEventDetailType[] types = values();
        int length = types.length;
        int i = 0;
        while (i < length) {
            CustomEventDetailType type = types[i];
            if (type.getLetter() != letter) {
                i++;
            } else {
                return type;
            }
        }
        throw new IllegalArgumentException("Letter not supported " + letter);
    }

    public char getLetter() {
        return this.letter;
    }
}
