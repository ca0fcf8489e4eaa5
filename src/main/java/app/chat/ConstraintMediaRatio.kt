/*
 * Sets a view's aspect ratio inside its ConstraintLayout container from a MediaRatio, written as a
 * "width:height" string. The view's constraint is looked up by its id, so the view needs an id
 * within that container.
 */
package app.chat

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.gallery.MediaRatio
import app.gallery.MediaRatio.CustomMediaRatio
import app.gallery.MediaRatio.LandscapeMediaRatio
import app.gallery.MediaRatio.SquareMediaRatio

internal fun View.applyMediaRatio(
    mediaRatio: MediaRatio,
    containerConstraintLayout: ConstraintLayout
) {
    // CustomMediaRatio(640, 480) gives "640:480"; square and landscape use fixed strings.
    val ratio = when (mediaRatio) {
        SquareMediaRatio -> "1:1"
        LandscapeMediaRatio -> "1.91:1"
        is CustomMediaRatio -> "${mediaRatio.width}:${mediaRatio.height}"
    }
    // Cloning first keeps the constraints of every other child, so only this view's dimensionRatio
    // changes before applyTo writes the set back.
    ConstraintSet()
        .apply { clone(containerConstraintLayout) }
        .apply {
            getConstraint(this@applyMediaRatio.id)
                .layout
                .dimensionRatio = ratio
        }
        .apply { applyTo(containerConstraintLayout) }
        .apply { containerConstraintLayout.setConstraintSet(null) }
    containerConstraintLayout.requestLayout()
}
