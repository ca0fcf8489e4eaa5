/*
 * Holds the state of the payment profile chooser: the loaded profiles, the chosen profile type,
 * the payment options derived from it, and flags the dialog reads. Each mutable field is paired
 * with a read-only LiveData made by a cast, not a copy, so a write to one reaches observers of the
 * other. fetchAccountBalance and initProfiles subscribe to repository streams on the main thread
 * and pass the results to PaymentChooserConsumer instances. setProfiles then rebuilds the option
 * list from profiles.value for one type. product must be assigned before setProfiles or trackEvent
 * runs, because both read it.
 */
package eu.cyrotix.ui.profile.chooser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norrovio.lib.AmMonitor
import com.norrovio.lib.AmProperties
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.domain.models.CorporationProfile
import eu.cyrotix.domain.models.Profile
import eu.cyrotix.domain.repos.PrepaidRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.data.ProductToBuy
import eu.cyrotix.ui.data.getName
import eu.cyrotix.ui.navigation.NavigationDispatcher

import io.reactivex.android.schedulers.AndroidSchedulers

import s5.PaymentChooserConsumer

class PaymentProfileChooserViewModel(
    val profilesRepository: ProfilesRepository,
    private val prepaidRepository: PrepaidRepository,
    private val salesManago: AmMonitor,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    val selectedProfile = MutableLiveData<Profile>()
    val profiles = MutableLiveData<List<Profile>>()
    val mutableProfileTypes = MutableLiveData<List<ProfileType>>()
    val profileTypes = mutableProfileTypes as LiveData<List<ProfileType>>
    val mutablePaymentTypes = MutableLiveData<List<PaymentType>>()
    val paymentTypes = mutablePaymentTypes as LiveData<List<PaymentType>>

    val mutableSelectedPaymentType = MutableLiveData<PaymentType>()
    val selectedPaymentType = mutableSelectedPaymentType as LiveData<PaymentType>

    val mutableSelectedProfileType = MutableLiveData<ProfileType>()
    val selectedProfileType = mutableSelectedProfileType as LiveData<ProfileType>

    val mutablePaymentDetails = MutableLiveData<PaymentDetails>()
    val paymentDetails = mutablePaymentDetails as LiveData<PaymentDetails>
    val mutableCanPay = MutableLiveData(false)
    val canPay = mutableCanPay as LiveData<Boolean>

    /**
     * Set while a reservation or rental is paid from a low balance (prepaid and bonus under 2000).
     */
    val mutableLoading = MutableLiveData(false)

    val mutableHasDebtOption = MutableLiveData(false)

    /**
     * False only for Rental and Reservation (set by the dialog).
     */
    val mutableIsProductPurchase = MutableLiveData(false)

    val mutableBalance = MutableLiveData(0L)
    val balance = mutableBalance as LiveData<Long>

    val mutableTotal = MutableLiveData(0L)
    val total = mutableTotal as LiveData<Long>

    val mutableCredit = MutableLiveData(0L)
    val credit = mutableCredit as LiveData<Long>

    val mutableProcessing = MutableLiveData(false)
    val processing = mutableProcessing as LiveData<Boolean>

    val mutableTPayAvailable = MutableLiveData(false)
    val tPayAvailable = mutableTPayAvailable as LiveData<Boolean>

    val mutableSubscriptionEmpty = MutableLiveData<Boolean>()
    val subscriptionEmpty = mutableSubscriptionEmpty as LiveData<Boolean>

    /**
     * Only trackEvent reads this, and it divides the value by 100 before sending it.
     */
    var amount = 0L
    /**
     * As a lateinit property, it throws if read before it is assigned. The getter gets a different
     * JVM name because the getProduct function below would otherwise clash with the generated
     * getter.
     */
    @get:JvmName("currentProduct") lateinit var product: ProductToBuy

    fun getProduct() = product


    fun fetchAccountBalance() {
        refreshing.value = true
        // The two consumers handle the balance result on the main thread: number 0 is the success
        // handler and number 1 the error handler.
        disposables.addDisposable(with(prepaidRepository) {
            getAccountBalances()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    PaymentChooserConsumer(this@PaymentProfileChooserViewModel, 0),
                    PaymentChooserConsumer(this@PaymentProfileChooserViewModel, 1)
                )
        })
    }

    fun initProfiles() {
        // Consumers 2 and 3 receive the profile stream's values and its error on the main thread.
        disposables.addDisposable(profilesRepository.observeProfiles()
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                PaymentChooserConsumer(this, 2),
                PaymentChooserConsumer(this, 3)
            ))
    }

    fun setProfiles(type: ProfileType) {
        mutableSelectedProfileType.value = type

        // first() needs at least one profile of the given type in profiles.value. If there is
        // none, or profiles is unset, it throws NoSuchElementException.
        selectedProfile.value = profiles.value?.filter { it.type == type }.orEmpty().first()
        val paymentTypes = mutableListOf<PaymentType>()
        when (type) {
            // PRIVATE and BUSINESS build one shared option list from profiles of both types, so
            // switching between them offers the same cards.
            ProfileType.PRIVATE, ProfileType.BUSINESS -> {
                profiles.value?.filter {
                    it.type == ProfileType.PRIVATE || it.type == ProfileType.BUSINESS
                }?.forEach {
                    val paymentProfile = it.paymentProfile
                    // Each profile's main card is added first, and any paymentProfileId already
                    // listed is skipped. A card shared by two profiles therefore appears once,
                    // tagged with the type of the first profile that had it.
                    if (paymentProfile != null && !paymentTypes.filterIsInstance<PaymentType.Card>()
                            .any { s -> s.paymentProfileId == paymentProfile.paymentProfileId }
                    )
                        paymentTypes += PaymentType.Card(
                            paymentProfile.last4,
                            paymentProfile.paymentProfileId,
                            paymentProfile.company,
                            it.type
                        )
                }
                profiles.value?.filter {
                    it.type == ProfileType.PRIVATE || it.type == ProfileType.BUSINESS
                }?.forEach { profile ->

                    profile.paymentProfiles.forEach {
                        if (!paymentTypes.filterIsInstance<PaymentType.Card>()
                                .any { s -> s.paymentProfileId == it.paymentProfileId }
                        )
                            paymentTypes += PaymentType.Card(
                                it.last4,
                                it.paymentProfileId,
                                it.company,
                                profile.type
                            )
                    }
                }
                // TPay goes last, only when it is available, and never for Subscription or Bundle
                // products.
                if (mutableTPayAvailable.value == true && getProduct() !is ProductToBuy.Subscription && getProduct() !is ProductToBuy.Bundle) paymentTypes += PaymentType.TPay
            }

            ProfileType.CORPORATION -> profiles.value?.filter { it.type == ProfileType.CORPORATION }
                ?.forEach {
                    // The cast assumes every CORPORATION profile is a CorporationProfile. Only
                    // those whose driver and corporation are both ACTIVE become options.
                    val profile = (it as CorporationProfile)
                    if (profile.driverStatus == CorporationProfile.DriverStatus.ACTIVE && profile.corporationStatus == CorporationProfile.CorporationStatus.ACTIVE)
                        paymentTypes += PaymentType.Corporation(
                            profile.corporationName,
                            profile.corporateProfileId
                        )
                }
        }
        // The first option is preselected; an empty list leaves the selection null.
        mutableSelectedPaymentType.value = paymentTypes.firstOrNull()
        mutablePaymentTypes.value = paymentTypes

        // This is true only when a Subscription or Bundle product has no payment option at all.
        mutableSubscriptionEmpty.value =
            (getProduct() is ProductToBuy.Subscription || getProduct() is ProductToBuy.Bundle) && mutablePaymentTypes.value.isNullOrEmpty()

        // For example, a PRIVATE profile buying a Debt product gives false, and any CORPORATION
        // choice gives false whatever the product.
        mutableCanPay.value =
            type != ProfileType.CORPORATION && getProduct() !is ProductToBuy.Debt && getProduct() !is ProductToBuy.Prepaid && getProduct() !is ProductToBuy.Subscription && getProduct() !is ProductToBuy.Bundle
        if (mutableCanPay.value == true) {
            mutableTotal.reemit()
            mutableBalance.reemit()
        }


    }

    fun trackEvent(event: String) {
        // Only PrepaidOnlyTPay, Prepaid, Subscription and Bundle products are tracked; for any
        // other product the method returns without sending.
        if (getProduct() !is ProductToBuy.PrepaidOnlyTPay && getProduct() !is ProductToBuy.Prepaid && getProduct() !is ProductToBuy.Subscription && getProduct() !is ProductToBuy.Bundle) return
        salesManago.eventCustom(
            event,
            AmProperties().apply {
                // For example, an amount of 2599 is sent as the value 25.99.
                addProperty("value", amount / 100.0)
                addProperty("product_name", getProduct().getName())
            }
        )
    }
}
