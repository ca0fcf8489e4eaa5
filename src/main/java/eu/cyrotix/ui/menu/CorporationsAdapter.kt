/*
 * Shows corporation profiles as a list of radio buttons and checks the row whose id equals
 * selectedId. A tap reports that row's profile id through onClickListener. The adapter never
 * changes selectedId and never calls notify itself. Callers that set corporations or selectedId
 * must refresh the list so that rows rebind.
 */
package eu.cyrotix.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.CorporationProfile
import eu.cyrotix.ui.databinding.ViewCorporationItemBinding

class CorporationsAdapter(
    val onClickListener: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var corporations: List<CorporationProfile> = listOf()
    var selectedId: String? = null

    override fun getItemCount() = corporations.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder. Any other holder
        // type would throw a ClassCastException here.
        holder as ViewHolder
        val corporation = corporations[position]
        with(holder.binding) {
            radioButton.text = corporation.corporationName
            // A null selectedId matches no row, so nothing is checked.
            radioButton.isChecked = this@CorporationsAdapter.selectedId == corporation.corporateProfileId
            // The listener is replaced on every bind, so a recycled row reports its current
            // corporation's id rather than an earlier one.
            radioButton.setOnClickListener {
                onClickListener(corporation.corporateProfileId)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ViewCorporationItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_corporation_item,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ViewCorporationItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
