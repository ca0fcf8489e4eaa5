/*
 * Maps emissions from many RxJava streams. Which secondary constructor was called, decided by the
 * target's type, fixes the kind, and the kind selects one branch of apply. The target supplies
 * whatever that branch needs: a completion source, repositories, preferences or LiveData. Some
 * branches return a plain model object. Others return the result of a repository call or a
 * Completable, so each instance belongs in the operator whose stream element type matches its
 * branch.
 */
package app.messaging.handlers

import com.google.android.gms.tasks.TaskCompletionSource

import app.navigation.CallbackDispatcher

import eu.cyrotix.base.conn.utils.isVersionAtLeast
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.VersionsUpgrade
import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.domain.usecases.GetCitiesUseCase
import eu.cyrotix.base.domain.usecases.GetMetamodelsUseCase
import eu.cyrotix.conn.data.responses.AgreementResponse
import eu.cyrotix.conn.data.responses.AgreementStatus
import eu.cyrotix.conn.data.responses.ConfigFile
import eu.cyrotix.conn.repos.AgreementsRepositoryImpl
import eu.cyrotix.conn.repos.AppCheckRepositoryImpl
import eu.cyrotix.conn.repos.CustomerRegistrationStepRepositoryImpl
import eu.cyrotix.domain.models.PaymentProfile
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.models.MobileTrackingAgreement
import eu.cyrotix.domain.models.Profile
import eu.cyrotix.domain.models.UserStatus
import eu.cyrotix.ui.data.RegistrationStatus
import eu.cyrotix.ui.login.password.LoginPasswordViewModel
import eu.cyrotix.ui.map.UserStatusViewModel
import eu.cyrotix.ui.password.reset.ResetPasswordViewModel
import eu.cyrotix.ui.profile.payment.add.PaymentsAddViewModel
import eu.cyrotix.ui.registration.userdata.customer.RegisterCustomerDataViewModel
import eu.cyrotix.ui.surveys.prerental.dialog.TorbeNorDialogViewModel
import eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoViewModel
import eu.cyrotix.ui.surveys.prerental.reason.TorbeNorReasonViewModel

import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableError
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.schedulers.Timed

/**
 * Shared mapping function for several streams; [kind] selects the mapping and [target] is its owner.
 */
class StreamMapper private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Function<Any, Any?> {

    /**
     * The primary constructor is private, so kind is always fixed by the target's type and the
     * casts in apply match; kind numbers do not follow constructor order.
     */
    constructor(target: TaskCompletionSource<*>) : this(0, target)


    /**
     * Wraps a ReservationDetails that kind 2 fills in with the emitted Vehicle.
     */
    constructor(target: ReservationDetails) : this(2, target)

    constructor(target: GetCitiesUseCase) : this(3, target)

    constructor(target: GetMetamodelsUseCase) : this(4, target)

    constructor(target: AgreementsRepositoryImpl) : this(5, target)

    constructor(target: AppCheckRepositoryImpl) : this(6, target)

    /**
     * Internal visibility limits this kind to callers in the same module.
     */
    internal constructor(target: CustomerRegistrationStepRepositoryImpl) : this(7, target)


    constructor(target: LoginPasswordViewModel) : this(10, target)

    constructor(target: UserStatusViewModel) : this(11, target)

    constructor(target: ResetPasswordViewModel) : this(12, target)

    constructor(target: PaymentsAddViewModel) : this(13, target)

    constructor(target: RegisterCustomerDataViewModel) : this(14, target)

    constructor(target: TorbeNorDialogViewModel) : this(15, target)

    constructor(target: TorbeNorPhotoViewModel) : this(16, target)

    constructor(target: TorbeNorReasonViewModel) : this(17, target)

