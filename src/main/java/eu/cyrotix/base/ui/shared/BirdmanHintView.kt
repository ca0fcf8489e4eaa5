/*
 * A frame layout that inflates its own binding and shows a hint text, an optional title and an
 * icon image. Each of the three properties writes its value into the bound views inside its
 * setter, so the assignments made in init are what fill the views from the XML attributes. Icepick
 * saves the @State fields around the superclass state and restores them from it.
 */
package eu.cyrotix.base.ui.shared

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import eu.cyrotix.base.ui.R.styleable
import eu.cyrotix.base.ui.databinding.ViewBirdmanHintNewBinding
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import icepick.Icepick
import icepick.State

class BirdmanHintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Assigned in init before any property is set; every setter dereferences it, so the inflate
     * must stay first in init.
     */
    val binding: ViewBirdmanHintNewBinding

    @State
    var hint: String = ""
        set(value) {
            field = value
            binding.birdmanHintText.setText(field)
        }

    @State
    var title: String = ""
        set(value) {
            field = value
            binding.birdmanHintTitle.apply {
                setText(value)
                // An empty title hides the title view and any other value shows it, so an absent
                // title leaves no visible label.
                if (value.isEmpty()) hide() else show()
            }
        }

    @State
    var icon: Int? = R.drawable.ic_hint_birdman
        set(value) {
            field = value
            // Glide loads the resource id into the image view, replacing whatever the view showed
            // before.
            Glide.with(this)
                .load(field)
                .into(binding.birdmanHintImage)
        }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Icepick takes back its @State fields and hands the remaining parent state to the
        // superclass.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state))
    }

    override fun onSaveInstanceState(): Parcelable {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState())
    }

    init {
        binding = ViewBirdmanHintNewBinding.inflate(LayoutInflater.from(context), this, true)

        val hintId: Int =
            context.theme.obtainStyledAttributes(attrs, R.styleable.BirdmanHintView, 0, 0)
                .getResourceId(0, 0)

        // Without a resource at index 0 the setter never runs, so the text view keeps the text
        // from its layout.
        if (hintId != 0) hint = context.getString(hintId)

        val titleId: Int = context.theme.obtainStyledAttributes(attrs, R.styleable.BirdmanHintView, 0, 0)
            .getResourceId(2, 0)

        // Always assigned, so the setter runs and an absent title at index 2 hides the title view.
        title = if (titleId != 0) context.getString(titleId) else ""

        val iconId: Int = context.theme.obtainStyledAttributes(attrs, R.styleable.BirdmanHintView, 0, 0)
            .getResourceId(1, R.drawable.ic_hint_birdman)

        // Index 1 falls back to the default drawable, so an icon is always loaded.
        icon = iconId
    }

    /**
     * Loads straight into the image view without touching icon, so the saved state still holds the
     * previous icon id.
     */
    fun setIconDrawable(drawable: Drawable) {
        Glide.with(this)
            .asDrawable()
            .load(drawable)
            .into(binding.birdmanHintImage)
    }
}
