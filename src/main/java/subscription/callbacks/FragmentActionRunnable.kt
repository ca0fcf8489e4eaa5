/*
 * Defers one of four UI callbacks behind a Runnable: it either shows a Subscription on its
 * fragment or passes a camera error to one of three photo fragments' view models. Each public
 * constructor fixes a numeric kind and stores a typed target and argument as Any. run switches on
 * that kind to cast them back and make the call. The primary constructor is private, so kind
 * always matches the stored types and the casts in run hold.
 */
package subscription.callbacks

import com.otaliastudios.cameraview.CameraException
import eu.cyrotix.domain.models.Subscription
import eu.cyrotix.ui.subscription.SubscriptionFragment
import eu.cyrotix.ui.surveys.postrental.photo.PostRentalSurveyPhotoFragment
import eu.cyrotix.ui.surveys.postrental.photo.PostRentalSurveyPhotoViewModel
import eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoFragment
import eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoViewModel
import eu.cyrotix.ui.wash.photo.WashReportPhotoFragment
import eu.cyrotix.ui.wash.photo.WashReportPhotoViewModel

class FragmentActionRunnable private constructor(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {
    constructor(
        target: SubscriptionFragment,
        argument: Subscription,
    ) : this(0, target, argument)

    constructor(target: PostRentalSurveyPhotoFragment, argument: CameraException) :
        this(1, target, argument)

    constructor(target: TorbeNorPhotoFragment, argument: CameraException) :
        this(2, target, argument)

    constructor(target: WashReportPhotoFragment, argument: CameraException) :
        this(3, target, argument)

    override fun run() {
        when (this.kind) {
            0 ->
                (this.target as SubscriptionFragment)
                    .showSubscription(this.argument as Subscription)
            // Kinds 1 to 3 pass the exception with an empty lambda and null as showError's other
            // two arguments, and they differ only in the fragment and view model types.
            1 -> {
                ((this.target as PostRentalSurveyPhotoFragment).viewModel as PostRentalSurveyPhotoViewModel)
                    .showError(this.argument as CameraException, {}, null)
            }

            2 -> {
                ((this.target as TorbeNorPhotoFragment).viewModel as TorbeNorPhotoViewModel)
                    .showError(this.argument as CameraException, {}, null)
            }

            else -> {
                ((this.target as WashReportPhotoFragment).viewModel as WashReportPhotoViewModel)
                    .showError(this.argument as CameraException, {}, null)
            }
        }
    }
}
