/*
 * Declares BaseBindingHelper, an interface with no members at all.
 */
package eu.cyrotix.base.ui.binding

interface BaseBindingHelper
