/*
 * Cluster item base whose title and snippet default to null, so implementers only supply
 * getPosition.
 */
package eu.cyrotix.base.ui.models

import com.google.maps.android.clustering.ClusterItem

interface MapMarker : ClusterItem {
    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null
}
