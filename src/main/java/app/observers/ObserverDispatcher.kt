/*
 * Acts as one LiveData Observer shared by thirty screens, view models and views: each secondary
 * constructor pairs a target type with a fixed kind number, and onChanged switches on that number
 * to run the matching handler against the target. Handlers cast the emitted value to the type they
 * expect, then update views, push derived values into the target's mutable LiveData, or post a
 * fragment result and navigate back. Result keys such as BIKE_REPORT_FAULTS or WASH_CAR are read
 * by whichever screen listens for them, so both sides must use the same string. No state is kept
 * beyond the kind and target fixed at construction.
 */
package app.observers

import android.content.IntentFilter
import android.graphics.Bitmap
import android.util.Patterns
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.dialog.DialogDismissClickListener
import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.ui.utils.WashUtils
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Discount
import eu.cyrotix.domain.models.Voucher
import eu.cyrotix.ui2.MainActivity
import eu.cyrotix.ui.bike.fault.BikeReportFaultFragment
import eu.cyrotix.ui.bike.fault.BikeReportFaultViewModel
import eu.cyrotix.ui.bike.qr.PrineLixViewModel
import eu.cyrotix.ui.country.CountryCodeSelectorDialog
import eu.cyrotix.ui.country.CountryCodeSelectorFragment
import eu.cyrotix.ui.country.CountryCodeSelectorViewModel
import eu.cyrotix.ui.data.RegistrationStatus
import eu.cyrotix.ui.databinding.DialogCouponReceivedBinding
import eu.cyrotix.ui.databinding.FragmentDeletionEmailConfirmationBinding
import eu.cyrotix.ui.databinding.FragmentDrivingLicencePhotoBinding
import eu.cyrotix.ui.databinding.FragmentLoginPasswordBinding
import eu.cyrotix.ui.databinding.FragmentPostRentalSurveyPhotoBinding
import eu.cyrotix.ui.databinding.FragmentProfilesBinding
import eu.cyrotix.ui.databinding.FragmentRegisterEmailConfirmationBinding
import eu.cyrotix.ui.deletion.email_confirm.DeleteAccountEmailConfirmationFragment
import eu.cyrotix.ui.espago.EspagoFragment
import eu.cyrotix.ui.espago.EspagoViewModel
import eu.cyrotix.ui.login.LoginViewModel
import eu.cyrotix.ui.login.password.LoginPasswordFragment
import eu.cyrotix.ui.login.password.LoginPasswordViewModel
import eu.cyrotix.ui.privacy.PrivacyFragment
import eu.cyrotix.ui.profile.ProfilesFragment
import eu.cyrotix.ui.promotion.coupon.CouponFragment
import eu.cyrotix.ui.promotion.discount.DiscountFragment
import eu.cyrotix.ui.rating.stars.RatingStarsFragment
import eu.cyrotix.ui.registration.confirmation.RegisterEmailConfirmationFragment
import eu.cyrotix.ui.registration.email.RegisterEmailFragment
import eu.cyrotix.ui.registration.email.RegisterEmailViewModel
import eu.cyrotix.ui.registration.info.RegistrationInfoView
import eu.cyrotix.ui.registration.phone.RegisterPhoneFragment
import eu.cyrotix.ui.registration.phone.RegisterPhoneViewModel
import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DrivingLicencePhotoFragment
import eu.cyrotix.ui.rental.active.ActiveRentalView
import eu.cyrotix.ui.shared.ErrorFragment
import eu.cyrotix.ui.splash.SplashFragment
import eu.cyrotix.ui.splash.SplashViewModel
import eu.cyrotix.ui.surveys.postrental.photo.PostRentalSurveyPhotoFragment
import eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoViewModel
import eu.cyrotix.ui.surveys.reservation.ReservationCancelSurveyDialog
import eu.cyrotix.ui.surveys.reservation.ReservationCancelSurveyViewModel
import eu.cyrotix.ui.tracking.MobileTrackingInfoFragment
import eu.cyrotix.ui.tracking.MobileTrackingInfoViewModel
import eu.cyrotix.ui.utils.setNavigationBlocked
import eu.cyrotix.ui.wash.confirmation.WashReportConfirmationFragment

/**
 * Shared observer for several screens; [kind] selects which handler runs for [target].
 */
