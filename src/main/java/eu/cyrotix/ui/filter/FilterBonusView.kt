/*
 * A FrameLayout that shows either a refuel or a wash bonus tile, chosen by XML attributes. Its
 * checked state is drawn as a blue-stroked border. Icepick writes the @State isChecked field into
 * the saved instance state and reads it back into the field on restore. setChecked is the path
 * that both stores the flag and updates the border.
 */
package eu.cyrotix.ui.filter

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import eu.cyrotix.ui.R
import eu.cyrotix.ui.R.styleable
import eu.cyrotix.ui.databinding.ViewFilterBonusBinding
import icepick.Icepick
import icepick.State

class FilterBonusView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

  val binding: ViewFilterBonusBinding = ViewFilterBonusBinding.inflate(LayoutInflater.from(context), this, true)

  @State @JvmField var isChecked: Boolean = false

  override fun onRestoreInstanceState(state: Parcelable) {
    // Icepick copies the saved fields back into this view and passes the remaining parent state to
    // super.
    super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state))
  }

  override fun onSaveInstanceState(): Parcelable? {
    return Icepick.saveInstanceState(this, super.onSaveInstanceState())
  }

  /**
   * Unchecking clears the background to null instead of switching to another drawable.
   */
  fun setChecked(checked: Boolean) {
    isChecked = checked
    binding.root.background = if (checked) {
      ContextCompat.getDrawable(context, R.drawable.bg_rectangle_blue_stroke)
    } else {
      null
    }
  }

  init {
    // If the isChecked attribute is absent it defaults to false, and setChecked applies the
    // matching border in the same step.
    setChecked(context.theme.obtainStyledAttributes(attrs, styleable.FilterBonusView, 0, 0).getBoolean(styleable.FilterBonusView_isChecked, false))
    // bonusType 0, which is also the default when the attribute is unset, selects refuel and 1
    // selects wash. Any other value leaves the texts and image as inflated.
    when (context.theme.obtainStyledAttributes(attrs, styleable.FilterBonusView, 0, 0).getInt(styleable.FilterBonusView_bonusType, 0)) {
      0 -> {
        binding.value.text = context.getString(R.string.filters_refuel)
        binding.name.text = context.getString(R.string.bonus_refuel_value)
        Glide.with(this)
          .load(R.drawable.ic_filter_bonus_refuel)
          .into(binding.aureola)
      }
      1 -> {
        binding.value.text = context.getString(R.string.filters_wash)
        binding.name.text = context.getString(R.string.bonus_wash_value)
        Glide.with(this)
          .load(R.drawable.ic_filter_bonus_wash)
          .into(binding.aureola)
      }
    }
  }
}
