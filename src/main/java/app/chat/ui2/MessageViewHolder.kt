/*
 * Holds the bound delivery-status views and the two click callbacks, and pulls its styling helpers
 * from Koin lazily. getKoin points resolution at Priledex.koin. Both lazy properties therefore
 * look up ColorsProvider and MessageStyler there on first access and keep them for the holder's
 * life.
 */
package app.chat.ui2

import ai.priledex.Priledex
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.gallery.Message2
import app.koin.scope.ComponentScopes
import chat.message.view.MessageStyler
import colors.ColorsProvider
import binding.DeliveryStatusBinding
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class MessageViewHolder(
  context: Context,
  val binding: DeliveryStatusBinding,
  val onRetryButtonClick: (message: Message2.MessageBase) -> Unit,
  val messageBubbleClicked: (message: Message2.MessageBase) -> Unit
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

  // Resolved from the component's own scope when it has one, else from the root scope
  val stateHolder: ColorsProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    val component: KoinComponent = this
    if (component is KoinScopeComponent) {
      component.scope.get<ColorsProvider>(ColorsProvider::class, null, null)
    } else {
      ComponentScopes.rootScope(component).get<ColorsProvider>(ColorsProvider::class, null, null)
    }
  }

  /**
   * This is resolved the same way as stateHolder. The synchronized lazy makes concurrent first
   * reads share one instance.
   */
  val presenter: MessageStyler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    val component: KoinComponent = this
    if (component is KoinScopeComponent) {
      component.scope.get<MessageStyler>(MessageStyler::class, null, null)
    } else {
      ComponentScopes.rootScope(component).get<MessageStyler>(MessageStyler::class, null, null)
    }
  }

  /**
   * The lazy lookups above resolve against this container.
   */
  override fun getKoin(): Koin = Priledex.koin

  companion object {
    const val INITIAL_VALUE = 0
  }
}
