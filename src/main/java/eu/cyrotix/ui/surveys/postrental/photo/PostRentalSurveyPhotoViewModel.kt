/*
 * View model for the post-rental survey photo step; it passes the navigation dispatcher and the
 * analytics instance, which defaults to the Firebase one, on to BaseViewModel.
 */
package eu.cyrotix.ui.surveys.postrental.photo

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

class PostRentalSurveyPhotoViewModel(
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * Starts as null until a bitmap is set.
     */
    val photo: MutableLiveData<Bitmap?> = MutableLiveData(null)
}
