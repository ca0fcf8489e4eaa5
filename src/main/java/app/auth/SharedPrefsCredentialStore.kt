/*
 * Persists credentials and a single value per instance id in private shared preferences, under
 * keys made by prefixing the id. The preferences file is opened lazily on first use, and every
 * read and write holds one lock. Credentials use two keys: the user id goes under the primary key
 * and the password under the secondary key.
 */
package app.auth

import android.content.Context
import app.model.Credentials
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SharedPrefsCredentialStore(context: Context) : AuthStorage
{
    private val sharedPreferencesLazy = lazy {
        context.getSharedPreferences(SHARED_PREFS_IDENTIFIER, Context.MODE_PRIVATE)
    }

    private val lock = ReentrantLock()
    override fun saveToken(instanceId: String, credentials: Credentials)
    {
        lock.withLock {
            // apply updates the in-memory preferences at once and writes them to disk
            // asynchronously.
            sharedPreferences.edit().putString(instanceId.primaryKey(), credentials.userId)
                .putString(instanceId.secondaryKey(), credentials.password).apply()
        }
    }
    override fun clearToken(instanceId: String)
    {
        lock.withLock {
            // Putting null for a key through the editor removes that key.
            sharedPreferences.edit().putString(instanceId.primaryKey(), null).putString(instanceId.secondaryKey(), null).apply()
        }
    }
    override fun getToken(instanceId: String): Credentials?
    {
        lock.withLock {
            // Returns null if either key is missing. For example, after only saveValue has run,
            // the secondary key is absent, so getToken returns null.
            val userId = sharedPreferences.getString(instanceId.primaryKey(), null) ?: return null
            val password = sharedPreferences.getString(instanceId.secondaryKey(), null) ?: return null
            return Credentials(userId, password)
        }
    }

    // Shares the primary key with the credentials' user id, so this overwrites the user id of any
    // saved token.
    override fun saveValue(instanceId: String, userId: String)
    {
        lock.withLock {
            sharedPreferences.edit().putString(instanceId.primaryKey(), userId).apply()
        }
    }
    override fun loadValue(instanceId: String): String?
    {
        lock.withLock {
            return sharedPreferences.getString(instanceId.primaryKey(), null)
        }
    }

    // Delegates to the lazy declared at the top, so preferences are opened on the first call that
    // reads them.
    private val sharedPreferences by sharedPreferencesLazy
    private fun String.primaryKey() = "$PRIMARY_KEY_PREFIX$this"
    private fun String.secondaryKey() = "$SECONDARY_KEY_PREFIX$this"

    companion object
    {
        private const val SHARED_PREFS_IDENTIFIER = "w8312976b4297t_ui2bdgds_12yeb127td"
        private const val PRIMARY_KEY_PREFIX = "97sadf623_rjh_2hg2iyt34_"
        private const val SECONDARY_KEY_PREFIX = "723hboy_14bo2u3yb4u_13s_"
    }
}
