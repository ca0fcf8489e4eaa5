/*
 * Holds the post-rental survey form and submits it. The two fault checkboxes, the free-text field
 * and the photo list are each a MutableLiveData with a read-only LiveData view. updateSendEnabled
 * recomputes sendEnabled from these after a change. onSend turns the form into PostRentalFault
 * entries, maps the photo files to absolute paths and hands both to the repository. refreshing is
 * cleared on the main thread whether the submission succeeds or fails.
 */
package eu.cyrotix.ui.surveys.postrental

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.base.domain.model.PostRentalFault
import eu.cyrotix.base.domain.model.PostRentalSurvey
import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.core.SharedViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

class PostRentalSurveyViewModel(val surveyRepository: SurveyRepository, navigationDispatcher: NavigationDispatcher, firebaseAnalytics: FirebaseAnalytics = Firebase.analytics) :
	BaseViewModel(navigationDispatcher, firebaseAnalytics), SharedViewModel {

	/**
	 * Both labels must be assigned before onSend runs with the matching checkbox set, because
	 * reading an unassigned lateinit property throws UninitializedPropertyAccessException.
	 */
	lateinit var windWasherGoneText: String
	lateinit var phoneHolderGoneText: String

	val otherFaultText = MutableLiveData("")
	val windWasherGoneState = MutableLiveData(false)
	val windWasherGone: LiveData<Boolean> = windWasherGoneState
	val phoneHolderGoneState = MutableLiveData(false)
	val phoneHolderGone: LiveData<Boolean> = phoneHolderGoneState
	val photosState = MutableLiveData<MutableList<File>>(ArrayList())
	val photos: LiveData<MutableList<File>> = photosState
	val sendEnabledState = MutableLiveData(false)
	val sendEnabled: LiveData<Boolean> = sendEnabledState
	val sendInProgressState = MutableLiveData(false)
	val sendInProgress: LiveData<Boolean> = sendInProgressState
	var rentalId: String = ""

	// Sending is possible once any fault is reported or a photo is attached
	fun updateSendEnabled() {
		// The expression reduces to: text is non-empty, or either box is checked, or there is at
		// least one photo. For example, empty text with both boxes false and one photo gives true.
		// The !! calls would throw if either checkbox state held null.
		sendEnabledState.value = !(otherFaultText.value.isNullOrEmpty() && !(windWasherGone.value!! || phoneHolderGone.value!!)) || !photos.value.isNullOrEmpty()
	}

	/**
	 * Removes a captured photo from disk and from the list; the list observer redraws the grid.
	 */
	fun deleteImage(image: File) {
		image.delete()
		photosState.value?.remove(image)
		// Removing an item from the list in place does not notify LiveData observers, so reemit
		// follows the removal.
		photosState.reemit()
	}

	fun onSend() {
		unitEvent.value = Unit
		refreshing.value = true

		// Faults are added in a fixed order: wiper fluid, phone holder, then free text. Null or
		// empty text adds no entry.
		val faults = mutableListOf<PostRentalFault>()

		if (windWasherGone.value == true) {
			val windWasherGoneFault = PostRentalFault(PostRentalFault.Type.MISSING_WINDSHIELD_WIPER_FLUID, windWasherGoneText)
			faults.add(windWasherGoneFault)
		}

		if (phoneHolderGone.value == true) {
			val phoneHolderGoneFault = PostRentalFault(PostRentalFault.Type.MOBILE_WIRE_OR_HANDLE_DAMAGE, phoneHolderGoneText)
			faults.add(phoneHolderGoneFault)
		}

		if (!otherFaultText.value.isNullOrEmpty()) {
			val otherFault = PostRentalFault(PostRentalFault.Type.OTHER, otherFaultText.value!!)
			faults.add(otherFault)
		}

		val survey = PostRentalSurvey(rentalId, faults.toList())
		// A null photo list sends an empty path list.
		val photosPaths = photos.value?.map { it.absolutePath } ?: listOf()

		disposables.addDisposable(surveyRepository.submitPostRentalSurvey(survey, photosPaths)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					refreshing.value = false
					// Sent: the dialog hands the rental on and closes (PostRentalSurveyObserver kind 4).
					sendInProgressState.value = true
				}, {
					refreshing.value = false
					// onSend itself is passed to showError as a function reference, and any call
					// to it rebuilds the faults from the form state at that moment.
					showError(it, ::onSend)
				})
		)
	}
}
