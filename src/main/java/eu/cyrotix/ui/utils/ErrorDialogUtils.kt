/*
 * Fills a shared error dialog layout according to an ApiError value and wires up its buttons.
 * showErrorDialog first applies defaults to the binding. These are the dialog background, the
 * try-again label, a call-center listener, and retry and close listeners that dismiss the dialog
 * and then run the caller's callbacks. A single when over apiError then overrides the title,
 * message, button labels, image and visibility for each case, and sometimes replaces the retry
 * listener with navigation through the injected NavigationDispatcher. The vararg arguments and the
 * Throwable only pick between alternative strings in a few cases.
 */
package eu.cyrotix.ui.utils

import android.app.Dialog
import androidx.core.content.ContextCompat
import app.ui.clicks.ViewActionListener
import com.bumptech.glide.Glide
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.ui.core.BaseErrorDialogUtils
import eu.cyrotix.base.ui.core.dialogErrorCallCenter
import eu.cyrotix.base.ui.core.dialogErrorCloseBtn
import eu.cyrotix.base.ui.core.dialogErrorContent
import eu.cyrotix.base.ui.core.dialogErrorFullError
import eu.cyrotix.base.ui.core.dialogErrorImage
import eu.cyrotix.base.ui.core.dialogErrorRetryBtn
import eu.cyrotix.base.ui.core.dialogErrorTitle
import eu.cyrotix.base.ui.databinding.DialogErrorBinding
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.ui.navigation.NavigationDispatcher

/**
 * Keeps no state besides the navigator, so each call works only on the binding and dialog passed
 * in. The navigator is used only for the screen changes in the ACCOUNT_IS_BLOCKED, debt, balance,
 * second-rent, payment-profile and UNSUPPORTED_VERSION cases.
 */
