/*
 * Builds one instruction text point view for the bonus fragment. It first asserts that the given
 * view and the fragment's context are non-null, then hands inflation into the container at the
 * given index to InstructionUtils.
 */
package app.bonus.view

import android.view.View
import android.view.ViewGroup
import eu.cyrotix.base.ui.instruction.InstructionPointView
import eu.cyrotix.base.ui.utils.InstructionUtils
import eu.cyrotix.ui.bonus.CarBonusFragment
import kotlin.jvm.internal.Intrinsics

object BonusViewFactory {

    // The expression arguments are the messages reported when the view or the context is null.
    @JvmStatic
    fun createBonusView(
        view: InstructionPointView?,
        viewExpression: String,
        fragment: CarBonusFragment,
        contextExpression: String,
        utils: InstructionUtils,
        container: ViewGroup,
        idx: Int
    ): View {
        Intrinsics.checkNotNullExpressionValue(view, viewExpression)
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment has a context.
        val ctx = fragment.requireContext()
        Intrinsics.checkNotNullExpressionValue(ctx, contextExpression)
        return utils.inflateTextPoint(ctx, container, idx)
    }
}
