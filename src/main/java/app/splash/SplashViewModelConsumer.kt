/*
 * Handles results of the splash screen's Rx chains, and kind selects how the value is cast and
 * what happens. Kind 0 acts on VersionsUpgrade flags. A forced update navigates to the update
 * screen. A required update shows a dismissible dialog whose button runs checkSession. Otherwise
 * the session is checked at once. Kind 1 shows the error view, and kind 2 routes to the first
 * pending photo category. Kinds 3 and 4 handle errors, and any other kind appends countries.
 */
package app.splash

import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.base.domain.model.VersionsUpgrade
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.navigation.OneTimeEvent
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.models.PhotoCategory
import eu.cyrotix.ui.splash.SplashViewModel
import io.reactivex.functions.Consumer

class SplashViewModelConsumer(
    val viewModel: SplashViewModel,
    val kind: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                value as VersionsUpgrade

                // isForceUpdate is tested first, so a value with both flags set goes straight to
                // the update screen and no dialog is shown.
                if (value.isForceUpdate) {
                    viewModel._loading.value = false
                    viewModel.dispatcher.toUpdateApplicationInfo()
                } else if (value.isRequiredUpdate) {
                    viewModel._loading.value = false
                    viewModel._messageEvent.setValue(
                        OneTimeEvent(
                            Message(
                                titleRes = Message.Res(R.string.recommended_update_title),
                                messageRes = Message.Res(R.string.recommended_update_content),
                                image = R.drawable.ic_birdman_update,
                                blueBtnText = R.string.required_update_view_button,
                                whiteBtnText = null,
                                showCloseIcon = true,
                                isCancelable = true,
                                whiteBtnListener = null,
                                blueBtnListener = { viewModel.checkSession() },
                            )
                        )
                    )
                } else {
                    // With no update needed, _loading is left unchanged and checkSession continues
                    // the flow.
                    viewModel.checkSession()
                }
            }

            1 -> {
                // Kind 1 ignores its value. It only stops loading and shows the error view.
                viewModel._loading.value = false
                viewModel._errorVisible.value = true
            }

            2 -> {
                val types = value as List<PhotoCategory>
                var nextType: PhotoCategory? = null

                // The loop follows PhotoCategory declaration order, not list order, so the
                // earliest declared constant present in types wins. For example, a list naming a
                // later constant first still picks the earlier one.
                for (type in PhotoCategory.values()) {
                    if (types.contains(type)) {
                        nextType = type
                        break
                    }
                }

                if (nextType != null) {
                    // ADDITIONAL_DOCUMENT goes to the verification result instead of photo
                    // capture. An empty or unmatched list goes to the map.
                    if (nextType == PhotoCategory.ADDITIONAL_DOCUMENT) {
                        viewModel.dispatcher.toDrivingLicenceExtraDocument(
                            VerificationType.SIMPLIFIED,
                            false,
                            true
                        )
                    } else viewModel.dispatcher.toDrivingLicencePhoto(
                        VerificationType.SIMPLIFIED, nextType,
                        PhotoAdditionalType.RESIDENCE_CARD,
                        false,
                        true,
                    )
                } else {
                    viewModel.dispatcher.goToMap()
                }
            }

            3 -> {
                val e = value as Throwable
                // The retry calls goNext(true), and no second action is passed.
                viewModel.showError(e, { viewModel.goNext(true) }, null)
            }

            4 -> {
                val e = value as Throwable

                // Login failures only reset proceedState. An expired refresh token also clears the
                // stored session first. Other errors offer a checkSession retry and a second
                // action that navigates back.
                when (e) {
                    is ExceptionBase.LoginException -> {
                        viewModel._proceedState.value = false
                    }

                    is ExceptionBase.RefreshTokenExpiredException -> {
                        viewModel.loginRepository.logout()
                        viewModel._proceedState.value = false
                    }

                    else -> {
                        val cta = { viewModel.checkSession() }
                        // The dispatcher is captured before the lambda is built, so the back
                        // action uses the dispatcher held when the error arrived.
                        val dispatcher = viewModel.dispatcher
                        viewModel.showError(e, cta, { dispatcher.navigateBack() })
                    }
                }
            }

            else -> {
                val list = value as List<Country>
                // addAll appends, so a repeated delivery adds the same countries again.
                viewModel.countries.addAll(list)
            }
        }
    }
}
