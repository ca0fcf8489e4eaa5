/*
 * Runs one of three upload callbacks on a DrivingLicencePhotoViewModel, chosen by index: 0 ends
 * refreshing and navigates back, 1 routes to the next photo screen from a list of categories, and
 * any other index reports an error. Each branch casts the emitted value itself, so each instance
 * must receive values of the type its index expects.
 */
package photoupload.consumers

import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.models.PhotoCategory
import eu.cyrotix.base.ui.analitics.logSignUpError
import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DoUploadRetry
import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DrivingLicencePhotoViewModel
import io.reactivex.functions.Consumer

// index selects which of the upload callbacks this instance runs
class PhotoUploadConsumer(val viewModel: DrivingLicencePhotoViewModel, val index: Int) : Consumer<Any> {
    override fun accept(t: Any?) {
        when (index) {
            0 -> {
                viewModel.refreshing.setValue(false)
                viewModel.dispatcher.navigateBack()
            }
            1 -> {
                t as List<PhotoCategory>

                // Picks the first PhotoCategory in enum declaration order that the list contains,
                // so declaration order, not list order, decides the next screen; an empty list
                // gives null.
                val remainingCategory = PhotoCategory.values().find { t.contains(it) }

                // When no category remains, only checkClient runs and refreshing is not reset on
                // this path.
                remainingCategory?.also {
                    viewModel.refreshing.setValue(false)

                    if (remainingCategory == PhotoCategory.ADDITIONAL_DOCUMENT) {
                        viewModel.dispatcher.toDrivingLicenceExtraDocument(viewModel.verificationType, false, false)
                    } else {
                        viewModel.dispatcher.toDrivingLicencePhoto(
                            verificationType = viewModel.verificationType,
                            photoCategory = remainingCategory,
                            additionalType = viewModel.additionalTypeLiveData.getValue()
                                    ?: PhotoAdditionalType.RESIDENCE_CARD,
                            popUpToDrivingLicenceCountry = false,
                            popUpToMain = false
                        )
                    }
                } ?: viewModel.checkClient()
            }
            else -> {
                // Every index other than 0 and 1 lands here; a value that is not a Throwable
                // throws ClassCastException.
                t as Throwable
                viewModel.analytics.logSignUpError(t)
                viewModel.refreshing.setValue(false)
                viewModel.showError(t, DoUploadRetry(viewModel), null)
            }
        }
    }
}
