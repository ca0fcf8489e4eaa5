/*
 * Shows the progress of a lock or unlock command for one vehicle. The arguments give the vehicle
 * id, the type and the lock choice. On first creation the view model issues the matching command,
 * and later loading and locked changes rewrite the title and status texts. Car and bike command
 * responses arrive as broadcasts carrying JSON; they are parsed with Gson and passed, with the
 * vehicle id, to the view model's door use case. An error closes the dialog, as do both action
 * controls.
 */
package eu.cyrotix.ui.rental.active.dradafen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import eu.cyrotix.base.domain.model.BikeCommandResult
import eu.cyrotix.base.domain.model.CarCommandResult
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.ui.core.MessageDialogBinder
import eu.cyrotix.base.ui.navigation.EventObserver
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.DialogDradaFenBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DradaFenDialog : DialogFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set in onCreateView; the observers added in onCreate use the fragment lifecycle, so they
     * only deliver from onStart on, after this has been assigned.
     */
    lateinit var binding: DialogDradaFenBinding
    lateinit var model: DradaFenViewModel
    /**
     * Stops onResume from registering the receiver again each time the dialog returns to the
     * foreground.
     */
    private var receiverRegistered = false
    val viewModel: DradaFenViewModel
        get() = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = getViewModel()

        // Messages from the view model open a separate alert dialog built on the fragment's
        // context.
        model.messageEventData.observe(this, EventObserver<eu.cyrotix.base.ui.data.Message> {
            MessageDialogBinder.showMessageDialog(AlertDialog.Builder(requireContext()), it)
        })

        model.errorEvent2.observe(this, ::onError)
        model.loading5.observe(this, ::onLoading)
        model.locked.observe(this, ::onLockChanged)

        // The arguments bundle is parsed again at each use; vehicleId and vehicleType are assigned
        // before the command below is started.
        model.vehicleId = DradaFenDialogArgs.parseBundle(requireArguments()).vehicleId
        model.vehicleType = DradaFenDialogArgs.parseBundle(requireArguments()).vehicleType

        // The command is issued once the fragment is first created, before any view exists.
        if (savedInstanceState == null) {
            // After a configuration change savedInstanceState is non-null, so a recreated dialog
            // does not send the command a second time.
            if (DradaFenDialogArgs.parseBundle(requireArguments()).lock) {
                model.lockVehicle()
            } else {
                model.unlockVehicle()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDradaFenBinding.inflate(inflater, container, false)
        // The layout's bindings read this view model; live updates start once onViewCreated sets
        // the lifecycle owner.
        binding.viewModel = model
        return binding.root
    }

    private fun onError(error: Any?) {
        // Any error value, null included, closes the dialog.
        dialog?.dismiss()
    }

    private fun onLoading(loading: Boolean) {
        // The loading value itself is ignored; the texts depend only on the lock argument and
        // model.locked.
        updateDialogTexts(DradaFenDialogArgs.parseBundle(requireArguments()).lock)
    }

    private fun onLockChanged(state: Boolean) {
        // The state argument is unused. The locked value is reread inside updateDialogTexts.
        updateDialogTexts(DradaFenDialogArgs.parseBundle(requireArguments()).lock)
    }

    /**
     * The argument is the lock flag. False selects the opening texts; true picks the closed or
     * closing variant from model.locked.
     */
    fun updateDialogTexts(lock: Boolean) {
        // Example: with the lock argument true and locked still false, the closing texts show;
        // once locked turns true they switch to the closed texts.
        binding.lockTitle.text = getString(
            when {
                !lock -> R.string.car_opening_content
                model.locked.value == true -> R.string.car_closing_content_closed
                else -> R.string.car_closing_content
            }
        )

        binding.statusText.text = getString(
            when {
                !lock -> R.string.car_opening_title
                model.locked.value == true -> R.string.car_closing_title_closed
                else -> R.string.car_closing_title
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onResume; unregistering the one receiver instance removes
        // it from both filters at once.
        context?.unregisterReceiver(commandReceiver)
    }

    override fun onResume() {
        super.onResume()
        if (receiverRegistered) return
        receiverRegistered = true
        context?.let {
            // Both filters go to the same receiver, which tells them apart by intent action;
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
            ContextCompat.registerReceiver(
                it,
                commandReceiver,
                IntentFilter(PushAction.CAR_COMMAND_RESPONSE.toString()),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        context?.let {
            ContextCompat.registerReceiver(
                it,
                commandReceiver,
                IntentFilter(PushAction.BIE_COMMAND_RESPONSE.toString()),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.statusIcon.background as AnimationDrawable).start()

        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()

        // Back presses and outside taps no longer close the dialog.
        dialog?.setCancelable(false)

        // Width comes from the current window metrics on Android 11 and later, and from the
        // default display size before that.
        val widthLp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().windowManager.currentWindowMetrics.bounds.width()
        } else {
            val displayMetrics = Point()
            @Suppress("DEPRECATION")
            requireActivity().windowManager.defaultDisplay.getSize(displayMetrics)
            displayMetrics.x
        }

        // The dialog takes 90% of that width: a window 1080 pixels wide gives 972.
        dialog?.window?.setLayout((widthLp * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // If a loading value already exists when the view is created, the texts are filled in at
        // once instead of waiting for the next change.
        model.loading5.value?.let { updateDialogTexts(DradaFenDialogArgs.parseBundle(requireArguments()).lock) }

        binding.actionIcon.setOnSafeClickListener { dialog?.dismiss() }
        binding.actionButton.setOnSafeClickListener { dialog?.dismiss() }
    }

    /**
     * Lazy, so that onResume and onDestroy work with the same receiver instance.
     */
    private val commandReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                try {
                    if (intent.action == PushAction.CAR_COMMAND_RESPONSE.toString()) {
                        // Both branches read the COMMAND_RESULT extra as JSON; malformed JSON
                        // throws and ends in the catch below.
                        model.checkCarDoorUseCase.onCarCommandResult(
                            Gson().fromJson(intent.getStringExtra("COMMAND_RESULT"), CarCommandResult::class.java),
                            model.vehicleId
                        )
                    } else if (intent.action == PushAction.BIE_COMMAND_RESPONSE.toString()) {
                        model.checkCarDoorUseCase.onBikeCommandResult(
                            Gson().fromJson(intent.getStringExtra("COMMAND_RESULT"), BikeCommandResult::class.java),
                            model.vehicleId
                        )
                    }
                } catch (e: Exception) {
                    // Unreadable command results are ignored
                }
            }
        }
    }
}
