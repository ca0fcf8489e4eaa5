/*
 * Shows every DeleteAccountReason enum constant as one clickable row, in declaration order, and
 * passes the tapped constant to the callback supplied by the owner. Rows are created in
 * onCreateViewHolder and filled in onBindViewHolder, which uses the adapter position to pick the
 * constant.
 */
package eu.cyrotix.ui.deletion.reason

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.domain.models.DeleteAccountReason
import eu.cyrotix.ui.databinding.ListDeletionAccountReasonBinding
import eu.cyrotix.ui.utils.getReasonStringRes

class DeleteReasonAdapter(
    private val onClickListener: (DeleteAccountReason) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = DeleteAccountReason.values().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder only ever creates this ViewHolder
        // type.
        holder as ViewHolder
        val reason = DeleteAccountReason.values()[position]
        holder.apply {
            // The listener is set again on every bind so that a recycled row reports the reason it
            // now shows. For example, position 2 reports values()[2].
            binding.reasonText.setOnSafeClickListener {
                onClickListener.invoke(reason)
            }
            binding.reasonText.text = binding.root.context.getString(reason.getReasonStringRes())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListDeletionAccountReasonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ListDeletionAccountReasonBinding): RecyclerView.ViewHolder(binding.root)
}
