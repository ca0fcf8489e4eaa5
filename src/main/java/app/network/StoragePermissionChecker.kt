/*
 * Reports storage access as granted only when both READ_EXTERNAL_STORAGE and
 * WRITE_EXTERNAL_STORAGE pass checkSelfPermission for the context. Both are checked again on every
 * read of hasStoragePermissions, so no result is cached.
 */
package app.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import app.network.NetworkSource

internal class StoragePermissionChecker(
    private val context: Context
) : NetworkSource {
    override val hasStoragePermissions: Boolean
        get() {
            val hasRead = (PackageManager.PERMISSION_GRANTED == context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE))
            val hasWrite = (PackageManager.PERMISSION_GRANTED == context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return hasRead && hasWrite
        }
}
