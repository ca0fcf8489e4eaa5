/*
 * Vertical LinearLayoutManager whose layout pass catches IndexOutOfBoundsException and logs it
 * under the class name instead of letting it propagate. The log falls back to the exception's
 * class name when it has no message.
 */
package eu.cyrotix.base.ui.utils

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e(javaClass.simpleName, e.message ?: e::class.java.simpleName)
        }
    }
}
