/*
 * Handles the results of saving and loading profiles for the profiles view model, with each mode
 * casting value to the type it expects. Modes 0 and 1 are the save success and failure paths, mode
 * 2 fills the private and business fields from loaded Profiles, and any other mode reports a load
 * failure. Loading registers the field observers only after the fields are populated.
 */
package profiles.callbacks

import eu.cyrotix.base.ui.utils.toFlagEmoji
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.ui.profile.ProfilesViewModel
import eu.cyrotix.ui.utils.PolishTaxUtils
import io.reactivex.functions.Consumer

class ProfilesConsumer(
        val viewModel: ProfilesViewModel,
        val mode: Int
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (mode) {
            0 -> {
                viewModel.refreshing.setValue(false)
                val profile = value as BusinessProfile
                // The null check must run before businessProfile is assigned below: a first save,
                // with no business profile yet, opens the prompt to add a business card for the
                // new profile id, while saving an existing one just navigates back.
                if (viewModel.businessProfile == null) {
                    viewModel.dispatcher.toAskForAddBusinessCard(R.id.profilesFragment, profile.id!!)
                } else {
                    viewModel.dispatcher.navigateBack()
                }
                viewModel.businessProfile = profile
                viewModel.refreshState()
            }
            1 -> {
                viewModel.refreshing.setValue(false)
                val throwable = value as Throwable
                // Retry calls onSaveClick again.
                viewModel.showError(throwable, { viewModel.onSaveClick() }, null)
            }
            2 -> {
                val profiles = value as Profiles
                val privateProfile = profiles.privateProfile
                // Null address parts of the private profile become empty strings, and a null
                // country falls back to PL before the repository lookup.
                viewModel.firstName.setValue(privateProfile!!.firstName)
                viewModel.lastName.setValue(privateProfile.lastName)
                val country = viewModel.countriesRepository.getCountryByCode(privateProfile.address.country
                        ?: "PL")
                viewModel.countryCode.setValue(country.code)
                // Combines flag, code and name: a code of PL gives the PL flag emoji followed by
                // "PL - " and the country's display name.
                viewModel.countryName.setValue(country.code.toFlagEmoji() + " " + country.code + " - " + country.displayName)
                viewModel.flatNumber.setValue(privateProfile.address.flatNumber ?: "")
                viewModel.city.setValue(privateProfile.address.city ?: "")
                viewModel.street.setValue(privateProfile.address.street ?: "")
                viewModel.streetNumber.setValue(privateProfile.address.streetNumber ?: "")
                viewModel.zipCode.setValue(privateProfile.address.zipCode ?: "")
                val businessProfile = profiles.businessProfile
                // Without a business profile, only the country selection is defaulted to PL, and
                // the business fields keep whatever they held.
                if (businessProfile == null) {
                    viewModel.hasBusiness.setValue(false)
                    viewModel.selectCountry("PL", false)
                } else {
                    viewModel.hasBusiness.setValue(true)
                    viewModel.businessProfile = businessProfile
                    viewModel.selectCountry(businessProfile.address.country ?: "PL", false)
                    viewModel.businessFlatNumber.setValue(businessProfile.address.flatNumber
                            ?: "")
                    viewModel.businessStreet.setValue(businessProfile.address.street ?: "")
                    viewModel.businessStreetNumber.setValue(businessProfile.address.streetNumber
                            ?: "")
                    viewModel.businessZip.setValue(businessProfile.address.zipCode ?: "")
                    viewModel.businessCity.setValue(businessProfile.address.city ?: "")
                    viewModel.businessName.setValue(businessProfile.name)
                    viewModel.hasName.setValue(businessProfile.name.isNotEmpty())
                    viewModel.hasCity.setValue(!businessProfile.address.city.isNullOrEmpty())
                    viewModel.hasStreet.setValue(!businessProfile.address.street.isNullOrEmpty())
                    viewModel.hasStreetNumber.setValue(!businessProfile.address.streetNumber.isNullOrEmpty())
                    viewModel.hasFlatNumber.setValue(!businessProfile.address.flatNumber.isNullOrEmpty())
                    viewModel.hasZip.setValue(!businessProfile.address.zipCode.isNullOrEmpty())
                    // pendingCheck is armed before taxNumber is set and before its observer
                    // exists, so when the tax observer registered below sees the loaded number and
                    // triggers an autofill, it passes keepExisting true and leaves the stored
                    // business data in place; the country read here is the value after
                    // selectCountry ran.
                    if (PolishTaxUtils.isValidTaxNumber(businessProfile.taxNumber) && viewModel.country.value == "PL") {
                        viewModel.pendingCheck = 1
                    }
                    viewModel.taxNumber.setValue(businessProfile.taxNumber)

                    viewModel.refreshState()
                }
                // observeForever hands each field's current value to the new observer at once, so
                // registering after the fields are filled runs the tax check and refreshState on
                // the loaded data.
                viewModel.taxNumber.observeForever(ProfilesObserver(viewModel, 0))
                viewModel.businessName.observeForever(ProfilesObserver(viewModel, 1))
                viewModel.businessStreet.observeForever(ProfilesObserver(viewModel, 2))
                viewModel.businessStreetNumber.observeForever(ProfilesObserver(viewModel, 3))
                viewModel.businessCity.observeForever(ProfilesObserver(viewModel, 4))
                viewModel.businessZip.observeForever(ProfilesObserver(viewModel, 5))
                viewModel.businessFlatNumber.observeForever(ProfilesObserver(viewModel, 6))
                // Loading is cleared only after the fields and observers are in place.
                viewModel.loading.setValue(false)
            }
            else -> {
                val throwable = value as Throwable
                // Retry reloads the profiles. Dismissing goes back.
                viewModel.showError(throwable, { viewModel.getProfiles() }, viewModel.dispatcher::navigateBack)
            }
        }
    }
}
