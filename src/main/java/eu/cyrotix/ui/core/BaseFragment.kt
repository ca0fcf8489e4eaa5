/*
 * Base fragment that inflates a data-bound layout for a Koin-provided view model, wires that
 * model's common LiveData streams (messages, errors, loading, refreshing) to dialogs and observers
 * in onCreate, and styles the status bar and an optional toolbar from themeColor. Subclasses
 * supply layoutId and themeColor, and may add their own observers in observeViewModel. binding is
 * only assigned in onCreateView, so isBindingInitialized guards earlier access. One main-thread
 * Handler carries a countdown timer whose timerData outlives a pause: onPause drops the posted
 * callbacks, and onResume reposts the remaining time or finishes at once.
 */
package eu.cyrotix.ui.core

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.Navigation
import app.observers.UiEventObserver
import app.observers2.FragmentObserver
import app.tasks.CompletingTask
import com.google.firebase.crashlytics.FirebaseCrashlytics
import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.ui.core.BaseErrorDialogUtils
import eu.cyrotix.base.ui.core.FinishDialogBinder
import eu.cyrotix.base.ui.core.MessageDialogBinder
import eu.cyrotix.base.ui.core.dialogErrorFullError
import eu.cyrotix.base.ui.data.ErrorMessage
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.databinding.DialogErrorBinding
import eu.cyrotix.base.ui.navigation.EventObserver
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.ui.menu.MenuViewViewModel
import eu.cyrotix.ui.utils.BaseColor
import eu.cyrotix.ui.utils.resolveColor
import eu.cyrotix.ui.utils.resolveTextColor
import eu.cyrotix.ui.utils.toggleLoader
import icepick.Icepick
import kotlin.reflect.KClass
import listeners.VehicleTitleFormatter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.qualifier.named

/**
 * VM is resolved at runtime from clazz through the viewModel delegate, so clazz must be the class
 * of the VM type argument.
 */
