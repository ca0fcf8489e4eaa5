// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): the SDK services a
// DisplayCallbacksImpl is built from (impressions, clock, rate limiters, metrics...), passed on unchanged.
package com.google.firebase.inappmessaging.internal;

public class DisplayCallbacksFactory {
    public Object a, b, c, d, e, f, g, h;
}
