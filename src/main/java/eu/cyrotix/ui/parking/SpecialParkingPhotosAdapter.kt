/*
 * A grid adapter for photos given as strings that Glide loads as bitmaps. Each image tap passes
 * that image's string back to the click callback. Callers swap in a new list by assigning photos,
 * then must call notifyDataSetChanged, because the adapter never notifies itself.
 */
package eu.cyrotix.ui.parking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.databinding.ListSpecialParkingImageBinding

class SpecialParkingPhotosAdapter(
    private val onImageClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var photos = listOf<String>()

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        holder as ViewHolder
        val photo = photos[position]
        holder.binding.image.clipToOutline = true

        // Rebound on every bind, so a recycled view reports the photo now at this position.
        holder.binding.image.setOnSafeClickListener {
            onImageClick(photo)
        }

        // Glide is tied to the row's root view, and each bind starts a new load into the same
        // ImageView.
        Glide.with(holder.binding.root)
            .asBitmap()
            .load(photo)
            .into(holder.binding.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListSpecialParkingImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ListSpecialParkingImageBinding): RecyclerView.ViewHolder(binding.root)
}
