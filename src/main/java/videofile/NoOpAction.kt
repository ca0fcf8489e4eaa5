package videofile

/**
 * One stateless instance, assigned where a non-null action must do nothing.
 */
internal object NoOpAction : () -> Unit {
  override fun invoke() {
    // No op
  }
}
