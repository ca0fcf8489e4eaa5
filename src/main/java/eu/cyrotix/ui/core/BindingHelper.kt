/*
 * Module-internal implementation of BaseBindingHelper that adds no members of its own.
 */
package eu.cyrotix.ui.core

import eu.cyrotix.base.ui.binding.BaseBindingHelper

internal class BindingHelper : BaseBindingHelper
