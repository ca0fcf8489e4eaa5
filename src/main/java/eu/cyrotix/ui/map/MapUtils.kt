package eu.cyrotix.ui.map

import eu.cyrotix.base.ui.utils.BaseMapUtils

/**
 * Singleton; all of its behaviour comes from BaseMapUtils.
 */
object MapUtils :
    BaseMapUtils()
