package app.ui.images

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * Smoothly scrolls the chat list until the item at [targetItemPosition] is fully shown at the
 * bottom. [previousItemsCount] is the item count before the update, when the caller knows it.
 */
class SmoothScroller(
    context: Context,
    targetItemPosition: Int,
    val previousItemsCount: Int?,
) : LinearSmoothScroller(context) {
    init {
        targetPosition = targetItemPosition
    }

    override fun getVerticalSnapPreference(): Int = SNAP_TO_END
}

/**
 * Runs [onScrolledToBottom] each time the list is scrolled to its end.
 */
class ScrollActionListener(
    private val recyclerView: RecyclerView,
    private val onScrolledToBottom: () -> Unit,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!this.recyclerView.canScrollVertically(1)) onScrolledToBottom()
    }
}

/**
 * Reports the first visible item position each time it changes; [lastPosition] keeps the last
 * one reported.
 */
class FirstPositionListener(
    private val recyclerView: RecyclerView,
    private val lastPosition: Ref.ObjectRef<Int?>,
    private val onPositionChanged: (Int) -> Unit,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val position = (this.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        if (position != RecyclerView.NO_POSITION && position != lastPosition.element) {
            lastPosition.element = position
            onPositionChanged(position)
        }
    }
}

/**
 * Reports the last visible item position each time it changes; [lastPosition] keeps the last
 * one reported.
 */
class LastPositionListener(
    private val recyclerView: RecyclerView,
    private val lastPosition: Ref.ObjectRef<Int?>,
    private val onPositionChanged: (Int) -> Unit,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val position = (this.recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        if (position != RecyclerView.NO_POSITION && position != lastPosition.element) {
            lastPosition.element = position
            onPositionChanged(position)
        }
    }
}
