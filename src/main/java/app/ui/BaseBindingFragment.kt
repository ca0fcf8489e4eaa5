/*
 * Base fragment that builds a view binding from the subclass's inflater lambda, tracks keyboard
 * visibility and drives a view model through the fragment lifecycle. onViewCreated calls
 * prepareLayout, which registers the keyboard listener by default, then setupViews, then
 * initializes the view model once. onResume and onPause forward to the view model. The binding and
 * the layout listener exist only between onCreateView and onDestroyView, where both are released.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.keyboard.KeyboardLayoutListener
import app.ui.visibility.OnKeyboardVisibilityListener
import kotlin.jvm.internal.Ref

abstract class BaseBindingFragment<
        ViewModel : BaseViewModel2,
        Binding : ViewBinding> : Fragment(), OnKeyboardVisibilityListener {

    var _binding: Binding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    val binding: Binding get() = _binding!!
    private var layoutListener: KeyboardLayoutListener? = null
    val viewModel: ViewModel @JvmName("viewModelValue") get() = getViewModel()

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> Binding
    abstract fun getViewModel(): ViewModel

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = getBindingInflater().invoke(inflater, container, false)
        return _binding!!.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareLayout()
        setupViews()
        // The view model is initialized only once, on the first created view
        val viewModel = getViewModel()
        if (!viewModel.initialized) {
            viewModel.initialized = true
            viewModel.initialize()
        }
    }

    override fun onDestroyView() {
        // The listener is removed only while the observer is alive, because removing a listener
        // from a dead ViewTreeObserver throws IllegalStateException.
        layoutListener?.let { listener ->
            view?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(listener)
        }
        layoutListener = null
        _binding = null
        super.onDestroyView()
    }

    final override fun onResume() {
        super.onResume()
        getViewModel().resume()
    }

    final override fun onPause() {
        super.onPause()
        getViewModel().pause()
    }

    open fun prepareLayout() {
        registerLayoutListener()
    }

    open fun setupViews() {}

    override fun onVisibilityChanged(visible: Boolean) {}

    fun registerLayoutListener() {
        // Called during onViewCreated, when view is already set; if view were null, no listener
        // would be registered and onDestroyView would have nothing to remove.
        val ref = Ref.ObjectRef<Boolean?>()
        view?.apply {
            val listener = KeyboardLayoutListener(
                this,
                ref,
                this@BaseBindingFragment
            )
            layoutListener = listener
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
