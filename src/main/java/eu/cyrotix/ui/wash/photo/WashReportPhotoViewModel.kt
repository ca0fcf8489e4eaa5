/*
 * Holds the photo screen's state as LiveData: the captured bitmap, the current step starting at 1,
 * a cancel event and the bytes of the four photos. currentStep and cancelEvent are also exposed
 * read-only. getPhotoBytes compresses the captured bitmap to JPEG bytes, or returns an empty array
 * when no bitmap is held.
 */
package eu.cyrotix.ui.wash.photo

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.ui.utils.BitmapUtils
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

class WashReportPhotoViewModel(
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(
    navigationDispatcher, firebaseAnalytics
) {

    val capturedBitmap = MutableLiveData<Bitmap?>(null)
    /**
     * The fragment overwrites this in onCreate from which photo files exist.
     */
    val currentStep = MutableLiveData<Int>(1)
    val currentStepData: LiveData<Int>
        get() = currentStep

    val cancelEvent = MutableLiveData<Unit>()
    val cancelEventData: LiveData<Unit>
        get() = cancelEvent
    val frontOutsidePhoto = MutableLiveData<ByteArray?>(null)
    val backOutsidePhoto = MutableLiveData<ByteArray?>(null)
    val frontInsidePhoto = MutableLiveData<ByteArray?>(null)
    val backInsidePhoto = MutableLiveData<ByteArray?>(null)

    fun getPhotoBytes() = capturedBitmap.getValue()?.let {
        BitmapUtils.compressToJpegBytes(it)
    } ?: ByteArray(0)
}
