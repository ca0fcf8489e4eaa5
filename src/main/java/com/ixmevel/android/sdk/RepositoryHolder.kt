/*
 * Shares the latest repository load. Reads block until it completes and return null if nothing was
 * queued.
 */
package com.ixmevel.android.sdk

import java.util.concurrent.Future

internal class RepositoryHolder {
    var repositoryFuture: Future<TranslateRepository?>? = null

    fun getRepository(): TranslateRepository? {
        return repositoryFuture?.get()
    }
}
