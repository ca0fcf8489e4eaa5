/*
 * Decides whether the app needs an upgrade by comparing its version with a config file fetched
 * from the storage base URL. It also keeps the simplified verification step and a device id in
 * shared preferences. The step is written as an enum name and read back with valueOf. The device
 * id is created once, stored, and then used both as the check token and in the device info sent to
 * the client service.
 */
package eu.cyrotix.conn.repos

import android.content.SharedPreferences
import android.os.Build
import eu.cyrotix.base.conn.utils.isVersionAtLeast
import eu.cyrotix.base.domain.SimplifiedVerificationStep
import eu.cyrotix.base.domain.model.DeviceData
import eu.cyrotix.base.domain.model.VersionsUpgrade
import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.conn.service.OpenService
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID

class AppCheckRepositoryImpl(
    private val openService: OpenService,
    private val clientService: ClientService,
    private val sharedPreferences: SharedPreferences,
    val version: String,
    private val s3BaseUrl: String
) : AppCheckRepository {

    override fun getVersionsUpgrade(): Single<VersionsUpgrade> {
        return openService.getConfig("$s3BaseUrl/business/mobile/config.json")
            .map { config ->
                // Each flag is the negation of isVersionAtLeast for the app version, first against
                // the minimal and then the recommended version.
                VersionsUpgrade(
                    !isVersionAtLeast(version, config.androidMinimalVersion),
                    !isVersionAtLeast(version, config.androidRecomendedVersion),
                )
            }
    }

    /**
     * After removal, getVerificationStep returns null.
     */
    override fun resetAppCheck() {
        sharedPreferences.edit().remove("SIMPLIFIED_VERIFICATION_STEP").apply()
    }

    override fun scheduleAppCheck() {
        sharedPreferences.edit().putString(
            "SIMPLIFIED_VERIFICATION_STEP",
            SimplifiedVerificationStep.DOCUMENTS.toString()
        ).apply()
    }

    override fun refreshAppCheck() {
        sharedPreferences.edit().putString(
            "SIMPLIFIED_VERIFICATION_STEP",
            SimplifiedVerificationStep.SMS_CODE.toString()
        ).apply()
    }

    /**
     * A missing key gives null, and a stored string that names no SimplifiedVerificationStep makes
     * valueOf throw, which is caught here and also gives null.
     */
    override fun getVerificationStep(): SimplifiedVerificationStep? {
        try {
            return sharedPreferences.getString("SIMPLIFIED_VERIFICATION_STEP", null)
                ?.let { SimplifiedVerificationStep.valueOf(it) }
        } catch (e: Exception) {
        }
        return null
    }

    override fun getAppCheckToken(): Single<String> {
        return Single.just(deviceData.deviceId)
    }

    override fun activateAppCheck(): Completable {
        return clientService.sendDeviceInfo(deviceData)
    }

    /**
     * Built again on every access, while the id inside it stays stable once stored.
     */
    private val deviceData: DeviceData
        get() {
            // apply() writes in the background, but the editor updates the in-memory preferences
            // at once, so a second access returns the same id.
            val deviceId = sharedPreferences.getString("device_id_key", null) ?: run {
                val newDeviceId = UUID.randomUUID().toString()
                val preferencesEditor = sharedPreferences.edit()
                preferencesEditor.putString("device_id_key", newDeviceId)
                preferencesEditor.apply()
                newDeviceId
            }
            return DeviceData(
                deviceId,
                Build.MANUFACTURER,
                Build.MODEL,
            )
        }
}
