/*
 * Forwards each AppCompatDelegate call to the baseDelegate it wraps, passing arguments and results
 * through unchanged, and keeps no state of its own. A subclass overrides only the calls it changes
 * and reaches the activity's real delegate through super. PhraseAppCompatDelegate does this for
 * attachBaseContext2 and getMenuInflater. Because every other call goes through, the base delegate
 * still sees each lifecycle call, from onCreate to onDestroy, in the order the activity issues it.
 */
package androidx.appcompat.app

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar

/**
 * A delegate that hands every call to the activity's own delegate. It lives in this package because
 * AppCompatDelegate can only be extended from here.
 */
open class PhraseBaseAppCompatDelegate(private val baseDelegate: AppCompatDelegate) : AppCompatDelegate() {
    /**
     * Read through the Kotlin property form, which calls the base delegate's getSupportActionBar,
     * so this returns the action bar that setSupportActionBar below hands to the same delegate.
     */
    override fun getSupportActionBar(): ActionBar? = baseDelegate.supportActionBar
    override fun setSupportActionBar(toolbar: Toolbar?) = baseDelegate.setSupportActionBar(toolbar)
    /**
     * Subclasses wrap this result rather than replace it, so the base delegate's inflater still
     * does the menu inflation.
     */
    override fun getMenuInflater(): MenuInflater = baseDelegate.menuInflater
    override fun onCreate(savedInstanceState: Bundle?) = baseDelegate.onCreate(savedInstanceState)
    override fun onPostCreate(savedInstanceState: Bundle?) = baseDelegate.onPostCreate(savedInstanceState)
    override fun onConfigurationChanged(newConfig: Configuration?) = baseDelegate.onConfigurationChanged(newConfig)
    override fun onStart() = baseDelegate.onStart()
    override fun onStop() = baseDelegate.onStop()
    override fun onPostResume() = baseDelegate.onPostResume()
    override fun setTheme(themeResId: Int) = baseDelegate.setTheme(themeResId)
    override fun <T : View?> findViewById(id: Int): T? = baseDelegate.findViewById(id)
    override fun setContentView(v: View?) = baseDelegate.setContentView(v)
    override fun setContentView(resId: Int) = baseDelegate.setContentView(resId)
    override fun setContentView(v: View?, lp: ViewGroup.LayoutParams?) = baseDelegate.setContentView(v, lp)
    override fun addContentView(v: View?, lp: ViewGroup.LayoutParams?) = baseDelegate.addContentView(v, lp)
    override fun attachBaseContext(context: Context) = baseDelegate.attachBaseContext(context)
    /**
     * Returns the context the base delegate builds from the one passed in. A subclass that wraps
     * the context before calling super hands the wrapped one down to it here.
     */
    override fun attachBaseContext2(context: Context): Context = baseDelegate.attachBaseContext2(context)
    override fun setTitle(title: CharSequence?) = baseDelegate.setTitle(title)
    override fun invalidateOptionsMenu() = baseDelegate.invalidateOptionsMenu()
    override fun onDestroy() = baseDelegate.onDestroy()
    override fun getDrawerToggleDelegate(): ActionBarDrawerToggle.Delegate? = baseDelegate.drawerToggleDelegate
    override fun requestWindowFeature(featureId: Int): Boolean = baseDelegate.requestWindowFeature(featureId)
    override fun hasWindowFeature(featureId: Int): Boolean = baseDelegate.hasWindowFeature(featureId)
    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? =
        baseDelegate.startSupportActionMode(callback)
    override fun installViewFactory() = baseDelegate.installViewFactory()
    /**
     * View creation during inflation stays with the base delegate, as installViewFactory above
     * does.
     */
    override fun createView(parent: View?, name: String?, context: Context, attrs: AttributeSet): View? =
        baseDelegate.createView(parent, name, context, attrs)
    override fun setHandleNativeActionModesEnabled(enabled: Boolean) = baseDelegate.setHandleNativeActionModesEnabled(enabled)
    override fun isHandleNativeActionModesEnabled(): Boolean = baseDelegate.isHandleNativeActionModesEnabled
    override fun onSaveInstanceState(outState: Bundle) = baseDelegate.onSaveInstanceState(outState)
    override fun applyDayNight(): Boolean = baseDelegate.applyDayNight()
    /**
     * setLocalNightMode and getLocalNightMode both go to the base delegate, so a mode set through
     * this wrapper is read back from the same delegate.
     */
    override fun setLocalNightMode(mode: Int) = baseDelegate.setLocalNightMode(mode)
    override fun getLocalNightMode(): Int = baseDelegate.localNightMode
}
