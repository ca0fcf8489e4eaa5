/*
 * Shows the agreements screen by handing the view model's agreement list and accepted-id set to
 * the adapter. Each toggle asks the view model to recheck canSave, and links to the full agreement
 * open in another app. Both LiveData observers replace the adapter's data and redraw the whole
 * list.
 */
package eu.cyrotix.ui.settings.agreements

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentAgreementsBinding
import eu.cyrotix.ui.utils.BaseColor

class AgreementsFragment : BaseFragment<AgreementsViewModel, FragmentAgreementsBinding>(AgreementsViewModel::class) {

    override val layoutId = R.layout.fragment_agreements
    override val themeColor = BaseColor.PRIMARY
    override val closeIconRes = R.drawable.ic_close_black

    /**
     * The lambdas read viewModel only when a row is toggled or a link is tapped, not when the
     * adapter is built.
     */
    val adapter = AgreementsAdapter({ viewModel.updateCanSave() }, { url ->
        try {
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No application can open the link
        }
    })

    override fun observeViewModel() {
        with(viewModel) {
            agreements.observe(this@AgreementsFragment, Observer {
                adapter.agreements = it
                adapter.notifyDataSetChanged()
            })
            acceptedIds.observe(this@AgreementsFragment, Observer {
                // The adapter gets the same set instance the view model holds, so toggles change
                // the view model's selection in place.
                adapter.selectedIds = it
                adapter.notifyDataSetChanged()
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // acceptedIds starts as an empty set in the view model, so it already has a value before
        // any data arrives.
        adapter.selectedIds = viewModel.acceptedIds.value!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            agreementsList.adapter = adapter
        }
        // Fills the list with whatever the view model already holds; the observer redraws once new
        // data arrives.
        adapter.agreements = viewModel.agreements.value.orEmpty()
    }

    override fun navigateHome() {
        // Sends an empty "POP_TO_MAP" result before going back to the map.
        setFragmentResult("POP_TO_MAP", bundleOf())
        viewModel.dispatcher.popBackToMap()
    }
}