class ErrorDialogUtils(
  val navigator: NavigationDispatcher,
) : BaseErrorDialogUtils {

  /**
   * The binding and dialog are expected to belong together, because every listener dismisses the
   * passed dialog and every string comes from the binding root's context. onCloseClick may be
   * null, in which case closing only dismisses. args are checked only for VehicleType.BIKE, and
   * error is examined only as a TransportError url in two cases. Nothing here calls dialog.show(),
   * so the caller must display the dialog itself.
   */
  override fun showErrorDialog(
    error: Throwable,
    apiError: ApiError,
    binding: DialogErrorBinding,
    dialog: Dialog,
    onRetryClick: () -> Unit,
    onCloseClick: (() -> Unit)?,
    vararg args: Any?,
  ) {
    // This single context serves all string lookups, the background drawable and every Glide load
    // below.
    val context = binding.root.context
    // If the dialog has no window yet, the ?. call skips setting the background and the rest still
    // runs.
    dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dialog))
    // This is set before the when so that any case which does not relabel the retry button keeps
    // this default label.
    binding.dialogErrorRetryBtn.text = context.getString(R.string.error_try_again)
    // The call-center listener is attached for every error, including the many cases that then
    // hide the button.
    binding.dialogErrorCallCenter.setOnClickListener(ViewActionListener(context))
    // A View holds a single OnClickListener, so any setOnClickListener in the when below replaces
    // this one completely. Cases that don't replace it keep this order: dismiss first, then
    // onRetryClick.
    binding.dialogErrorRetryBtn.setOnClickListener {
      dialog.dismiss()
      onRetryClick()
    }
    // No case replaces this listener; cases only hide or show the close button. When onCloseClick
    // is null, a click just dismisses.
    binding.dialogErrorCloseBtn.setOnClickListener {
      dialog.dismiss()
      onCloseClick?.invoke()
    }

    // Values without a branch fall to else and keep the layout's own title and message plus the
    // defaults set above. Apart from CLIENT_BLOCKED showing the close button, branches only hide
    // views and never show them. Any view already hidden on this binding therefore stays hidden.
    when (apiError) {
      // The generic case sets only a title and hides the message and call center, while retry
      // keeps the default dismiss-then-onRetryClick behaviour.
      ApiError.UNDEFINED,
      ApiError.SUMMARY_RETRY,
      -> {
        binding.titleText.text = context.getString(R.string.error_unknown)
        binding.dialogErrorContent.hide()
        binding.dialogErrorCallCenter.hide()
      }
      // Only the label changes here, so clicking still dismisses and runs onRetryClick. What
      // "login again" actually does is decided by the caller's callback.
      ApiError.LOGOUT -> {
        binding.titleText.text = context.getString(R.string.error_logout)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.error_login_again)
        binding.dialogErrorContent.hide()
        binding.dialogErrorCallCenter.hide()
      }
      // The message is kept and only the call center is hidden; the retry button keeps its
      // defaults.
      ApiError.SERVICE_NOT_AVAILABLE -> {
        binding.titleText.text = context.getString(R.string.error_service_not_available)
        binding.dialogErrorContent.text = context.getString(R.string.error_service_not_available_message)
        binding.dialogErrorCallCenter.hide()
      }
      // args.contains compares by equals, so for example args = (VehicleType.BIKE, 5) selects the
      // bike title and message. Empty args, or args without BIKE, select the car strings. Retry
      // and call center are both hidden, which leaves the close button as the only action.
      ApiError.VEHICLE_ALREADY_RENTED -> {
        binding.titleText.text = context.getString(
          if (args.contains(VehicleType.BIKE)) {
            R.string.error_bike_already_rented
          } else {
            R.string.error_car_already_rented
          },
        )
        binding.dialogErrorContent.text = context.getString(
          if (args.contains(VehicleType.BIKE)) {
            R.string.error_bike_already_rented_message
          } else {
            R.string.error_car_already_rented_message
          },
        )
        binding.dialogErrorRetryBtn.hide()
        binding.dialogErrorCallCenter.hide()
      }
      // Uses the same BIKE test as the already-rented case, but hides nothing, so retry and call
      // center both stay with their defaults.
      ApiError.VEHICLE_IS_TOO_FAR -> {
        binding.titleText.text = context.getString(
          if (args.contains(VehicleType.BIKE)) {
            R.string.error_bike_is_too_far
          } else {
            R.string.error_car_is_too_far
          },
        )
        binding.dialogErrorContent.text = context.getString(
          if (args.contains(VehicleType.BIKE)) {
            R.string.error_bike_is_too_far_message
          } else {
            R.string.error_car_is_too_far_message
          },
        )
      }
      // Follows the same pattern as the too-far case: the BIKE test picks the strings and all
      // buttons keep their defaults.
      ApiError.VEHICLE_OUT_OF_SERVICE -> {
        binding.titleText.text = context.getString(
          if (args.contains(VehicleType.BIKE)) {
            R.string.error_bike_is_out_of_service
          } else {
            R.string.error_car_is_out_of_service
          },
        )
        binding.dialogErrorContent.text = context.getString(
          if (args.contains(VehicleType.BIKE)) {
            R.string.error_bike_is_out_of_service_message
          } else {
            R.string.error_car_is_out_of_service_message
          },
        )
      }
      // The retry button gets a new label but keeps the default listener, so the action still goes
      // through onRetryClick.
      ApiError.ACCOUNT_NOT_ACTIVE -> {
        binding.titleText.text = context.getString(R.string.error_account_not_active)
        binding.dialogErrorContent.text = context.getString(R.string.error_account_not_active_message)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.error_activate_acount_action)
      }
      // Only retry is hidden, so the close button and the call center remain. COMPANY_NOT_FOUND
      // below behaves the same way.
      ApiError.COMPANY_WAS_CLOSED -> {
        binding.titleText.text = context.getString(R.string.error_client_company_was_closed)
        binding.dialogErrorContent.text = context.getString(R.string.error_client_company_was_closed_message)
        binding.dialogErrorRetryBtn.hide()
      }
      ApiError.COMPANY_NOT_FOUND -> {
        binding.titleText.text = context.getString(R.string.error_client_company_not_found)
        binding.dialogErrorContent.text = context.getString(R.string.error_client_company_not_found_message)
        binding.dialogErrorRetryBtn.hide()
      }
      // The replaced listener dismisses and then calls navigator.toPrepaid(), and onRetryClick is
      // never run. Unlike the debt case below, the call center stays visible.
      ApiError.ACCOUNT_IS_BLOCKED -> {
        binding.titleText.text = context.getString(R.string.error_account_is_blocked)
        binding.dialogErrorContent.text = context.getString(R.string.error_account_is_blocked_message)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.error_check_balances_action)
        binding.dialogErrorRetryBtn.setOnClickListener {
          dialog.dismiss()
          navigator.toPrepaid()
        }
      }
      // Reuses the blocked-account title but shows a different message, and it hides the call
      // center.
      ApiError.MAX_DEBT_ALLOWED_EXCEEDING -> {
        binding.titleText.text = context.getString(R.string.error_account_is_blocked)
        binding.dialogErrorContent.text = context.getString(R.string.error_account_in_debt_message)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.error_account_in_debt_action)
        binding.dialogErrorRetryBtn.setOnClickListener {
          dialog.dismiss()
          navigator.toPrepaid()
        }
        binding.dialogErrorCallCenter.hide()
      }
      // Both second-rent and second-reservation cases pop back to the map instead of retrying, and
      // hide the call center.
      ApiError.SECOND_RENT_IS_UNAVAILABLE -> {
        binding.titleText.text = context.getString(R.string.error_second_rent_is_unavailable)
        binding.dialogErrorContent.text = context.getString(R.string.error_second_rent_is_unavailable_message)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.error_show_rent_card_action)
        binding.dialogErrorRetryBtn.setOnClickListener {
          dialog.dismiss()
          navigator.popBackToMap()
        }
        binding.dialogErrorCallCenter.hide()
      }
      ApiError.SECOND_RESERVATION_IS_UNAVAILABLE -> {
        binding.titleText.text = context.getString(R.string.error_second_reservation_is_unavailable)
        binding.dialogErrorContent.text = context.getString(R.string.error_second_reservation_is_unavailable_message)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.error_show_reservation_card_action)
        binding.dialogErrorRetryBtn.setOnClickListener {
          dialog.dismiss()
          navigator.popBackToMap()
        }
        binding.dialogErrorCallCenter.hide()
      }
      // Has the same shape as the debt case: a custom label, a dismiss-then-toPrepaid listener and
      // the call center hidden.
      ApiError.NO_ENOUGH_ACCOUNT_BALANCE -> {
        binding.titleText.text = context.getString(R.string.error_no_enough_account_balance)
        binding.dialogErrorContent.text = context.getString(R.string.error_no_enough_account_balance_message)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.error_charge_balances_action)
        binding.dialogErrorRetryBtn.setOnClickListener {
          dialog.dismiss()
          navigator.toPrepaid()
        }
        binding.dialogErrorCallCenter.hide()
      }
      // The retry button keeps its defaults here, and the same holds for NO_ENOUGH_CASH.
      ApiError.TRANSACTION_FAILED -> {
        binding.titleText.text = context.getString(R.string.error_transaction_failed)
        binding.dialogErrorContent.text = context.getString(R.string.error_transaction_failed_message)
        binding.dialogErrorCallCenter.hide()
      }
      // Here retry is relabelled to close and its listener only dismisses, so onRetryClick never
      // runs. The money-spent, distance, card, verification, product-buy, age, corporate,
      // active-rental and timeout cases follow this same pattern.
      ApiError.ACTIVE_PRODUCTS_LIMIT -> {
        binding.titleText.text = context.getString(R.string.error_active_product_limit)
        binding.dialogErrorContent.text = context.getString(R.string.error_active_product_limit_message)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorRetryBtn.setOnClickListener { dialog.dismiss() }
        binding.dialogErrorCallCenter.hide()
      }
      ApiError.NEGATIVE_ACCOUNT_BALANCE -> {
        binding.titleText.text = context.getString(R.string.error_negative_account_balance)
        binding.dialogErrorContent.text = context.getString(R.string.error_negative_account_balance_message)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.error_go_to_balances_action)
        binding.dialogErrorRetryBtn.setOnClickListener {
          dialog.dismiss()
          navigator.toPrepaid()
        }
        binding.dialogErrorCallCenter.hide()
      }
      ApiError.NO_ENOUGH_CASH -> {
        binding.titleText.text = context.getString(R.string.error_no_enough_cash)
        binding.dialogErrorContent.text = context.getString(R.string.error_no_enough_cash_message)
        binding.dialogErrorCallCenter.hide()
      }
      ApiError.NO_ENOUGH_MONEY_SPENT -> {
        binding.titleText.text = context.getString(R.string.error_no_enough_money_spent)
        binding.dialogErrorContent.text = context.getString(R.string.error_no_enough_money_spent_message)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorRetryBtn.setOnClickListener { dialog.dismiss() }
        binding.dialogErrorCallCenter.hide()
      }
      ApiError.NO_ENOUGH_DISTANCE_TRAVELED -> {
        binding.titleText.text = context.getString(R.string.error_no_enough_distance_travelled)
        binding.dialogErrorContent.text = context.getString(R.string.error_no_enough_distance_travelled_message)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorRetryBtn.setOnClickListener { dialog.dismiss() }
        binding.dialogErrorCallCenter.hide()
      }
      // Unlike most close-only cases, this one and ACCOUNT_NOT_VERIFIED leave the call center
      // visible.
      ApiError.CANNOT_DELETE_CARD -> {
        binding.titleText.text = context.getString(R.string.error_cannot_delete_card_due_to_pending_payments_title)
        binding.dialogErrorContent.text = context.getString(R.string.error_cannot_delete_card_due_to_pending_payments_message)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorRetryBtn.setOnClickListener { dialog.dismiss() }
      }
      ApiError.ACCOUNT_NOT_VERIFIED -> {
        binding.titleText.text = context.getString(R.string.error_account_not_verified_title)
        binding.dialogErrorContent.text = context.getString(R.string.error_account_not_verified_message)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorRetryBtn.setOnClickListener { dialog.dismiss() }
      }
      // Each voucher case shows only a title and loads the ic_bridman_trouble drawable into
      // imageView through Glide. Retry and call center are hidden, so only the close button is
      // left. Cases that make no Glide call leave imageView as the layout set it.
      ApiError.VOUCHER_NOT_FOUND -> {
        binding.titleText.text = context.getString(R.string.error_voucher_not_found)
        binding.dialogErrorContent.hide()
        Glide.with(context).load(R.drawable.ic_bridman_trouble).into(binding.imageView)
        binding.dialogErrorCallCenter.hide()
        binding.dialogErrorRetryBtn.hide()
      }
      // Matches the voucher cases except that the message is kept.
      ApiError.EMAIL_CODE_INVALID -> {
        binding.titleText.text = context.getString(R.string.error_invalid_code_title)
        binding.dialogErrorContent.text = context.getString(R.string.error_invalid_code)
        Glide.with(context).load(R.drawable.ic_bridman_trouble).into(binding.imageView)
        binding.dialogErrorCallCenter.hide()
        binding.dialogErrorRetryBtn.hide()
      }
      ApiError.VOUCHER_ALREADY_USED -> {
        binding.titleText.text = context.getString(R.string.error_voucher_already_used)
        binding.dialogErrorContent.hide()
        Glide.with(context).load(R.drawable.ic_bridman_trouble).into(binding.imageView)
        binding.dialogErrorCallCenter.hide()
        binding.dialogErrorRetryBtn.hide()
      }
      ApiError.VOUCHER_ALREADY_USED_BY_CLIENT -> {
        binding.titleText.text = context.getString(R.string.error_voucher_already_used_by_client)
        binding.dialogErrorContent.hide()
        Glide.with(context).load(R.drawable.ic_bridman_trouble).into(binding.imageView)
        binding.dialogErrorCallCenter.hide()
        binding.dialogErrorRetryBtn.hide()
      }
      ApiError.VOUCHER_NOT_ACTIVE -> {
        binding.titleText.text = context.getString(R.string.error_voucher_not_active)
        binding.dialogErrorContent.hide()
        Glide.with(context).load(R.drawable.ic_bridman_trouble).into(binding.imageView)
        binding.dialogErrorCallCenter.hide()
        binding.dialogErrorRetryBtn.hide()
      }
      ApiError.VOUCHER_OUTDATED -> {
        binding.titleText.text = context.getString(R.string.error_voucher_outdated)
        binding.dialogErrorContent.hide()
        Glide.with(context).load(R.drawable.ic_bridman_trouble).into(binding.imageView)
        binding.dialogErrorCallCenter.hide()
        binding.dialogErrorRetryBtn.hide()
      }
      ApiError.VOUCHER_NOT_ACTIVE_YET -> {
        binding.titleText.text = context.getString(R.string.error_voucher_not_active_yet)
        binding.dialogErrorContent.hide()
        Glide.with(context).load(R.drawable.ic_bridman_trouble).into(binding.imageView)
        binding.dialogErrorCallCenter.hide()
        binding.dialogErrorRetryBtn.hide()
      }
      ApiError.PRODUCT_BUY_DISABLED_CLIENT_NOT_FOUND -> {
        binding.titleText.text = context.getString(R.string.error_client_not_found_title)
        binding.dialogErrorContent.text = context.getString(R.string.error_client_not_found)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorCallCenter.hide()
        binding.dialogErrorRetryBtn.setOnClickListener { dialog.dismiss() }
      }
      // The replaced listener dismisses and then navigates to the payment profile screen, without
      // running onRetryClick.
      ApiError.PRODUCT_BUY_NO_PAYMENT_PROFILE -> {
        binding.titleText.text = context.getString(R.string.error_no_payment_profile_title)
        binding.dialogErrorContent.text = context.getString(R.string.error_no_payment_profile)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.error_configure_payment_profile)
        binding.dialogErrorCallCenter.hide()
        binding.dialogErrorRetryBtn.setOnClickListener {
          dialog.dismiss()
          navigator.toProfilePayments()
        }
      }
      ApiError.PRODUCT_BUY_NO_PRIVILEGES -> {
        binding.titleText.text = context.getString(R.string.error_no_buy_privileges_title)
        binding.dialogErrorContent.text = context.getString(R.string.error_no_buy_privileges)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorCallCenter.hide()
        binding.dialogErrorRetryBtn.setOnClickListener { dialog.dismiss() }
      }
      // The title depends on the failed request's url. For a TransportError whose url is
      // ".../reservations/42", contains returns true and the reservation title is used. Any other
      // Throwable makes as? return null, and a null url does the same; in both cases == true fails
      // and the general title is used.
      ApiError.ACCOUNT_NOT_ACTIVE_OR_NOT_ENOUGH_MONEY -> {
        // Reservation requests get their own title
        binding.titleText.text = context.getString(
          if ((error as? TransportError)?.url?.contains("reservations") == true) {
            R.string.error_account_not_active_or_not_enough_money_for_reservation_title
          } else {
            R.string.error_account_not_active_or_not_enough_money_title
          },
        )
        binding.dialogErrorContent.text = context.getString(R.string.error_account_not_active_or_not_enough_money)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorCallCenter.hide()
        binding.dialogErrorRetryBtn.setOnClickListener { dialog.dismiss() }
      }
      // The same url test picks both the title and the message, choosing between reserve and rent
      // strings.
      ApiError.TOO_YOUNG -> {
        binding.titleText.text = context.getString(
          if ((error as? TransportError)?.url?.contains("reservations") == true) {
            R.string.error_client_too_young_to_reserve_a_car_title
          } else {
            R.string.error_client_too_young_to_rent_a_car_title
          },
        )
        binding.dialogErrorContent.text = context.getString(
          if ((error as? TransportError)?.url?.contains("reservations") == true) {
            R.string.error_client_too_young_to_reserve_a_car
          } else {
            R.string.error_client_too_young_to_rent_a_car
          },
        )
        context.getString(R.string.error_client_too_young_to_rent_a_car)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorCallCenter.hide()
        binding.dialogErrorRetryBtn.setOnClickListener { dialog.dismiss() }
      }
      // Retry is relabelled but keeps the default listener, so it dismisses and runs onRetryClick.
      ApiError.SUBSCRIPTION_OUTDATED -> {
        binding.titleText.text = context.getString(R.string.error_subscription_outdated_title)
        binding.dialogErrorContent.text = context.getString(R.string.error_subscription_outdated)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.error_refresh_and_close)
        binding.dialogErrorCallCenter.hide()
      }
      // Although labelled close, the default listener stays, so a click still runs onRetryClick.
      // BUNDLE_ALREADY_BOUGHT and BUNDLE_BUY_ACTIVE_RENTAL behave the same way.
      ApiError.BIKE_NOT_FOUND -> {
        binding.titleText.text = context.getString(R.string.error_invalid_bike_qr_code_title)
        binding.dialogErrorContent.text = context.getString(R.string.error_invalid_bike_qr_code)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorCallCenter.hide()
      }
      ApiError.CORPO_RESTRICTION -> {
        binding.titleText.text = context.getString(R.string.error_corpo_restrictions)
        binding.dialogErrorContent.text = context.getString(R.string.error_corpo_restrictions_content)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorCallCenter.hide()
        binding.dialogErrorRetryBtn.setOnClickListener { dialog.dismiss() }
      }
      ApiError.PRODUCT_BUY_ACTIVE_RENTAL -> {
        binding.titleText.text = context.getString(R.string.error_subscription_purchase_failed_due_to_active_rental_title)
        binding.dialogErrorContent.text = context.getString(R.string.error_subscription_purchase_failed_due_to_active_rental_subtitle)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorCallCenter.hide()
        binding.dialogErrorRetryBtn.setOnClickListener { dialog.dismiss() }
      }
      // Shows a one-line generic title with an invoice-specific message, and the retry button
      // keeps its defaults.
      ApiError.INVOICE_SEND_ERROR -> {
        binding.titleText.text = context.getString(R.string.error_unknown_oneliner)
        binding.dialogErrorContent.text = context.getString(R.string.invoices_send_failure_subtitle)
        binding.dialogErrorCallCenter.hide()
      }
      ApiError.BUNDLE_ALREADY_BOUGHT -> {
        binding.titleText.text = context.getString(R.string.error_bundle_buy_already_bought_error_title)
        binding.dialogErrorContent.text = context.getString(R.string.error_bundle_buy_already_bought_error_message)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorCallCenter.hide()
      }
      ApiError.BUNDLE_BUY_ACTIVE_RENTAL -> {
        binding.titleText.text = context.getString(R.string.error_bundle_buy_during_rental_error_title)
        binding.dialogErrorContent.text = context.getString(R.string.error_bundle_buy_during_rental_error_message)
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorCallCenter.hide()
      }
      // Setting the listener before the label has no effect on the result, since both calls are
      // independent.
      ApiError.LONG_POLLING_TIMEOUT_EXCEPTION -> {
        binding.titleText.text = context.getString(R.string.espago_3ds_processing_timeout_dialog_title)
        binding.dialogErrorContent.text = context.getString(R.string.espago_3ds_processing_timeout_dialog_content)
        binding.dialogErrorRetryBtn.setOnClickListener { dialog.dismiss() }
        binding.dialogErrorRetryBtn.text = context.getString(R.string.common_close)
        binding.dialogErrorCallCenter.hide()
      }
      // Only navigates and does not dismiss; the views keep the defaults set above the when and
      // the layout's own title.
      ApiError.UNSUPPORTED_VERSION -> {
        navigator.toUpdateApplicationInfo()
      }
      // The retry listener becomes ViewActionListener(onRetryClick), which detaches the default
      // dismiss-then-callback lambda. The close button is hidden, so retry is the only action
      // left.
      ApiError.UNVERIFIED_DEVICE -> {
        Glide.with(context).load(R.drawable.ic_birdman_shield).into(binding.imageView)
        binding.titleText.text = context.getString(R.string.error_unverified_device_logout_title)
        binding.dialogErrorContent.text = context.getString(R.string.error_unverified_device_logout_message)
        binding.dialogErrorRetryBtn.setOnClickListener(ViewActionListener(onRetryClick))
        binding.dialogErrorRetryBtn.text = context.getString(R.string.error_unverified_device_logout_btn)
        binding.dialogErrorCloseBtn.hide()
        binding.dialogErrorCallCenter.hide()
      }
      // Uses the same button label as UNVERIFIED_DEVICE, but the click only dismisses and never
      // runs onRetryClick. The close button is hidden here as well.
      ApiError.UNVERIFIED_DEVICE_PENDING -> {
        binding.titleText.text = context.getString(R.string.simplified_verification_pending_title)
        binding.dialogErrorContent.text = context.getString(R.string.simplified_verification_pending_message)
        binding.dialogErrorRetryBtn.setOnClickListener { dialog.dismiss() }
        binding.dialogErrorRetryBtn.text = context.getString(R.string.error_unverified_device_logout_btn)
        binding.dialogErrorCloseBtn.hide()
        binding.dialogErrorCallCenter.hide()
      }
      // Shows the same strings as ACCOUNT_NOT_ACTIVE but hides retry. It is the only branch that
      // calls show, making the close button visible again even if it was hidden on this binding.
      // The call center is left untouched.
      ApiError.CLIENT_BLOCKED -> {
        binding.titleText.text = context.getString(R.string.error_account_not_active)
        binding.dialogErrorContent.text = context.getString(R.string.error_account_not_active_message)
        binding.dialogErrorRetryBtn.hide()
        binding.dialogErrorCloseBtn.show()
      }
      else -> Unit
    }
  }
}
