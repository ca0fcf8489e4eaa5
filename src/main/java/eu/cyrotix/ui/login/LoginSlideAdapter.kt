/*
 * Supplies one pager page per LoginSlide value and loads each slide's image with Glide. While
 * loginState is INPUT, the image is tinted black through a colour filter. Changing loginState does
 * not rebind pages that are already bound; they keep their look until the adapter rebinds them.
 */
package eu.cyrotix.ui.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import eu.cyrotix.ui.R
import eu.cyrotix.ui.data.LoginSlide
import eu.cyrotix.ui.databinding.ListLoginSlideBinding
import jp.wasabeef.glide.transformations.ColorFilterTransformation

class LoginSlideAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var loginState: LoginViewModel.LoginState = LoginViewModel.LoginState.IDLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ListLoginSlideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).run {
            val item = LoginSlide.values()[position]
            Glide.with(binding.root)
                .load(item.image)
                .run {
                    // In INPUT the request gets a black ColorFilterTransformation; any other state
                    // returns the builder unchanged, so the image shows as is.
                    if (loginState == LoginViewModel.LoginState.INPUT) {
                        apply(
                            RequestOptions().transform(
                                ColorFilterTransformation(
                                    ContextCompat.getColor(binding.root.context, R.color.black)
                                )
                            )
                        )
                    } else {
                        this
                    }
                }
                .into(binding.loginSlideImage)
        }
    }

    /**
     * This is the same count the fragment relies on when it indexes slides by page position.
     */
    override fun getItemCount(): Int = LoginSlide.values().size

    inner class ViewHolder(val binding: ListLoginSlideBinding) :
        RecyclerView.ViewHolder(binding.root)
}
