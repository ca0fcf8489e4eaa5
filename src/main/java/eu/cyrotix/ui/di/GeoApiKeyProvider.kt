package eu.cyrotix.ui.di

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Reads the maps API key from the application's manifest meta-data.
object GeoApiKeyProvider : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Typed Any? because the looked-up meta-data entry may be absent; it loads the app's own
     * ApplicationInfo with meta-data through the scope's Android context, then reads one string
     * from it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // From API 33 the flags must go through ApplicationInfoFlags; older versions fall back to
        // the int-flag overload.
        val ai: ApplicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            scope.androidContext().packageManager.getApplicationInfo(
                scope.androidContext().packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            scope.androidContext().packageManager.getApplicationInfo(
                scope.androidContext().packageName, PackageManager.GET_META_DATA
            )
        }
        // Bundle.getString returns null when the key is missing from the manifest.
        return ai.metaData.getString("com.google.android.geo.API_KEY")
    }

}
