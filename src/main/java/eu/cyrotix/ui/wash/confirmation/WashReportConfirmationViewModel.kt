/*
 * Sends the wash photos from the confirmation screen and signals when the upload is done. onApply
 * passes the four photo file paths to rentalRepository. On success it emits Unit through finished,
 * which the fragment observes to navigate back.
 */
package eu.cyrotix.ui.wash.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.ui.utils.WashUtils
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

class WashReportConfirmationViewModel(
        val rentalRepository: RentalRepository,
        navigationDispatcher: NavigationDispatcher,
        firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    val mutableFinished = MutableLiveData<Unit>()
    val finished: LiveData<Unit> = mutableFinished

    /**
     * Filled by the fragment for display only; onApply sends the files on disk, not these arrays.
     */
    var frontOutsidePhoto: ByteArray? = null
    var frontInsidePhoto: ByteArray? = null
    var backOutsidePhoto: ByteArray? = null
    var backInsidePhoto: ByteArray? = null

    fun onApply() {
        refreshing.value = true
        // Paths go in a fixed order: front outside, front inside, back outside, back inside, each
        // resolved inside WashUtils.photoDir.
        disposables.addDisposable(rentalRepository.sendCarWashPhotos(listOf(File(WashUtils.photoDir, "frontOutsidePhotoFile.jpg").absolutePath,
                        File(WashUtils.photoDir, "frontInsidePhotoFile.jpg").absolutePath,
                        File(WashUtils.photoDir, "backOutsidePhotoFile.jpg").absolutePath,
                        File(WashUtils.photoDir, "backInsidePhotoFile.jpg").absolutePath)
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            mutableFinished.value = Unit
                        }, {
                            // A retry calls onApply again, which sets refreshing once more and
                            // resends all four files.
                            showError(it, ::onApply)
                        })
        )
    }

}
