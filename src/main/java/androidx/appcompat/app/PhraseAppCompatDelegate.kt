package androidx.appcompat.app

import android.content.Context
import android.content.ContextWrapper
import android.view.MenuInflater
import com.ixmevel.android.sdk.inject.PhraseMenuInflater

/**
 * Wraps the activity's delegate so that the activity's context, and with it its texts and menus, come from
 * the downloaded translations.
 */
class PhraseAppCompatDelegate(
    baseDelegate: AppCompatDelegate,
    private val activity: AppCompatActivity,
    private val contextWrapper: (Context) -> ContextWrapper,
) : PhraseBaseAppCompatDelegate(baseDelegate) {

    override fun attachBaseContext2(context: Context): Context {
        return super.attachBaseContext2(contextWrapper(context))
    }

    override fun getMenuInflater(): MenuInflater {
        return PhraseMenuInflater(activity, super.getMenuInflater())
    }
}
