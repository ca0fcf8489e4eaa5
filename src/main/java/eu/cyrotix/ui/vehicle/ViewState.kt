package eu.cyrotix.ui.vehicle

/**
 * State of the vehicle details screen that is shown as a short message.
 */
sealed class ViewState {
    object Loading : ViewState()

    sealed class Success : ViewState() {
        object FavoriteAdded : Success()
        object FavoriteRemoved : Success()
    }

    sealed class Error : ViewState() {
        object UnknownError : Error()
    }
}
