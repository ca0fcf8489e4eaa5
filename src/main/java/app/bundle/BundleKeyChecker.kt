package app.bundle

import android.os.Bundle
import kotlin.jvm.internal.Intrinsics

object BundleKeyChecker {

    /**
     * Checks the bundle against null under the given parameter name, points its class loader at [owner]
     * and tells whether it holds [key].
     */
    @JvmStatic
    fun Bundle.hasKeyWithLoader(paramName: String, owner: Class<*>, key: String): Boolean {
        Intrinsics.checkNotNullParameter(this, paramName)
        // Set before containsKey, so the entries unparcel with the owner's class loader.
        classLoader = owner.classLoader
        return containsKey(key)
    }

}
