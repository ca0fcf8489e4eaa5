package app.wiring

/**
 * The chat view model's use case for an initialization error; it takes no dependencies.
 */
class NoArgService
