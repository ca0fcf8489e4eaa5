/*
 * Two device kinds, PHONE or TABLET, and no other values.
 */
package com.norrovio.model;

public enum DeviceType {
    PHONE,
    TABLET
}
