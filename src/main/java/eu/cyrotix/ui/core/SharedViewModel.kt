package eu.cyrotix.ui.core

/**
 * Marker interface for shared view models.
 */
interface SharedViewModel
