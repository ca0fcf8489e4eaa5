// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): a message ready to show.
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
}
