/*
 * Base bottom sheet that binds a data-binding layout to a view model and turns the model's event
 * streams into dialogs and loaders. onCreate resolves the view model, from the activity for
 * SharedViewModel subclasses or from the fragment otherwise, and subscribes to its streams;
 * onCreateView then hands that model to the binding, so the model must exist before the view is
 * built. Error events go through handleException, which builds an error dialog and turns logout
 * errors into a forced logout. Icepick saves and restores annotated fields across recreation.
 */
package eu.cyrotix.ui.core

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.ui.core.BaseErrorDialogUtils
import eu.cyrotix.base.ui.core.FinishDialogBinder
import eu.cyrotix.base.ui.core.MessageDialogBinder
import eu.cyrotix.base.ui.core.dialogErrorFullError
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.data.ErrorMessage
import eu.cyrotix.base.ui.databinding.DialogErrorBinding
import eu.cyrotix.base.ui.navigation.EventObserver
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.ui.utils.toggleLoader
import icepick.Icepick
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf
import app.observers2.BottomSheetObserver
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

abstract class BaseBottomSheetDialog<VM : BaseViewModel, Binding : ViewDataBinding> constructor(
    private val clazz: KClass<VM>,
) : BottomSheetDialogFragment() {
    private val errorDialogUtils: BaseErrorDialogUtils by inject()
    lateinit var model: VM
    lateinit var binding: Binding
    val viewModel: VM
        get() = model

    abstract val layoutId: Int

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onAttach(context: Context) {
        val configuration = resources.configuration
        // Only when the system font scale differs from 1.0, it is pinned to 1.0 and scaledDensity
        // is recomputed from density, so text ignores the system font size; e.g. at fontScale 1.3
        // and density 2.0, scaledDensity becomes 2.0 instead of 2.6.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f

            val metrics = context.resources.displayMetrics
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.display?.getRealMetrics(metrics)
            } else {
                wm.defaultDisplay.getRealMetrics(metrics)
            }

            metrics.scaledDensity = configuration.fontScale * metrics.density
            context.createConfigurationContext(configuration)
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)

        // SharedViewModel subclasses are scoped to the activity, so the sheet shares state with it
        // and its other fragments; every other type gets an instance owned by this fragment.
        model = when {
            clazz.isSubclassOf(SharedViewModel::class) -> {
                val parent = requireActivity()
                parent.viewModelForClass(clazz, parent).value
            }

            else -> viewModelForClass(clazz).value
        }

        // Observers use the fragment, not its view, as lifecycle owner, so they stay registered
        // while the view is torn down and rebuilt.
        model.unitEvent.observe(this, BottomSheetObserver(this, 0))
        model.messageEventData.observe(
            this,
            EventObserver<Message> {
                MessageDialogBinder.showMessageDialog(AlertDialog.Builder(requireContext()), it)
            },
        )

        model.dialogMessageData.observe(
            this,
            EventObserver<Message> {
                FinishDialogBinder.showFinishDialog(AlertDialog.Builder(requireContext()), it)
            },
        )

        model.errorEventData.observe(
            this,
            EventObserver<ErrorMessage> {
                handleException(it)
            },
        )

        model.refreshingState.observe(this, BottomSheetObserver(this, 1))
        model.loadingState.observe(this, BottomSheetObserver(this, 2))
        model.errorDisplayRequestData.observe(this, BottomSheetObserver(this, 3))

        observeViewModel()
        onAfterCreate()
    }

    open fun observeViewModel() {
        // optional override
    }

    private fun handleException(message: ErrorMessage) {
        val throwable = message.throwable
        val builder = AlertDialog.Builder(requireContext())
        val binding = DialogErrorBinding.inflate(LayoutInflater.from(builder.context))
        // A logout error must not be dismissed by touching outside
        val dialog = builder.setView(binding.root)
            .setCancelable(!(throwable is TransportError && throwable.codeToApiError() == ApiError.LOGOUT))
            .create()

        // For a TransportError whose code maps to LOGOUT, retry and close both run the same two
        // calls, logging out through the repository and then the dispatcher; other errors keep the
        // message's own listeners.
        val retry = if (throwable is TransportError && throwable.codeToApiError() == ApiError.LOGOUT) {
            {
                get<LoginRepository>().logout()
                model.dispatcher.logout()
            }
        } else {
            message.onBlueBtnListener
        }
        val close = if (throwable is TransportError && throwable.codeToApiError() == ApiError.LOGOUT) {
            {
                get<LoginRepository>().logout()
                model.dispatcher.logout()
            }
        } else {
            message.onWhiteBtnListener
        }

        // Only transport errors and VehicleTooFar map to known ApiError values; anything else is
        // UNDEFINED and is sent to Crashlytics.
        val apiError = when (throwable) {
            is TransportError -> throwable.codeToApiError()
            is ExceptionBase.VehicleTooFar -> ApiError.VEHICLE_IS_TOO_FAR
            else -> ApiError.UNDEFINED
        }
        if (apiError == ApiError.UNDEFINED) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }

        // The class name and message are shown only when the injected showFullError flag is true
        // and the error is UNDEFINED; known errors keep this line hidden.
        if (get<Boolean>(named("showFullError")) && apiError == ApiError.UNDEFINED) {
            binding.dialogErrorFullError.show()
            binding.dialogErrorFullError.text = "${throwable.javaClass.simpleName}\n${throwable.message}"
        } else {
            binding.dialogErrorFullError.hide()
        }

        // extraArgs is spread into the vararg tail, and the dialog is shown only after
        // showErrorDialog has configured it.
        errorDialogUtils.showErrorDialog(
            throwable,
            apiError,
            binding,
            dialog,
            retry,
            close,
            *message.extraArgs.toTypedArray(),
        )
        dialog.show()
    }

    open fun onAfterCreate() {
        // optional override
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The design_bottom_sheet view exists only once the dialog is shown, so setup runs in the
        // show listener.
        val bs = BottomSheetDialog(requireContext(), theme)
        bs.setOnShowListener { setupBottomSheet() }
        return bs
    }

    fun setupBottomSheet() {
        val bottomSheet =
            (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            // peekHeight is in pixels, but the sheet is forced fully expanded on each show rather
            // than stopping at the peek height.
            behavior.peekHeight = 100
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * requireView throws when no view exists. Turning focusability off and on and then requesting
     * focus on the root moves focus away from any input field.
     */
    fun hideKeyboard() {
        val view = requireView()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is first assigned here, so reading it earlier throws; model must already be set
        // by onCreate.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

        return binding.apply {
            // binding variable id 1 holds the view model
            setVariable(1, model)
            executePendingBindings()
            // The view lifecycle owner lets LiveData bound in the layout update the views and stop
            // with the view.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
        // If a refresh is still running when the view is rebuilt, the loader is shown again
        // through the nav controller.
        if (model.refreshingState.value == true) findNavController().toggleLoader(true)
    }
}
