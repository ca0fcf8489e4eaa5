/*
 * A consumer routes user-status emissions into UserStatusViewModel.registrationStatus, with caseId
 * choosing the handler. Case 0 takes a RegistrationStatus, case 1 an error, case 2 a ProfileType
 * and case 3 a PrepaidBalance. Case 0 can chain into the others: for an active private profile it
 * subscribes to account balances with new instances for case 3 (success) and case 1 (error). The
 * statusChecked flag makes the logout and deleted-account errors show only while it is still
 * false. Every copy-based update sets null again when registrationStatus holds null, because
 * ?.copy then yields null.
 */
package app.map

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.PrepaidBalance
import eu.cyrotix.ui.data.RegistrationStatus
import eu.cyrotix.ui.map.UserStatusViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

// caseId selects which of the view model's callbacks this instance handles
class UserStatusCallback(
        val viewModel: UserStatusViewModel,
        val caseId:Int,
) : Consumer<Any> {
    /**
     * There is no else branch, so a caseId outside 0 to 3 does nothing.
     */
    override fun accept(userStatus: Any) {

        when(caseId){
            3->{
                userStatus as PrepaidBalance
                // Low balance means the three balances summed are strictly below the threshold.
                // For example, prepaid 10, bonus 5 and excess 0 give 15: with a threshold of 20 it
                // is low, with 15 it is not.
                viewModel.registrationStatus.setValue(
                    viewModel.registrationStatus.value?.copy(
                        isCorporationProfileSelected = viewModel.profilesRepository.getProfileType() == ProfileType.CORPORATION,
                        isLowBalance = (userStatus.prepaidBalance +
                                userStatus.bonusBalance +
                                userStatus.excessPaymentBalance) <
                                viewModel.profilesRepository.rechargeThreshold(),
                    )
                )
            }
            2->{
                userStatus as ProfileType

                // Only the corporation flag changes; every other field is copied from the current
                // value.
                viewModel.registrationStatus.setValue(
                    viewModel.registrationStatus.value?.copy(
                        isCorporationProfileSelected = userStatus == ProfileType.CORPORATION,
                    )
                )
            }
            1->{
                userStatus as Throwable
                // Throwables that are not TransportError are ignored entirely.
                if (userStatus is TransportError) {
                    // A logout-mapped error is shown as a synthetic 401 only on the first
                    // occurrence. A 403 is shown every time, and it also sets statusChecked, which
                    // suppresses later logout and deleted-account errors.
                    if (userStatus.codeToApiError() == ApiError.LOGOUT && !viewModel.statusChecked) {
                        viewModel.statusChecked = true
                        viewModel.showError(TransportError(httpCode = 401), {}, null)
                    } else if (userStatus.httpCode == 403) {
                        viewModel.statusChecked = true
                        viewModel.showError(userStatus, {}, null)
                    }
                }
            }
            0->{
                with (userStatus as RegistrationStatus) {
                    // When both the stored and the new status are ACTIVE, the value is set only if
                    // deviceVerification differs. Every other combination always sets the new
                    // status.
                    if (this.status == Client.Status.ACTIVE) {
                        if (viewModel.registrationStatus.value?.status == Client.Status.ACTIVE) {
                            if (viewModel.registrationStatus.value?.deviceVerification != this.deviceVerification)
                                viewModel.registrationStatus.setValue(this)
                        } else viewModel.registrationStatus.setValue(this)
                    } else viewModel.registrationStatus.setValue(this)

                    // registrationHandled is consumed here, so the success dialog shows once per
                    // VERIFICATION arrival after it is set.
                    if (this.status == Client.Status.VERIFICATION && viewModel.registrationHandled) {
                        viewModel.registrationHandled = false
                        viewModel.showRegistrationSuccessDialog()
                    } else if (listOf(Client.Status.DELETED_ABANDONED, Client.Status.DELETED).contains(this.status) &&
                            !viewModel.statusChecked) {
                        viewModel.statusChecked = true
                        viewModel.showError(TransportError(httpCode = 401), {}, null)
                    } else {
                        // This reads registrationStatusData, which is a different property from
                        // the registrationStatus just set above.
                        if (viewModel.registrationStatusData.value?.status == Client.Status.ACTIVE) {
                            if (viewModel.profilesRepository.getProfileType() == ProfileType.PRIVATE) {
                                // Balances are fetched only for a PRIVATE profile type, and the
                                // result is delivered on the Android main thread.
                                val single = viewModel.prepaidRepository
                                    .getAccountBalances()
                                    .observeOn(AndroidSchedulers.mainThread())
                                // The ConsumerSingleObserver is also a Disposable, so the same
                                // object is subscribed and then registered in the view model's
                                // disposables.
                                val observer = ConsumerSingleObserver<Any>(
                                    UserStatusCallback(viewModel,3),
                                    UserStatusCallback(viewModel,1)
                                )
                                single.subscribe(observer)
                                viewModel.addDisposable(
                                    viewModel.disposables,
                                    observer
                                )
                            } else {
                                // Active non-private profiles are never marked low on balance.
                                viewModel.registrationStatus.setValue(
                                    viewModel.registrationStatus.value?.copy(
                                        isCorporationProfileSelected = viewModel.profilesRepository.getProfileType() == ProfileType.CORPORATION,
                                        isLowBalance = false,
                                    )
                                )
                            }
                        } else {
                            // For BLOCKED only the corporation flag is refreshed; other statuses
                            // leave registrationStatus as set above.
                            if (viewModel.registrationStatusData.value?.status == Client.Status.BLOCKED) {
                                viewModel.registrationStatus.setValue(
                                    viewModel.registrationStatus.value?.copy(
                                        isCorporationProfileSelected = viewModel.profilesRepository.getProfileType() == ProfileType.CORPORATION,
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

    }
}
