/*
 * Drives the photo upload step of the driving licence registration flow. The screen puts a
 * captured image into bitmapLiveData and sets photoCategory, verificationType and the additional
 * type fields. doUpload compresses the image to JPEG, uploads it, then asks the repository which
 * documents are still missing. forward uses that list to open the next photo screen, or it
 * finishes through checkClient. isStepAllowed turns the completed step of simplified verification
 * into a move to the map.
 */
package eu.cyrotix.ui.registration.userdata.drivinglicence.photo

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.ui.utils.BitmapUtils
import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.models.PhotoCategory
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.domain.repos.CustomerPhotoRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.domain.usecases.LogoutUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.shared.StepperViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class DrivingLicencePhotoViewModel(
    private val photoRepository: CustomerPhotoRepository,
    val logoutUseCase: LogoutUseCase,
    private val appCheckerRepository: AppCheckRepository,
    checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : StepperViewModel(checkUserStatusUseCase, navigationDispatcher, firebaseAnalytics) {

    /**
     * Null until an image is set; doUpload does nothing at all while it is null.
     */
    val bitmapLiveData = MutableLiveData<Bitmap?>(null)

    var isProcessing = false
    var verificationType = VerificationType.REGULAR
    var photoCategory = PhotoCategory.DRIVER_LICENSE
    var additionalTypeLiveData = MutableLiveData<PhotoAdditionalType?>(null)
    /**
     * When true, doUpload sends additionalTypeLiveData's value, and that value must be set because
     * the !! throws on null. When false, null is sent whatever the live data holds.
     */
    var hasAdditionalType = false

    val photoLoadingState = MutableLiveData(false)
    val loadingStateLive: LiveData<Boolean> = photoLoadingState

    val errorState = MutableLiveData(false)
    val errorStateLive: LiveData<Boolean> = errorState

    override fun isStepAllowed(nextStep: RegistrationStep): Boolean {
        // Runs on every call, before either branch is chosen.
        appCheckerRepository.resetAppCheck()

        return when {
            // Only simplified verification reaching REGISTRATION_COMPLETED is handled here:
            // navigation goes to the map, flagged as a finished simplified verification, and true
            // is returned.
            verificationType == VerificationType.SIMPLIFIED && nextStep == RegistrationStep.REGISTRATION_COMPLETED -> {
                dispatcher.goToMap(simplifiedVerificationCompleted = true)
                true
            }

            else -> {
                // Every other case runs the StepperViewModel logic but returns false, whatever
                // that call returns.
                super.isStepAllowed(nextStep)
                false
            }
        }
    }

    fun doUpload() {
        bitmapLiveData.value?.also { bitmap ->
            analytics.logEvent("sign_up_" + photoCategory.name.lowercase(), null)
            refreshing.value = true

            // andThen subscribes getRemainingDocuments only after uploadPhoto completes, so the
            // remaining list already reflects the photo just sent. Results are observed on the
            // main thread because both handlers set LiveData values and navigate.
            disposables.addDisposable(photoRepository.uploadPhoto(
                    photoCategory, BitmapUtils.compressToJpegBytes(bitmap),
                    if (hasAdditionalType) additionalTypeLiveData.value!! else null
                )
                    .andThen(photoRepository.getRemainingDocuments(verificationType))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { nextStep ->
                            refreshing.value = false
                            forward(nextStep)
                        },
                        {
                            refreshing.value = false
                            // retrying repeats the whole upload
                            showError(it, ::doUpload)
                        }
                    )
            )
        }
    }

    /**
     * Opens the first remaining document step in PhotoCategory declaration order, or continues
     * through checkClient when nothing is left.
     */
    private fun forward(remaining: List<PhotoCategory>) {
        // If remaining holds two categories, the one declared earlier in PhotoCategory is opened,
        // whatever its position in the list. An empty list yields null and falls through to
        // checkClient.
        PhotoCategory.values().firstOrNull { it in remaining }?.let { category ->
            if (category == PhotoCategory.ADDITIONAL_DOCUMENT) {
                dispatcher.toDrivingLicenceExtraDocument(verificationType, false, false)
            } else {
                // Every other category reopens this photo screen with RESIDENCE_CARD as the
                // additional type and both boolean flags false.
                dispatcher.toDrivingLicencePhoto(verificationType, category, PhotoAdditionalType.RESIDENCE_CARD, false, false)
            }
        } ?: checkClient()
    }
}
