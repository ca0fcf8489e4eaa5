/*
 * Holds the state of the document type screen. This is the verification type the fragment writes
 * in onCreate and the chosen additional document type, which is written through
 * selectAdditionalType and read through additionalTypeLive.
 */
package eu.cyrotix.ui.registration.userdata.drivinglicence.type

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.domain.usecases.LogoutUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.shared.StepperViewModel

class DrivingLicenceDocumentTypeViewModel(
    val logoutUseCase: LogoutUseCase,
    checkUserStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : StepperViewModel(checkUserStatusUseCase, navigationDispatcher, firebaseAnalytics) {

    /**
     * Starts as null, meaning no type has been chosen yet; each click replaces the previous
     * choice.
     */
    val additionalTypeLiveData = MutableLiveData<PhotoAdditionalType?>(null)
    val additionalTypeLive: LiveData<PhotoAdditionalType?> = additionalTypeLiveData
    var verificationType = VerificationType.REGULAR

    /** A document type button of the layout. */
    fun onDocumentTypeClick(type: PhotoAdditionalType) = selectAdditionalType(type)

    /**
     * Assigns through value, which LiveData only allows on the main thread.
     */
    fun selectAdditionalType(type: PhotoAdditionalType) {
        additionalTypeLiveData.value = type
    }
}
