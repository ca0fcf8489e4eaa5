/*
 * Binds the rating-stars layout to a RatingStarsViewModel in both directions. executeBindings
 * pushes the view model's rating live data into the rating bar, the rate button's enabled state
 * and the content container's visibility, and ratingChangeListener writes the bar's rating back
 * into that same live data. A long of dirty bits records what changed, and setVariable,
 * onFieldChange and invalidateAll only set bits and request a rebind. executeBindings then clears
 * the bits under the lock and redraws only the parts they cover.
 */
package eu.cyrotix.ui.databinding

import app.databinding.RatingBarChangeAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import eu.cyrotix.ui.R
import eu.cyrotix.ui.binding.Converters
import eu.cyrotix.ui.rating.stars.RatingStarsViewModel

/**
 * The 1 passed to the base is the number of observed fields, matching the single local field id 0
 * handled in onFieldChange.
 */
class FragmentRatingStarsBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentRatingStarsBinding(component, view, 1,
        os[8] as ImageView?, os[4] as ImageView?, os[7] as TextView?, os[6] as TextView?, os[3] as Button?, os[1] as RatingBar?, os[5] as TextView?) {
    // Writes the rating bar value back into the view model
    val ratingChangeListener: InverseBindingListener = object : InverseBindingListener {
        // With no view model or no live data the new rating is dropped, so nothing reaches a model
        // before setVariable has run.
        override fun onChange() {
            val bar = ratingBar
            val rating = bar.rating
            val model = mViewModel
            if (model != null) {
                val ratingLiveData: MutableLiveData<Float>? = model.ratingLiveData
                if (ratingLiveData != null) {
                    ratingLiveData.value = rating
                }
            }
        }
    }
    /**
     * Bit 1 means the rating live data changed, 2 a replaced view model and 4 a full rebind. The
     * -1 start value holds only until init sets 4.
     */
    var dirtyFlags = -1L
    val content: LinearLayout

    /**
     * mapBindings fills a 9-slot array, taking slots 4 to 8 from sViewsWithIds, and hands it to
     * the private constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds))

    /**
     * Clears the bound views' tags, stores this binding on the root view, and schedules a first
     * full bind with bit 4.
     */
    init {
        (os[0] as LinearLayout).setTag(null)
        content = os[2] as LinearLayout
        content.setTag(null)
        rateButton.setTag(null)
        ratingBar.setTag(null)
        view.setTag(R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {

        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelRatingLiveData(obj as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelRatingLiveData(ViewModelRatingLiveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        // A fieldId of 0 means the observed value changed, so bit 1 makes the next bind read the
        // rating again.
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {

        var variableSet = true
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            mViewModel = variable as RatingStarsViewModel?
            synchronized(this) { dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        // The flags are read and cleared in one locked step, so a change arriving during the bind
        // sets new bits for the next pass.
        val dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val model = mViewModel
        // Bits 1, 2 and 4 all affect the rating. For example, after setVariable dirty is 2, and 7
        // and 2 gives 2, so the live data is fetched again.
        val ratingDirty = 7L and dirty
        val rating: Float
        val rateEnabled: Boolean
        val contentVisibility: Int
        if (ratingDirty != 0L) {
            val ratingLiveData: LiveData<Float>? = if (model != null) model.ratingLiveData else null
            // Re-registering under id 0 moves the observer to the current model's live data, or
            // removes it when that is null.
            updateLiveDataRegistration(0, ratingLiveData)
            val ratingValue: Float? = ratingLiveData?.value
            // A null model, live data or value all become 0, which leaves the button disabled
            // because 0 > 0 is false.
            rating = ratingValue ?: 0.0f
            rateEnabled = rating > 0.0f
            contentVisibility = Converters.goneIfFalse(rating == 0.0f)
        } else {
            rating = 0.0f
            contentVisibility = 0
            rateEnabled = false
        }
        if (ratingDirty != 0L) {
            content.setVisibility(contentVisibility)
            rateButton.setEnabled(rateEnabled)
            val bar = ratingBar
            // Writing only a different value keeps the bar and ratingChangeListener from passing
            // the same rating back and forth.
            if (bar.rating != rating) {
                bar.rating = rating
            }
        }
        // The listener is attached only on a full rebind (bit 4), since it reads mViewModel when
        // it fires.
        if ((dirty and 4L) != 0L) {
            val bar = ratingBar
            val listener = ratingChangeListener
            if (listener == null) {
                bar.setOnRatingBarChangeListener(null)
            } else {
                bar.setOnRatingBarChangeListener(RatingBarChangeAdapter(null, listener))
            }
        }

    }

    companion object {
        /**
         * The slot numbers here must match the casts passed to the base constructor.
         */
        val sViewsWithIds: SparseIntArray? = {
            val _sViewsWithIds = SparseIntArray()
            _sViewsWithIds.put(R.id.ratingFace, 4)
            _sViewsWithIds.put(R.id.ratingStarsTitle, 5)
            _sViewsWithIds.put(R.id.ratingStarsContent, 6)
            _sViewsWithIds.put(R.id.ratingRateInfo, 7)
            _sViewsWithIds.put(R.id.arrowImage, 8)
            _sViewsWithIds
        }()
    }

    /**
     * Bit 4 alone still covers the rating block, because 7 and 4 is non-zero.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 4L }
        requestRebind()
    }
}
