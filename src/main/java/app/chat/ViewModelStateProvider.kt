package app.chat

/**
 * Returns the notifier's error flow on each call, typed only as Any?.
 */
class ViewModelStateProvider(
    private val viewModel: ChatViewModel2,
) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.globalNotificationNotifier.errorFlow()
    }
}
