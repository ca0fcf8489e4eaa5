// Stand-in for firebase-dynamic-links-ktx (not served; firebase-dynamic-links 18.0.0 carries no Kotlin
// extensions): Firebase.dynamicLinks over the served FirebaseDynamicLinks.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
