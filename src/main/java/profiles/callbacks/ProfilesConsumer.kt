package profiles.callbacks

import eu.cyrotix.base.ui.utils.toFlagEmoji
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.ui.profile.ProfilesViewModel
import eu.cyrotix.ui.utils.PolishTaxUtils
import io.reactivex.functions.Consumer

/**
 * Mode 0 handles a saved business profile and 1 a save error. Mode 2 handles loaded profiles, and
 * any other mode a load error.
 */
class ProfilesConsumer(
        val viewModel: ProfilesViewModel,
        val mode: Int
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (mode) {
            0 -> {
                viewModel.refreshing.j(false)
                val profile = value as BusinessProfile
                // Must be checked before businessProfile is assigned below. Null means the profile
                // was just created, so its id must be non-null here.
                if (viewModel.businessProfile == null) {
                    viewModel.dispatcher.navigateToTab(R.id.profilesFragment, profile.id!!)
                } else {
                    viewModel.dispatcher.navigateToQrScanner()
                }
                viewModel.businessProfile = profile
                viewModel.refreshState()
            }
            1 -> {
                viewModel.refreshing.j(false)
                val throwable = value as Throwable
                viewModel.showError(throwable, { viewModel.onSaveClick() }, null)
            }
            2 -> {
                val profiles = value as Profiles
                val privateProfile = profiles.privateProfile
                // A missing private profile throws here. It then never reaches the error branch of
                // this consumer.
                viewModel.firstName.j(privateProfile!!.firstName)
                viewModel.lastName.j(privateProfile.lastName)
                // An address without a country falls back to "PL".
                val country = viewModel.countriesRepository.getCountryByCode(privateProfile.address.country
                        ?: "PL")
                viewModel.countryCode.j(country.code)
                viewModel.countryName.j(country.code.toFlagEmoji() + " " + country.code + " - " + country.displayName)
                viewModel.flatNumber.j(privateProfile.address.flatNumber ?: "")
                viewModel.city.j(privateProfile.address.city ?: "")
                viewModel.street.j(privateProfile.address.street ?: "")
                viewModel.streetNumber.j(privateProfile.address.streetNumber ?: "")
                viewModel.zipCode.j(privateProfile.address.zipCode ?: "")
                val businessProfile = profiles.businessProfile
                if (businessProfile == null) {
                    viewModel.hasBusiness.j(false)
                    viewModel.selectCountry("PL", false)
                } else {
                    viewModel.hasBusiness.j(true)
                    viewModel.businessProfile = businessProfile
                    viewModel.selectCountry(businessProfile.address.country ?: "PL", false)
                    viewModel.businessFlatNumber.j(businessProfile.address.flatNumber
                            ?: "")
                    viewModel.businessStreet.j(businessProfile.address.street ?: "")
                    viewModel.businessStreetNumber.j(businessProfile.address.streetNumber
                            ?: "")
                    viewModel.businessZip.j(businessProfile.address.zipCode ?: "")
                    viewModel.businessCity.j(businessProfile.address.city ?: "")
                    viewModel.businessName.j(businessProfile.name)
                    viewModel.hasName.j(businessProfile.name.isNotEmpty())
                    viewModel.hasCity.j(!businessProfile.address.city.isNullOrEmpty())
                    viewModel.hasStreet.j(!businessProfile.address.street.isNullOrEmpty())
                    viewModel.hasStreetNumber.j(!businessProfile.address.streetNumber.isNullOrEmpty())
                    viewModel.hasFlatNumber.j(!businessProfile.address.flatNumber.isNullOrEmpty())
                    viewModel.hasZip.j(!businessProfile.address.zipCode.isNullOrEmpty())
                    // Set before the tax number is written and before its observer is attached.
                    // The first validation of a loaded Polish number then keeps the loaded fields
                    // instead of overwriting them.
                    if (PolishTaxUtils.isValid(businessProfile.taxNumber) && viewModel.country.value == "PL") {
                        viewModel.pendingCheck = 1
                    }
                    viewModel.taxNumber.j(businessProfile.taxNumber)

                    viewModel.refreshState()
                }
                // Observers are attached only after the loaded values are written. The mode
                // numbers match the branches in ProfilesObserver.
                viewModel.taxNumber.f(ProfilesObserver(viewModel, 0))
                viewModel.businessName.f(ProfilesObserver(viewModel, 1))
                viewModel.businessStreet.f(ProfilesObserver(viewModel, 2))
                viewModel.businessStreetNumber.f(ProfilesObserver(viewModel, 3))
                viewModel.businessCity.f(ProfilesObserver(viewModel, 4))
                viewModel.businessZip.f(ProfilesObserver(viewModel, 5))
                viewModel.businessFlatNumber.f(ProfilesObserver(viewModel, 6))
                // Loading ends only after both profiles are applied and observers attached.
                viewModel.loading.j(false)
            }
            else -> {
                val throwable = value as Throwable
                // Retry reloads the profiles. Dismissing returns to the QR scanner.
                viewModel.showError(throwable, { viewModel.getProfiles() }, viewModel.dispatcher::navigateToQrScanner)
            }
        }
    }
}