abstract class BaseFragment<VM : BaseViewModel, Binding: ViewDataBinding>(val clazz: KClass<VM>): Fragment() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    lateinit var binding: Binding
    /**
     * Lets callers check before reading binding, which throws if read before onCreateView assigns
     * it.
     */
    val isBindingInitialized: Boolean
        get() = this::binding.isInitialized

    val viewModel: VM by viewModel(clazz)

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val themeColor: BaseColor

    @DrawableRes
    open val closeIconRes: Int = 0

    open val isLeftIconVisible: Boolean = true

    open val isLoading: Boolean
        get() = viewModel.isCancellable()

    open fun refreshUserStatus() {
        // An IllegalStateException from the dispatcher is swallowed, so the call then does
        // nothing.
        try {
            viewModel.dispatcher.refreshUserStatus()
        } catch (e: IllegalStateException) {
            // do nothing
        }
    }

    fun hideKeyboard() {
        val view = requireView()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        // Toggling focusability off and on before requestFocus moves focus onto the root view,
        // away from the field that held the keyboard.
        view.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    /**
     * Called from onCreate with the fragment itself as lifecycle owner, so these observers follow
     * the fragment's lifecycle, not its view's.
     */
    fun observeCommonValues(model: BaseViewModel) {
        model.unitEvent.observe(this, FragmentObserver(this, 0))
        model.messageEventData.observe(this, EventObserver<Message> {
            MessageDialogBinder.showMessageDialog(AlertDialog.Builder(requireContext()), it)
        })
        model.dialogMessageData.observe(this, EventObserver<Message> {
            FinishDialogBinder.showFinishDialog(AlertDialog.Builder(requireContext()), it)
        })
        model.errorEventData.observe(this, EventObserver<ErrorMessage> { errorMessage ->
            val throwable = errorMessage.throwable
            // Both button actions start as the ones carried by the message and are replaced below
            // only for login, session or inactive-account errors.
            var greenAction = errorMessage.onBlueBtnListener
            var redAction = errorMessage.onWhiteBtnListener
            val errorArgs = errorMessage.extraArgs
            val builder = AlertDialog.Builder(requireContext())
            val binding = DialogErrorBinding.inflate(LayoutInflater.from(builder.context))
            val isErrorTransportError = throwable is TransportError
            // Only a logout error (a login error too) and the two unverified-device codes give a
            // non-cancelable dialog. Every other throwable makes the dialog cancelable.
            val dialog = builder.setView(binding.root)
                .setCancelable(throwable !is ExceptionBase.LoginException && !(isErrorTransportError
                    && (throwable as TransportError).codeToApiError() in listOf(ApiError.LOGOUT, ApiError.UNVERIFIED_DEVICE, ApiError.UNVERIFIED_DEVICE_PENDING)))
                .create()
            val isErrorLoginError = throwable is ExceptionBase.LoginException

            @OptIn(org.koin.core.annotation.KoinInternalApi::class)
            val logoutWrapper = {
                try {
                    // Builds a MenuViewViewModel in this fragment's store through Koin; when its
                    // logout event fires, the shared dispatcher logs out. The dialog is dismissed
                    // even when an IllegalStateException is swallowed.
                    val viewModel = createViewModelLazy(MenuViewViewModel::class, {viewModelStore}, { getViewModelFactory(this, MenuViewViewModel::class, null, null, null, getKoinScope()) })
                    (viewModel.value as MenuViewViewModel).logoutEventData.observe(this) { model.dispatcher.logout() }
                    (viewModel.value as MenuViewViewModel).logout(false)
                } catch (e: IllegalStateException) {
                // do nothing
                }
                dialog.dismiss()
            }

            // Login errors, LOGOUT and UNVERIFIED_DEVICE send the primary button to logout;
            // UNVERIFIED_DEVICE_PENDING keeps the message's own action although its dialog is
            // non-cancelable. ACCOUNT_NOT_ACTIVE re-fetches the user status instead.
            if (isErrorLoginError || (isErrorTransportError && (throwable as TransportError).codeToApiError() in listOf(ApiError.LOGOUT, ApiError.UNVERIFIED_DEVICE))) {
                greenAction = logoutWrapper
            } else if (isErrorTransportError && (throwable as TransportError).codeToApiError() == ApiError.ACCOUNT_NOT_ACTIVE) {
                greenAction = {
                    refreshUserStatus()
                }
            }

            if (isErrorLoginError || (isErrorTransportError && (throwable as TransportError).codeToApiError() in listOf(ApiError.LOGOUT, ApiError.UNVERIFIED_DEVICE))) {
                redAction = logoutWrapper
            }

            // A TransportError keeps its own code and a login error counts as LOGOUT; an exception
            // of any other type, such as IllegalArgumentException, falls to UNDEFINED.
            val errorType = when {
                isErrorTransportError -> (throwable as TransportError).codeToApiError()
                isErrorLoginError -> ApiError.LOGOUT
                throwable is ExceptionBase.VehicleTooFar -> ApiError.VEHICLE_IS_TOO_FAR
                throwable is ExceptionBase.InvoiceSendError -> ApiError.INVOICE_SEND_ERROR
                else -> ApiError.UNDEFINED
            }
            // Only errors that map to no known ApiError are reported to Crashlytics.
            if (errorType == ApiError.UNDEFINED) {
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
            // The Koin boolean named showFullError adds the class name and message as extra text,
            // and only for UNDEFINED errors.
            if (get<Boolean>(named("showFullError")) && errorType == ApiError.UNDEFINED) {
                binding.dialogErrorFullError.show()
                VehicleTitleFormatter.setErrorText(
                    throwable::class.java.simpleName,
                    "\n",
                    throwable.message,
                    binding.dialogErrorFullError
                )
            } else {
                binding.dialogErrorFullError.hide()

            }
            errorDialogUtils.showErrorDialog(throwable, errorType, binding, dialog, greenAction , redAction , *errorArgs.toTypedArray())
            dialog.show()
            errorDialog = dialog
        })
        model.loadingState.observe(this, FragmentObserver(this, 1))
        model.refreshingState.observe(this, FragmentObserver(this, 2))
        model.errorDisplayRequestData.observe(this, UiEventObserver(this, model))
    }

    open fun observeViewModel() {

    }
    /**
     * Holds the most recently shown error dialog.
     */
    var errorDialog: AlertDialog? = null
    
    override fun onAttach(context: Context) {
        // Forces a font scale of 1 on this fragment's resources configuration and sets
        // scaledDensity equal to density, so sp-sized text is meant to render as dp whatever the
        // system text size.
        with(resources.configuration) {
            if(this.fontScale != 1f) {
                this.fontScale = 1f
                val metrics = context.resources.displayMetrics
                @Suppress("DEPRECATION")
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // API 30 and above read real metrics from context.display, which may be null;
                // older versions use the deprecated defaultDisplay.
                if (Build.VERSION.SDK_INT >= 30) {
                    (context.display)?.getRealMetrics(metrics)
                } else {
                    wm.defaultDisplay.getRealMetrics(metrics)
                }
                metrics.scaledDensity = metrics.density * this.fontScale
                context.createConfigurationContext(this)
            }
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
        // Common observers are registered before the subclass's own ones, once per fragment
        // instance.
        observeCommonValues(viewModel)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

        // binding variable id of the view model
        binding.setVariable(1, viewModel)
        binding.executePendingBindings()
        // Lets LiveData expressions in the layout update while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Posted timer callbacks are dropped here; onResume reposts whatever time is left.
        cancelTimers()
    }

    override fun onResume() {
        super.onResume()
        activity?.apply {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resolveColor(themeColor)
            WindowInsetsControllerCompat(this.window, this.window.decorView).apply {
                // PRIMARY gets light status-bar icons, WHITE dark ones; the when only compiles
                // because these two cases cover BaseColor.
                isAppearanceLightStatusBars = when (themeColor) {
                    BaseColor.PRIMARY -> false
                    BaseColor.WHITE -> true
                }
            }
        }

        timerData?.let { timerData ->
            val currentTime = System.currentTimeMillis()
            // Remaining time is the countdown minus the time elapsed: a 10000 ms timer started
            // 7000 ms ago is reposted with 3000 ms and sets refreshing; at 10000 ms or more
            // elapsed, it clears timerData and runs onFinish at once.
            val delayTimer = timerData.countdownTime - (currentTime - timerData.startTimerTimestamp)
            if (delayTimer > 0) {
                viewModel.refreshing.value = true
                timerHandler.postDelayed(CompletingTask(this, timerData), delayTimer)
            } else {
                this.timerData = null
                timerData.onFinish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
        // Re-shows the activity-level loader when the model was still loading as the view was
        // recreated.
        if (viewModel.loadingState.value == true) {
            Navigation.findNavController(requireActivity(), R.id.mainNavHost).toggleLoader(true)
        }

        binding.root.apply {
            // Toolbar views are optional; layouts without R.id.baseToolbar skip all the styling
            // below.
            findViewById<FrameLayout>(R.id.baseToolbar)?.let { baseToolbar ->
                baseToolbar.setBackgroundColor(context.resolveColor(themeColor))
                findViewById<ImageView>(R.id.baseToolbarLeftIcon)?.apply {
                    if(isLeftIconVisible) {
                        show()
                    } else {
                        hide()
                    }
                    setColorFilter(binding.root.context.resolveTextColor(themeColor))
                    setOnSafeClickListener {
                        hideKeyboard()
                        // The keyboard is hidden before the back press so it does not stay open on
                        // the previous screen.
                        requireActivity().onBackPressed()
                    }
                }
                findViewById<ImageView>(R.id.baseToolbarRightIcon)?.apply {
                    if(closeIconRes != 0) {
                        show()
                    } else {
                        hide()
                    }
                    setColorFilter(binding.root.context.resolveTextColor(themeColor))
                    setOnSafeClickListener {
                        // Delegates to navigateHome, which does nothing unless a subclass
                        // overrides it.
                        this@BaseFragment.navigateHome()
                    }
                }
            }
        }
    }

    open fun navigateHome() {

    }

    /** True lets MainActivity pop the back stack; screens that navigate themselves return false. */
    open fun onBackPressed(): Boolean = true

    val errorDialogUtils: BaseErrorDialogUtils by inject()

    /**
     * Created on first use and bound to the main looper, so timer callbacks run on the UI thread.
     */
    val timerHandlerLazy: kotlin.Lazy<Handler> = lazy {
        Handler(Looper.getMainLooper())
    }
    val timerHandler: Handler
        get() = timerHandlerLazy.value

    /**
     * Set by startTimer and read in onResume, which clears it once the countdown has already
     * elapsed.
     */
    var timerData: BaseTimerData? = null

    /**
     * Stops the model's refreshing state and removes every callback on timerHandler, swallowing
     * any exception; timerData is kept so onResume can resume the countdown.
     */
    fun cancelTimers() {
        try {
            viewModel.stopRefreshing()
            timerHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Records the start time so onResume can compute the remaining delay, then posts the finish
     * task after countdownTime milliseconds.
     */
    fun startTimer(countdownTime: Long, onFinish: () -> Unit) {
        BaseTimerData(
            startTimerTimestamp = System.currentTimeMillis(),
            countdownTime = countdownTime,
            onFinish = onFinish
        ).let { timerData ->
            this.timerData = timerData
            timerHandler.postDelayed(CompletingTask(this, onFinish), countdownTime)
        }
    }
}
