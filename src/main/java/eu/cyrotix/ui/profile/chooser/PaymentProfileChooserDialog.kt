/*
 * Shows a bottom-sheet checkout where the user picks a profile type and a payment method before
 * paying for a ProductToBuy. onCreate reads the navigation arguments into the view model: the
 * product, the amount, the starting credit and several flags. It then starts profile loading and,
 * for most products, a balance request. onCreate runs before the view exists, so onViewCreated can
 * read viewModel.product to choose titles and labels. onViewCreated also sets up the tabs and the
 * payment-type list. A tab selection goes back to the view model through setProfiles, and a tap in
 * the list writes mutableSelectedPaymentType. observeViewModel links each LiveData of the view
 * model to an observer bound to this dialog.
 */
package eu.cyrotix.ui.profile.chooser

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import app.ui.clicks.ViewActionListener
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseBottomSheetDialog
import eu.cyrotix.ui.data.ProductToBuy
import eu.cyrotix.ui.databinding.DialogPaymentProfileChooserBinding
import eu.cyrotix.ui.menu.profileTypeFromCode
import s5.PaymentChooserObserver

class PaymentProfileChooserDialog : BaseBottomSheetDialog<PaymentProfileChooserViewModel, DialogPaymentProfileChooserBinding>(
    PaymentProfileChooserViewModel::class
) {

    override val layoutId: Int = R.layout.dialog_payment_profile_chooser
    /**
     * Lives on the dialog and not on the view, so the same adapter is reused when the view is
     * created again. It is null until the first onViewCreated.
     */
    var typesAdapter: PaymentTypeAdapter? = null

    /**
     * Each LiveData is observed with the dialog as its lifecycle owner, through a
     * PaymentChooserObserver built with the dialog and a different integer, 0 to 10.
     */
    override fun observeViewModel() {
        viewModel.paymentDetails.observe(this@PaymentProfileChooserDialog, PaymentChooserObserver(this@PaymentProfileChooserDialog, 0))
        viewModel.profileTypes.observe(this@PaymentProfileChooserDialog, PaymentChooserObserver(this@PaymentProfileChooserDialog, 2))
        viewModel.paymentTypes.observe(this@PaymentProfileChooserDialog, PaymentChooserObserver(this@PaymentProfileChooserDialog, 3))
        viewModel.total.observe(this@PaymentProfileChooserDialog, PaymentChooserObserver(this@PaymentProfileChooserDialog, 4))
        viewModel.canPay.observe(this@PaymentProfileChooserDialog, PaymentChooserObserver(this@PaymentProfileChooserDialog, 5))
        viewModel.balance.observe(this@PaymentProfileChooserDialog, PaymentChooserObserver(this@PaymentProfileChooserDialog, 6))
        viewModel.selectedProfileType.observe(this@PaymentProfileChooserDialog, PaymentChooserObserver(this@PaymentProfileChooserDialog, 7))
        viewModel.credit.observe(this@PaymentProfileChooserDialog, PaymentChooserObserver(this@PaymentProfileChooserDialog, 8))
        viewModel.selectedPaymentType.observe(this@PaymentProfileChooserDialog, PaymentChooserObserver(this@PaymentProfileChooserDialog, 9))
        viewModel.processing.observe(this@PaymentProfileChooserDialog, PaymentChooserObserver(this@PaymentProfileChooserDialog, 10))
        viewModel.subscriptionEmpty.observe(this@PaymentProfileChooserDialog, PaymentChooserObserver(this@PaymentProfileChooserDialog, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws IllegalStateException if the dialog was opened without
        // arguments.
        PaymentProfileChooserDialogArgs.fromBundle(requireArguments()).also { args ->
            val model = viewModel
            model.product = args.product
            model.amount = args.amount
            // The credit starts out equal to the full amount passed in.
            model.mutableCredit.value = args.amount
            model.initProfiles()
            // For Debt the TPay flag is left as it was. For any other product it is true only for
            // PrepaidOnlyTPay.
            if (model.product !is ProductToBuy.Debt) {
                model.mutableTPayAvailable.value = model.product is ProductToBuy.PrepaidOnlyTPay
            }
            // Rental and Reservation are compared by equality, as the when blocks below also match
            // them without is. The flag is false only for these two products.
            model.mutableIsProductPurchase.value =
                model.product != ProductToBuy.Rental && model.product != ProductToBuy.Reservation
            // Reads the selected profile type as it stands after initProfiles. Among the product
            // types matched below, payment starts enabled only for Rental, Reservation and
            // PrepaidOnlyTPay, and then only when the profile type is not CORPORATION.
            model.mutableCanPay.value = model.mutableSelectedProfileType.value != ProfileType.CORPORATION &&
                model.product !is ProductToBuy.Debt &&
                model.product !is ProductToBuy.Prepaid &&
                model.product !is ProductToBuy.Subscription &&
                model.product !is ProductToBuy.Bundle
            // A Debt checkout never requests the account balance.
            if (model.product !is ProductToBuy.Debt) {
                model.fetchAccountBalance()
            }
            if (args.product !is ProductToBuy.Debt && args.product !is ProductToBuy.Prepaid &&
                args.product !is ProductToBuy.Subscription && args.product !is ProductToBuy.Bundle
            ) {
                viewModel.fetchAccountBalance()
            }
            // Logged from onCreate, so the event fires each time the dialog is created.
            viewModel.trackEvent("u_begin_checkout")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val product = viewModel.product

        with(binding) {
            // This when is used as an expression, so it must cover every ProductToBuy subtype. A
            // new subtype needs a branch here and in the confirm label below. Both prepaid
            // variants share one title.
            phoneText.text = when (product) {
                is ProductToBuy.Prepaid -> getString(R.string.checkout_prepaid_title)
                is ProductToBuy.PrepaidOnlyTPay -> getString(R.string.checkout_prepaid_title)
                ProductToBuy.Rental -> getString(R.string.checkout_rental_title)
                ProductToBuy.Reservation -> getString(R.string.checkout_reservation_title)
                ProductToBuy.Subscription -> getString(R.string.checkout_subscription_title)
                is ProductToBuy.Debt -> getString(R.string.checkout_debt_title)
                is ProductToBuy.Bundle -> getString(R.string.checkout_bundle_title)
            }

            // Subscription uses the same button label as the two prepaid products.
            confirmButton.text = when (product) {
                is ProductToBuy.Prepaid -> getString(
                    R.string.prepaid_buy_and_pay
                )
                is ProductToBuy.PrepaidOnlyTPay -> getString(
                    R.string.prepaid_buy_and_pay
                )
                ProductToBuy.Rental -> getString(R.string.rent_and_pay_label)
                ProductToBuy.Reservation -> getString(R.string.reserve_and_pay_label)
                ProductToBuy.Subscription -> getString(
                    R.string.prepaid_buy_and_pay
                )
                is ProductToBuy.Debt -> getString(R.string.checkout_debt_pay_button_label)
                is ProductToBuy.Bundle -> getString(R.string.checkout_bundle_buy_and_pay)
            }

            // Tabs 1 and 2 are hidden, leaving only tab 0, which gets the private label. The other
            // two tabs still receive their labels.
            binding.tabs.getTabAt(2)?.view?.hide()
            binding.tabs.getTabAt(1)?.view?.hide()
            binding.tabs.getTabAt(0)?.text = context?.getString(R.string.menu_private)
            binding.tabs.getTabAt(1)?.text = context?.getString(R.string.menu_business)
            binding.tabs.getTabAt(2)?.text = context?.getString(R.string.menu_corporation_tab)

            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Maps the tab position to a profile type with profileTypeFromCode and then
                    // reloads the profiles for that type.
                    tab?.let { viewModel.setProfiles(profileTypeFromCode(it.position)) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })

            // Built only once. Its click callback stores the chosen type in the view model, which
            // pushes it to the selectedPaymentType observer.
            if (typesAdapter == null) {
                typesAdapter = PaymentTypeAdapter {
                    viewModel.mutableSelectedPaymentType.value = it
                }
            }
            // Restores the current selection before the adapter is attached, so a recreated view
            // shows the earlier choice.
            typesAdapter?.selectedType = viewModel.selectedPaymentType.value
            profileList.adapter = typesAdapter
            logoImage.setOnClickListener(ViewActionListener(this@PaymentProfileChooserDialog))
            initProfilesAdapter()

            // Reads the product from the arguments again. Bundle gets its own agreement text, and
            // every other product gets the shared one.
            emptyText.text = when (PaymentProfileChooserDialogArgs.fromBundle(requireArguments()).product) {
                is ProductToBuy.Bundle -> getString(R.string.checkout_agreement_info_bundle)
                else -> getString(R.string.checkout_agreement_info)
            }
        }
    }

    /**
     * Puts the payment options already loaded into the adapter of a new view.
     */
    private fun initProfilesAdapter() {
        // If paymentTypes has no value yet, orEmpty gives an empty list. notifyDataSetChanged then
        // redraws the whole list.
        typesAdapter?.items = viewModel.paymentTypes.value.orEmpty()
        typesAdapter?.notifyDataSetChanged()
    }
}
