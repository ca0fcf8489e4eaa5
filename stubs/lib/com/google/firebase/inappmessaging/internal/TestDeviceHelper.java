// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): whether this device is a test device.
package com.google.firebase.inappmessaging.internal;

public class TestDeviceHelper {
    /** Where the flags are kept. */
    public final SharedPreferencesUtils a = new SharedPreferencesUtils();
    /** This device was marked as a test device. */
    public boolean b;
    /** A fresh install still counting its first sessions. */
    public boolean c = true;
    /** Sessions counted since the install. */
    public int d;
}
