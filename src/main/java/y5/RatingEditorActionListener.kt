/*
 * Handles the send key of the rating description field. When the IME reports a send action, it
 * posts the typed description with the fragment's location if one is known, then ends the rating
 * flow through the view model's dispatcher and the fragment.
 */
package y5

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import eu.cyrotix.ui.R
import eu.cyrotix.ui.rating.description.RatingDescriptionFragment
import eu.cyrotix.ui.rating.description.RatingDescriptionViewModel

class RatingEditorActionListener(private val fragment: RatingDescriptionFragment, private val action: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            fragment.location?.let { location ->
                fragment.sendSentEvent(
                    (fragment.viewModel as RatingDescriptionViewModel).mutableDescription.getValue(),
                    location.latitude,
                    location.longitude
                )
            }
            // Only action 4 leads to toRatingFinished with the face 4 drawable; any other value
            // calls finishRating.
            if (action == 4) {
                (fragment.viewModel as RatingDescriptionViewModel).dispatcher.toRatingFinished(R.drawable.ic_rating_face_4)
            } else
                (fragment.viewModel as RatingDescriptionViewModel).dispatcher.finishRating()

            fragment.finishRating()
            return true
        }
        return false
        }
    }
