package eu.cyrotix.conn.di

import android.content.SharedPreferences
import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * createdAtStart is false, so nothing here is built until first requested.
 */
val restModule = module(createdAtStart = false, moduleDeclaration = restModuleDeclaration)

val repositoriesModule = module(createdAtStart = false, moduleDeclaration = repositoriesModuleDeclaration)

val useCaseModule = module(createdAtStart = false, moduleDeclaration = useCaseModuleDeclaration)

val dataStoreModule = module(createdAtStart = false) {
    // Registered only under the "encryptedSP" qualifier; an unqualified SharedPreferences lookup
    // will not find it.
    single<SharedPreferences>(named(name = "encryptedSP")) {
        val context: Context = androidContext()
        // Changing the key alias or scheme leaves values already stored in this file unreadable.
        val masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        EncryptedSharedPreferences.create(
            context,
            "device_data_shared_pref",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    }
}