class ObserverDispatcher private constructor(
    private val kind: Int,
    private val target: Any,
) : Observer<Any?> {
    /**
     * Because the primary constructor is private, these thirty constructors are the only way to
     * build an instance, so kind is always 0 to 29 and always matches the runtime type of target.
     * That pairing is what keeps the unchecked casts in onChanged from failing; adding a new
     * target needs both a constructor with an unused number and a matching branch.
     */
    constructor(target: MainActivity) : this(0, target)
    constructor(target: BikeReportFaultFragment) : this(1, target)
    constructor(target: PrineLixViewModel) : this(2, target)
    constructor(target: CountryCodeSelectorDialog) : this(3, target)
    constructor(target: CountryCodeSelectorFragment) : this(4, target)
    constructor(target: CountryCodeSelectorViewModel) : this(5, target)
    constructor(target: DeleteAccountEmailConfirmationFragment) : this(6, target)
    internal constructor(target: EspagoFragment) : this(7, target)
    constructor(target: LoginViewModel) : this(8, target)
    constructor(target: LoginPasswordFragment) : this(9, target)
    constructor(target: LoginPasswordViewModel) : this(10, target)
    constructor(target: PrivacyFragment) : this(11, target)
    constructor(target: ProfilesFragment) : this(12, target)
    constructor(target: CouponFragment) : this(13, target)
    constructor(target: DiscountFragment) : this(14, target)
    constructor(target: RatingStarsFragment) : this(15, target)
    constructor(target: RegisterEmailConfirmationFragment) : this(16, target)
    constructor(target: RegisterEmailFragment) : this(17, target)
    constructor(target: RegistrationInfoView) : this(18, target)
    constructor(target: RegisterPhoneFragment) : this(19, target)
    constructor(target: RegisterPhoneViewModel) : this(20, target)
    internal constructor(target: DrivingLicencePhotoFragment) : this(21, target)
    internal constructor(target: ActiveRentalView) : this(22, target)
    constructor(target: ErrorFragment) : this(23, target)
    constructor(target: SplashFragment) : this(24, target)
    constructor(target: PostRentalSurveyPhotoFragment) : this(25, target)
    constructor(target: TorbeNorPhotoViewModel) : this(26, target)
    constructor(target: ReservationCancelSurveyDialog) : this(27, target)
    constructor(target: MobileTrackingInfoFragment) : this(28, target)
    constructor(target: WashReportConfirmationFragment) : this(29, target)

    /**
     * The emitted value arrives untyped, and each branch casts it to the type its handler expects,
     * so an observed LiveData emitting any other type throws ClassCastException. Some branches
     * ignore the value entirely and react only to the fact that something was emitted.
     */
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> { // MainActivity
                val activity = target as MainActivity
                // The link is handled only when the activity still has an intent; the emitted
                // value must be a non-null Boolean, or the cast throws.
                if (activity.intent != null) {
                    activity.handleDynamicLink(activity.intent, data as Boolean)
                }
                return
            }
            1 -> { // BikeReportFaultFragment
                val fragment = target as BikeReportFaultFragment
                // The result is set before navigating back, so the screen underneath can receive
                // the flag once it is shown again.
                fragment.setFragmentResult("BIKE_REPORT_FAULTS", bundleOf("BIKE_REPORT_FAULTS" to true))
                (fragment.viewModel as BikeReportFaultViewModel).dispatcher.navigateBack()
                return
            }
            2 -> { // PrineLixViewModel
                val viewModel = target as PrineLixViewModel
                val enabled = data as Boolean
                // A false value runs checkCode before the input is re-enabled; a true value skips
                // the check and disables input. For example, false leads to checkCode() and then
                // mutableCodeInputEnabled true, while true leads only to mutableCodeInputEnabled
                // false.
                if (!enabled) {
                    viewModel.checkCode()
                }
                viewModel.mutableCodeInputEnabled.setValue(!enabled)
                return
            }
            3 -> { // CountryCodeSelectorDialog
                val dialog = target as CountryCodeSelectorDialog
                val countries = data as List<Country>
                // The adapter list is cleared before refilling, so each emission replaces the
                // shown countries instead of appending to them, and the full-set notify redraws
                // every row.
                dialog.adapter.countries.clear()
                dialog.adapter.countries.addAll(countries)
                dialog.adapter.notifyDataSetChanged()
                return
            }
            4 -> { // CountryCodeSelectorFragment
                val fragment = target as CountryCodeSelectorFragment
                val countries = data as List<Country>
                // Same replace-then-notify step as the dialog branch, applied to the fragment's
                // own adapter.
                fragment.adapter.countries.clear()
                fragment.adapter.countries.addAll(countries)
                fragment.adapter.notifyDataSetChanged()
                return
            }
            5 -> { // CountryCodeSelectorViewModel
                val viewModel = target as CountryCodeSelectorViewModel
                // The value is a search query, and the filtered result is written to
                // countriesLiveData, which the two selector screens above observe.
                val query = data as String?
                val resultData = viewModel.countriesLiveData
                val base = viewModel.countries
                resultData.setValue(
                    if (query != null && query.isNotEmpty()) {
                        // Spaces are removed and case is lowered on both the query and each
                        // display name, so matching ignores spacing and case. For example, the
                        // query "New Z" becomes "newz" and matches "New Zealand" via "newzealand";
                        // a null or empty query yields the unfiltered list.
                        val target_ = query.lowercase().replace(" ", "")
                        base.filter { v -> v.displayName.replace(" ", "").lowercase().contains(target_) }
                    } else base
                )
                return
            }
            6 -> { // DeleteAccountEmailConfirmationFragment
                val fragment = target as DeleteAccountEmailConfirmationFragment
                (fragment.binding as FragmentDeletionEmailConfirmationBinding).pinCode.setText("")
                return
            }
            7 -> { // EspagoFragment
                val fragment = target as EspagoFragment
                // When no push confirmation is awaited, the card result, with its business flag,
                // is reported right away and the screen closes without registering anything.
                if (!(fragment.viewModel as EspagoViewModel).waitForPush) {
                    fragment.setFragmentResult(
                        "ESPAGO_CARD_ADDED",
                        bundleOf(
                            "ESPAGO_CARD_ADDED" to true,
                            "ESPAGO_CARD_ADDED_IS_BUSINESS" to (fragment.viewModel as EspagoViewModel).isBusiness,
                        ),
                    )
                    (fragment.viewModel as EspagoViewModel).dispatcher.navigateBack()
                    return
                }
                (fragment.viewModel as EspagoViewModel).setLoading(true)
                fragment.findNavController().setNavigationBlocked(true)
                fragment.pushReceived = false
                val isBusiness = (fragment.viewModel as EspagoViewModel).isBusiness
                // A new receiver is stored on the fragment, then registered for only the two card
                // charge push actions; RECEIVER_NOT_EXPORTED restricts delivery to broadcasts from
                // this app.
                fragment.receiver = EspagoFragment.PushReceiver(fragment, isBusiness)
                val context = fragment.requireContext()
                val receiver = fragment.receiver
                val filter = IntentFilter()
                filter.addAction(PushAction.CARD_CHARGE_SUCCESS.toString())
                filter.addAction(PushAction.CARD_CHARGE_FAILED.toString())
                ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                // Handler.postDelayed takes milliseconds, so DelayedScreenAction runs on
                // mainHandler after 10000 ms, that is ten seconds after registration.
                fragment.mainHandler.postDelayed(
                    DelayedScreenAction(fragment),
                    10000L,
                )
                return
            }
            8 -> { // LoginViewModel
                val viewModel = target as LoginViewModel
                val type = data as String
                // The emitted string is passed straight to the view model's phone validation.
                viewModel.validatePhone(type)
                return
            }
            9 -> { // LoginPasswordFragment
                val fragment = target as LoginPasswordFragment
                val valid = data as Boolean
                val binding = fragment.binding as FragmentLoginPasswordBinding
                // Valid input hides the error text and restores the normal stroke colour; invalid
                // input shows the text and switches to the error stroke. The !! throws if the
                // colour resource cannot be resolved.
                if (valid) {
                    binding.incorrectPasswordInfo.hide()
                    binding.passwordLayout
                        .setBoxStrokeColorStateList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.color_edit_text_stroke)!!)
                    return
                }
                binding.incorrectPasswordInfo.show()
                binding.passwordLayout
                    .setBoxStrokeColorStateList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.color_edit_text_stroke_error)!!)
                return
            }
            10 -> { // LoginPasswordViewModel
                val viewModel = target as LoginPasswordViewModel
                val password = data as String?
                if (password == null || password.isEmpty()) {
                    viewModel.mutableIsVisible.setValue(true)
                }
                viewModel.mutableCanLogin.setValue(!(password == null || password.isEmpty()))
                return
            }
            11 -> { // PrivacyFragment
                val fragment = target as PrivacyFragment
                val state = data as Boolean
                // The Boolean is handed to the fragment, which chooses the colours itself.
                fragment.applyStateColors(state)
                return
            }
            12 -> { // ProfilesFragment
                val fragment = target as ProfilesFragment
                val valid = data as Boolean
                val binding = fragment.binding as FragmentProfilesBinding
                // Same valid and invalid styling as the password screen, applied to the business
                // tax number field and its error text.
                if (valid) {
                    binding.businessProfileTaxNumberErrorInfo.hide()
                    binding.titleLayout
                        .setBoxStrokeColorStateList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.color_edit_text_stroke)!!)
                    return
                }
                binding.businessProfileTaxNumberErrorInfo.show()
                binding.titleLayout
                    .setBoxStrokeColorStateList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.color_edit_text_stroke_error)!!)
                return
            }
            13 -> { // CouponFragment
                val fragment = target as CouponFragment
                val voucher = data as Voucher
                // A dialog is built for each emitted voucher; setCancelable(false) keeps the back
                // key and outside touches from dismissing it.
                val inflater = LayoutInflater.from(fragment.context)
                val binding = DialogCouponReceivedBinding.inflate(inflater)
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setView(binding.root)
                builder.setCancelable(false)
                val dialog = builder.create()
                dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_dialog))
                // Each optional part of the voucher becomes one line or null. Bonus and prepaid
                // amounts are divided by 100 before formatting, so an amount of 2500 is shown as
                // 25; the discount is formatted as a percentage.
                val lines =
                    listOf(
                        voucher.bonus?.let {
                            "${fragment.getString(R.string.coupon_dialog_message_bonus)} ${fragment.getString(
                                R.string.common_pl_currency_value_no_digit,
                                it.amount / 100,
                            )}"
                        },
                        voucher.prepaid?.let {
                            "${fragment.getString(R.string.coupon_dialog_message_prepaid)} ${fragment.getString(
                                R.string.common_pl_currency_value_no_digit,
                                it.amount / 100,
                            )}"
                        },
                        voucher.discount?.let {
                            "${fragment.getString(R.string.coupon_dialog_message_discount)} ${fragment.getString(
                                R.string.common_percent_value,
                                Integer.valueOf(it.percentage),
                            )}"
                        },
                    )
                // Null parts are dropped and the rest joined with commas; if all three parts are
                // null the string is empty and both message views are hidden instead.
                val joined = lines.filterNotNull().joinToString(", ")
                if (joined.isNotEmpty()) {
                    binding.dialogCouponReceived.text = joined
                } else {
                    binding.dialogCouponReceived.hide()
                    binding.dialogCouponRefersTo.hide()
                }
                binding.dialogCouponClose.setOnClickListener(DialogDismissClickListener(dialog, 6))
                dialog.show()
                return
            }
            14 -> { // DiscountFragment
                val fragment = target as DiscountFragment
                val discount = data as Discount
                // The emitted Discount is passed through unchanged for the fragment to render.
                fragment.showDiscount(discount)
                return
            }
            15 -> { // RatingStarsFragment
                val fragment = target as RatingStarsFragment
                val rating = data as Float
                // The emitted Float rating is passed through unchanged.
                fragment.showRating(rating)
                return
            }
            16 -> { // RegisterEmailConfirmationFragment
                val fragment = target as RegisterEmailConfirmationFragment
                val email = data as String?
                (fragment.binding as FragmentRegisterEmailConfirmationBinding).titleText.text =
                    "${fragment.getString(R.string.register_email_code_check)}$email"
                return
            }
            17 -> { // RegisterEmailFragment
                val fragment = target as RegisterEmailFragment
                val model = fragment.viewModel as RegisterEmailViewModel
                // This branch ignores the emitted value and reads the email from the view model; a
                // null email stores null in _emailValid, otherwise the result of Android's
                // standard email address pattern.
                val email = model.email.value
                model._emailValid.setValue(email?.let { Patterns.EMAIL_ADDRESS.matcher(it).matches() })
                return
            }
            18 -> { // RegistrationInfoView
                val view = target as RegistrationInfoView
                val status = data as RegistrationStatus
                // Assigning the status is all this branch does; the view reacts to its own
                // property.
                view.status = status
                return
            }
            19 -> { // RegisterPhoneFragment
                val fragment = target as RegisterPhoneFragment
                val country = data as Country
                // The selected country is handed to the fragment to apply.
                fragment.applyCountry(country)
                return
            }
            20 -> { // RegisterPhoneViewModel
                val viewModel = target as RegisterPhoneViewModel
                val phone = data as String?
                val isSupported =
                    phone != null && viewModel.countriesRepository.isCountrySupported(
                        phone,
                        viewModel.selectedCountry.value?.code ?: "PL",
                    )
                viewModel.mutablePhoneValid.setValue(isSupported)
                return
            }
            21 -> { // DrivingLicencePhotoFragment
                val fragment = target as DrivingLicencePhotoFragment
                val bitmap = data as Bitmap?
                if (bitmap != null) {
                    (fragment.binding as FragmentDrivingLicencePhotoBinding).capturedImage.setImageBitmap(bitmap)
                    (fragment.binding as FragmentDrivingLicencePhotoBinding).capturedImage.show()
                    return
                }
                (fragment.binding as FragmentDrivingLicencePhotoBinding).capturedImage.hide()
                if (fragment.hasCameraPermission()) {
                    (fragment.binding as FragmentDrivingLicencePhotoBinding).cameraView.open()
                }
                return
            }
            22 -> { // ActiveRentalView
                val view = target as ActiveRentalView
                val reservation = data as ReservationDetails?
                if (reservation != null) {
                    view.binding.activeRentalReservation.show()
                } else {
                    view.binding.activeRentalReservation.hide()
                }
                view.updateTopMargin()
                return
            }
            23 -> { // ErrorFragment
                val fragment = target as ErrorFragment
                val connected = data as Boolean
                // Only a true value acts: the retry result is sent and the error screen is popped,
                // while false leaves the screen in place.
                if (connected) {
                    fragment.navigateBackWithRetry(true)
                    fragment.findNavController().popBackStack()
                }
                return
            }
            24 -> { // SplashFragment
                val fragment = target as SplashFragment
                val updated = data as Boolean
                (fragment.viewModel as SplashViewModel).goNext(updated)
                return
            }
            25 -> { // PostRentalSurveyPhotoFragment
                val fragment = target as PostRentalSurveyPhotoFragment
                val bitmap = data as Bitmap?
                if (bitmap != null) {
                    (fragment.binding as FragmentPostRentalSurveyPhotoBinding).photoImage.setImageBitmap(bitmap)
                    return
                }
                if (fragment.hasCameraPermissions()) {
                    (fragment.binding as FragmentPostRentalSurveyPhotoBinding).cameraPreview.open()
                }
                return
            }
            26 -> { // TorbeNorPhotoViewModel
                val viewModel = target as TorbeNorPhotoViewModel
                val damage = data as String
                // The camera is reported available only when the damage text has non-whitespace
                // content, so "  " gives false.
                viewModel.cameraAvailableData.setValue(damage.trim().isNotEmpty())
                return
            }
            27 -> { // ReservationCancelSurveyDialog
                val dialog = target as ReservationCancelSurveyDialog
                // The reservation id comes from the view model, not from the emitted value, and is
                // reported before navigating back.
                val reservationId = (dialog.viewModel as ReservationCancelSurveyViewModel).reservationId
                dialog.setFragmentResult("RESERVATION_CANCELED", bundleOf(Pair("RESERVATION_CANCELED_ID", reservationId)))
                (dialog.viewModel as ReservationCancelSurveyViewModel).dispatcher.navigateBack()
                return
            }
            28 -> { // MobileTrackingInfoFragment
                val fragment = target as MobileTrackingInfoFragment
                // The empty bundle carries no data; the result key alone tells the listener what
                // to do.
                fragment.setFragmentResult("POP_TO_MAP_CHECK_LOCATION_PERMISSION", bundleOf())
                (fragment.viewModel as MobileTrackingInfoViewModel).dispatcher.navigateBack()
                return
            }
            else -> { // WashReportConfirmationFragment
                // With kind limited to 0 to 29, this branch runs only for kind 29. It deletes
                // everything in the app cache directory and the wash photos before reporting the
                // result, then pops back to homeFragment while keeping homeFragment on the stack,
                // since inclusive is false.
                val fragment = target as WashReportConfirmationFragment
                fragment.requireContext().cacheDir.deleteRecursively()
                WashUtils.deletePhotos()
                fragment.setFragmentResult("WASH_CAR", bundleOf("WASH_CAR_WASHED" to true))
                fragment.findNavController().popBackStack(R.id.homeFragment, false)
                return
            }
        }
    }

}
