/*
 * Click listener that holds a VideoThumbnailView and a type code; every click, whatever the code,
 * invokes that view's onPlayVideoAction callback.
 */
package app.ui.clicks

import ai.priledex.ui.view.VideoThumbnailView
import android.view.View

internal class VideoThumbnailClickListener : View.OnClickListener {
    val type: Int
    val component: VideoThumbnailView

    constructor(id: VideoThumbnailView, type: Int) {
        this.type = type
        this.component = id
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> component.onPlayVideoAction.invoke()
            else -> component.onPlayVideoAction.invoke()
        }
    }
}
