/*
 * Binds a list of agreements to checkbox rows and keeps the owner's selection set in step with the
 * checkboxes. The owner assigns agreements and selectedIds and then redraws the list. Each toggle
 * adds or removes the agreement id in that same set and then runs onAgreementChange, so the owner
 * reads the selection straight from the set.
 */
package eu.cyrotix.ui.settings.agreements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.domain.models.Agreement
import eu.cyrotix.ui.databinding.ListAgreementsBinding

class AgreementsAdapter internal constructor(val onAgreementChange: () -> Unit, val onUrlClick: (String) -> Unit) :
    RecyclerView.Adapter<AgreementsAdapter.ViewHolder>() {
  var agreements = emptyList<Agreement>()
  var selectedIds: MutableSet<String> = mutableSetOf()

  override fun getItemCount() = agreements.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val agreement = agreements[position]

    with(holder.binding) {
      // Clearing the listener first stops the isChecked assignment below from running the previous
      // binding's listener and changing selectedIds.
      checkbox.setOnCheckedChangeListener(null)
      checkbox.isChecked = selectedIds.contains(agreement.id)
      // A required agreement described as Terms shows as *Terms.
      descriptionView.text = if (agreement.required) "*${agreement.description}" else agreement.description
      seeMoreButton.isGone = agreement.fullAgreementUrl.isNullOrEmpty()
      seeMoreButton.setOnClickListener {
        onUrlClick(agreement.fullAgreementUrl.orEmpty())
      }
      checkbox.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) selectedIds.add(agreement.id) else selectedIds.remove(agreement.id)
        onAgreementChange()
      }
      // Only required rows switch between the checkbox and the padlock: an accepted one shows the
      // checkbox, and an unaccepted one shows the padlock in its place.
      if (agreement.required) {
        if (selectedIds.contains(agreement.id)) {
          padlockIcon.hide()
          checkbox.show()
        } else {
          checkbox.hide()
          padlockIcon.show()
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = ListAgreementsBinding.inflate(inflater, parent, false)
    return ViewHolder(binding)
  }

  // Every position has its own view type, so a holder is never reused for another row
  override fun getItemViewType(position: Int) = position

  override fun getItemId(position: Int) = position.toLong()

  inner class ViewHolder(val binding: ListAgreementsBinding) : RecyclerView.ViewHolder(binding.root)
}