    /**
     * Constructors only ever produce kinds 0, 2–7 and 10–17, so the else branch below serves kind
     * 17 alone.
     */
    @Throws(Exception::class)
    override fun apply(value: Any): Any? = when (kind) {
        0 -> {
            val tcs = target as TaskCompletionSource<*>
            val error = value as Throwable
            if (error is Exception) {
                // setException takes an Exception, so any other Throwable, such as an Error, is
                // wrapped in RuntimeException first. The branch then returns an empty Maybe, so
                // the stream completes with no value after failing the task.
                tcs.setException(error)
            } else {
                tcs.setException(RuntimeException(error))
            }
            MaybeEmpty.INSTANCE
        }
        2 -> {
            val reservationDetails = target as ReservationDetails
            val vehicle = value as Vehicle<*>
            // Mutates the target and returns that same object, so every emission overwrites the
            // vehicle on one shared ReservationDetails.
            reservationDetails.vehicle = vehicle
            reservationDetails
        }
        3 -> {
            val `this` = target as GetCitiesUseCase
            val it = value as Timed<*>
            // The Timed value only triggers the work. andThen makes the cities request wait until
            // the token refresh has completed, and a failed refresh skips it.
            `this`.loginRepository.refreshToken().andThen(`this`.zonesRepository.getCities())
        }
        4 -> {
            val `this` = target as GetMetamodelsUseCase
            val it = value as Timed<*>
            // Follows the same order as kind 3: the token is refreshed first, then fetchMetamodels
            // runs.
            `this`.loginRepository.refreshToken().andThen(`this`.fetchMetamodels())
        }
        5 -> {
            val `this` = target as AgreementsRepositoryImpl
            val agreementResponse = value as AgreementResponse

            // The flag is true for every status except ALLOWED. For example, ALLOWED stores and
            // returns false.
            val shouldShowAgreement = agreementResponse.status != AgreementStatus.ALLOWED
            // apply() saves the flag in the background without blocking, and the model below is
            // built whether or not the write has finished.
            `this`.sharedPreferences.edit()
                .putBoolean("mobile_tracking_agreement", shouldShowAgreement)
                .apply()

            MobileTrackingAgreement(
                agreementResponse.agreementId,
                agreementResponse.agreementDescription,
                shouldShowAgreement,
            )
        }
        6 -> {
            val checkRepo = target as AppCheckRepositoryImpl
            val config = value as ConfigFile
            // The first flag is the negation of isVersionAtLeast against the minimal version. The
            // second is the negation against the recommended version. If the version passes the
            // minimal check but fails the recommended one, the result carries false, then true.
            VersionsUpgrade(
                !isVersionAtLeast(checkRepo.version, config.androidMinimalVersion),
                !isVersionAtLeast(checkRepo.version, config.androidRecomendedVersion),
            )
        }
        7 -> {
            val `this` = target as CustomerRegistrationStepRepositoryImpl
            val deviceToken = value as String

            // The emitted device token is sent together with the fixed platform string "android"
            // and the app's version name.
            `this`.clientService.getClient(`this`.versionName, "android", deviceToken)
        }
        10 -> {
            val `this` = target as LoginPasswordViewModel
            val it = value as Throwable
            // A pending-verification transport error first triggers refreshAppCheck. The same
            // error is still emitted afterwards, so the caller sees the failure either way. Any
            // other error passes straight through. fromAction delays the refresh until something
            // subscribes.
            if (it is TransportError && it.codeToApiError() == ApiError.UNVERIFIED_DEVICE_PENDING) {
                io.reactivex.Completable.fromAction { `this`.appCheckRepository.refreshAppCheck() }.andThen(CompletableError(it))
            } else {
                CompletableError(it)
            }
        }
        11 -> {
            val `this` = target as UserStatusViewModel
            val userStatus = value as UserStatus
            // True only when the stored profile type is CORPORATION.
            val z = `this`.profilesRepository.getProfileType() == ProfileType.CORPORATION
            RegistrationStatus(
                userStatus,
                z,
            )
        }
        12 -> {
            val `this` = target as ResetPasswordViewModel
            val it = value as Throwable
            // Handles errors in the same way as kind 10, using the reset-password view model's
            // repository.
            if (it is TransportError && it.codeToApiError() == ApiError.UNVERIFIED_DEVICE_PENDING) {
                io.reactivex.Completable.fromAction { `this`.appCheckRepository.refreshAppCheck() }.andThen(CompletableError(it))
            } else {
                CompletableError(it)
            }
        }
        13 -> {
            val `this` = target as PaymentsAddViewModel
            val newProfiles = value as List<*>
            // The new list is posted to LiveData before refreshProfiles is called, and the result
            // of refreshProfiles becomes the mapped value.
            `this`.profilesLiveData.postValue(newProfiles as List<PaymentProfile>)
            `this`.profilesRepository.refreshProfiles()
        }
        14 -> {
            val `this` = target as RegisterCustomerDataViewModel
            val it = value as BusinessProfile
            // Reads id and defaultPaymentProfile through the Profile type. Both are posted, and an
            // already-completed Completable is returned, so the chain goes on at once.
            val profile: Profile = it

            `this`.existingProfileId.postValue(profile.id)
            `this`.defaultPaymentProfile.postValue(profile.defaultPaymentProfile)
            CompletableEmpty.INSTANCE
        }
        15 -> {
            val `this` = target as TorbeNorDialogViewModel
            val it = value as String

            val surveyId = it
            val repo = `this`.surveyRepository
            // The emitted String is used as the survey id and submitted with two empty lists.
            repo.submitSurvey(surveyId, emptyList(), emptyList())
        }
        16 -> {
            val `this` = target as TorbeNorPhotoViewModel
            val it = value as String

            // Submits the survey in the same way as kind 15, through the photo view model's
            // repository.
            `this`.surveyRepository.submitSurvey(
                it,
                emptyList(),
                emptyList(),
            )
        }
        else -> {
            // Reached only by kind 17. It submits the emitted survey id with empty lists, like
            // kinds 15 and 16.
            val `this` = target as TorbeNorReasonViewModel
            val it = value as String

            `this`.surveyRepository.submitSurvey(
                it,
                emptyList(),
                emptyList(),
            )
        }
    }
}
