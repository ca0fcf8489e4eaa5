package app.splash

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

/**
 * kind selects the payload. 0 is a VersionsUpgrade, 2 a photo category list, 3 and 4 a Throwable,
 * and above 4 a list appended to countries. Kind 1 ignores the value.
 */
class SplashViewModelConsumer(
    val viewModel: SplashViewModel,
    val kind: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                value as VersionsUpgrade

                // A forced update stops loading and leaves the flow. A required update shows a
                // closable message whose button resumes with checkSession. Otherwise the session
                // is checked at once.
                if (value.isForceUpdate) {
                    viewModel.loading6.k(false)
                    viewModel.dispatcher.navigateToPrepaidOffers()
                } else if (value.isRequiredUpdate) {
                    viewModel.loading6.k(false)
                    viewModel.messageEvent2.j(
                        OneTimeEvent(
                            Message(
                                title = Message.Res(R.string.recommended_update_title),
                                description = Message.Res(R.string.recommended_update_content),
                                image = R.drawable.ic_birdman_update,
                                buttonTextId = R.string.required_update_view_button,
                                secondaryButtonTextId = null,
                                showCloseButton = true,
                                cancelable = true,
                                secondaryAction = null,
                                action = { viewModel.checkSession() },
                            )
                        )
                    )
                } else {
                    viewModel.checkSession()
                }
            }

            1 -> {
                viewModel.loading6.k(false)
                viewModel.errorVisible.k(true)
            }

            2 -> {
                val types = value as List<PhotoCategory>
                var nextType: PhotoCategory? = null

                // Walks the enum in declaration order, so the chosen category is the earliest
                // declared pending one, not the first in the received list.
                for (type in PhotoCategory.values()) {
                    if (types.contains(type)) {
                        nextType = type
                        break
                    }
                }

                if (nextType != null) {
                    // ADDITIONAL_DOCUMENT goes to the verification result instead of photo
                    // capture. An empty or unmatched list goes to the permissions step.
                    if (nextType == PhotoCategory.ADDITIONAL_DOCUMENT) {
                        viewModel.dispatcher.navigateToVerificationResult(
                            VerificationType.SIMPLIFIED,
                            false
                        )
                    } else viewModel.dispatcher.navigateToPhotoCapture(
                        VerificationType.SIMPLIFIED, nextType,
                        PhotoAdditionalType.RESIDENCE_CARD,
                        false,
                        true,
                    )
                } else {
                    viewModel.dispatcher.navigateToPermissionsStep()
                }
            }

            3 -> {
                val e = value as Throwable
                viewModel.showError(e, { viewModel.goNext() }, null)
            }

            4 -> {
                val e = value as Throwable

                // Login failures only reset proceedState. An expired refresh token also clears the
                // stored session first. Other errors offer a checkSession retry and a second
                // action that finishes the app.
                when (e) {
                    is ExceptionBase.LoginException -> {
                        viewModel.proceedState.j(false)
                    }

                    is ExceptionBase.RefreshTokenExpiredException -> {
                        viewModel.loginRepository.clearSession()
                        viewModel.proceedState.j(false)
                    }

                    else -> {
                        val cta = { viewModel.checkSession() }
                        val dispatcher = viewModel.dispatcher
                        viewModel.showError(e, cta, { dispatcher.finishApp() })
                    }
                }
            }

            else -> {
                val list = value as List<Any>
                viewModel.countries.addAll(list)
            }
        }
    }
}
