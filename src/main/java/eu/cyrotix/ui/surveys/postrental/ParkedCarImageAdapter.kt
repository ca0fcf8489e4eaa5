/*
 * Backs a grid of parked-car photo files followed by one add-button cell, capped at ten cells in
 * all. The caller assigns images and keeps it current. The adapter only reads that list: delete
 * and add taps go back through the onDelete and onAdd callbacks instead of changing the list here.
 */
package eu.cyrotix.ui.surveys.postrental

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.databinding.ListParkedCarImageBinding
import eu.cyrotix.ui.databinding.ViewAddBtnBinding
import java.io.File
import kotlin.math.min

class ParkedCarImageAdapter(
    private val onDelete: (image: File) -> Unit,
    private val onAdd: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var images: MutableList<File> = mutableListOf()

    // the images followed by the add button, at most 10 cells
    override fun getItemCount(): Int = min(images.size + 1, 10)

    override fun getItemViewType(position: Int): Int {
        // The add cell is the one just past the last image; once the cap hides it, no position
        // equals images.size.
        if (position == images.size) return VIEW_TYPE_ADD
        return VIEW_TYPE_IMAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_IMAGE)
            return ImageViewHolder(
                ListParkedCarImageBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        return AddViewHolder(ViewAddBtnBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == images.size) {
            // The is checks leave a holder unbound, rather than throwing, when its type does not
            // match what the position expects.
            if (holder is AddViewHolder) {
                holder.binding.addBtn.setOnSafeClickListener {
                    onAdd.invoke()
                }
            }
        } else {
            if (holder is ImageViewHolder) {
                // The file is captured here so the delete callback receives the image this cell
                // showed when it was bound.
                val file = images[position]
                // Clips the image to the view's outline so it does not draw past the view's shape.
                holder.binding.parkedCarImage.clipToOutline = true
                holder.binding.parkedCarImage.setImageURI(Uri.fromFile(file))
                holder.binding.parkedCarDelete.setOnSafeClickListener {
                    onDelete.invoke(file)
                }
            }
        }

    }

    inner class ImageViewHolder(val binding: ListParkedCarImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AddViewHolder(val binding: ViewAddBtnBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val VIEW_TYPE_IMAGE = 0
        const val VIEW_TYPE_ADD = 1
    }
}
