/*
 * Runs the registration agreements screen, which connects RegisterAgreementsAdapter to the view
 * model. The adapter is created with the fragment. onCreate hands it the view model's accepted-id
 * set, reads the navigation argument, optionally starts migration and listens for results from the
 * marketing dialog. observeViewModel pushes each LiveData update into the adapter and redraws all
 * rows, and onViewCreated attaches the adapter to the list. Closing the screen ends registration
 * and shows an info dialog before navigating.
 */
package eu.cyrotix.ui.registration.userdata.agreements

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import eu.cyrotix.base.ui.analitics.logScreenReferrer
import eu.cyrotix.base.ui.core.InfoDialogBinder
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentRegisterAgreementsBinding
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.navigateSafely

class RegisterAgreementsFragment : BaseFragment<RegisterAgreementsViewModel, FragmentRegisterAgreementsBinding>(
    RegisterAgreementsViewModel::class
) {

    override val layoutId = R.layout.fragment_register_agreements
    override val themeColor = BaseColor.PRIMARY
    override val closeIconRes = R.drawable.ic_close_black
    override val isLeftIconVisible = false
    /** The view model as this screen's code reads it. */
    val model: RegisterAgreementsViewModel get() = viewModel
    fun isSkippable() = false

    /**
     * Checkbox changes recompute whether Next is enabled. Link taps open the URL with an
     * ACTION_VIEW intent.
     */
    val adapter = RegisterAgreementsAdapter({ model.updateNextEnabled() }) { url ->
        try {
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app can open the link; ignore
        }
    }

    override fun observeViewModel() {
        model.agreements.observe(this, Observer {
            adapter.agreements = it
            adapter.notifyDataSetChanged()
        })
        // The adapter gets the same set object that the view model holds, so checkbox edits go
        // straight into it.
        model.acceptedIds.observe(this, Observer {
            adapter.acceptedIds = it
            adapter.notifyDataSetChanged()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must already hold a set here, or the !! throws a NullPointerException.
        adapter.acceptedIds = model.acceptedIds.value!!
        // fromBundle throws if the proceedMigration argument is missing.
        model.isMarketingAllowed = RegisterAgreementsFragmentArgs.fromBundle(requireArguments()).proceedMigration
        // An account opened from the migration start is migrated first; the agreements then load again.
        if (model.isMarketingAllowed) model.migrate()

        // The marketing dialog sends a result on every switch toggle and on Next. true replaces
        // selectedIds with every agreement id, so agreements a, b and c give {a, b, c}. false
        // empties the set.
        setFragmentResultListener("AGREEMENTS_MARKETING") { requestKey, bundle ->
            if (requestKey == "AGREEMENTS_MARKETING") {
                when(bundle.getBoolean("AGREEMENTS_MARKETING_CHECKED")) {
                    false -> model.selectedIds.value?.clear()
                    else -> {
                        model.selectedIds.value?.clear()
                        model.selectedIds.value?.addAll(model.mutableAgreements.value?.map { it.id } ?: emptyList())
                    }
                }
                // Clearing and refilling edit the set in place, so the LiveData still holds the
                // same object. The reemit calls come after those edits, and then the Next state is
                // recomputed.
                model.reemit(model.selectedIds)
                model.reemit(model.mutableAgreements)
                model.updateNextEnabled()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter belongs to the fragment rather than the view, so it is kept when the view is
        // recreated.
        binding.agreementsRecycler.adapter = adapter
    }

    override fun navigateHome() {
        logScreenReferrer()
        // The info dialog is shown only from the callback given to endRegistrationProcess.
        model.endRegistrationProcess {
            InfoDialogBinder.showInfoDialog(
                AlertDialog.Builder(requireContext()),
                R.string.register_end_info_title,
                R.string.register_end_info_content,
                {
                    // Go home and drop everything above it if that works, otherwise continue to
                    // the map.
                    if (findNavController().navigateSafely(R.id.homeFragment)) {
                        findNavController().popBackStack(R.id.homeFragment, false)
                    } else {
                        model.dispatcher.goToMap()
                    }
                },
                2000L
            )
        }
    }
}
