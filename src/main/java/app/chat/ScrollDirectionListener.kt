/*
 * Any scroll with a negative dy, even a single pixel, clears isFirstStart until AutoScrollEnabler
 * sets it again.
 */
package app.chat

import androidx.recyclerview.widget.RecyclerView

internal class ScrollDirectionListener(
    private val owner: ChatFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int, dy: Int
    ) { if (dy < 0) owner.viewModel.isFirstStart = false }

}
