/*
 * Runs the splash screen: it plays the logo animation, starts the version check and an app check
 * token fetch once the motion transition finishes, and forwards the proceed state to the view
 * model. The proceed state is applied at view creation and again on resume, but only when the
 * transition has already reached its end. Messages from the view model are shown as custom dialogs
 * with optional image, buttons, close icon and timed dismissal. On detach the activity window
 * background is reset to white.
 */
package eu.cyrotix.ui.splash

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import eu.cyrotix.base.ui.core.MessageDialogInvertedButtonsBinder
import eu.cyrotix.base.ui.core.dialogCustomBlueBtn
import eu.cyrotix.base.ui.core.dialogCustomCloseBtn
import eu.cyrotix.base.ui.core.dialogCustomImage
import eu.cyrotix.base.ui.core.dialogCustomWhiteBtn
import eu.cyrotix.base.ui.databinding.DialogCustomInvertedButtonsBinding
import eu.cyrotix.base.ui.data.Message
import eu.cyrotix.base.ui.navigation.EventObserver
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentSplashBinding
import eu.cyrotix.ui.utils.BaseColor
import app.dialog.DialogDismissClickListener
import app.dialog.DialogDismissRunnable
import app.dialog.MessageButtonClickListener
import app.dialog.MessageDismissListener
import app.observers.ObserverDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import eu.cyrotix.ui.R

class SplashFragment : BaseFragment<SplashViewModel, FragmentSplashBinding>(SplashViewModel::class)
{
    override val themeColor = BaseColor.WHITE
    override val layoutId = R.layout.fragment_splash

    override fun onBackPressed() : Boolean {
        // Back finishes the whole activity, and the base class result is still returned.
        activity?.finish()
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootLayout.setTransitionListener(object : MotionLayout.TransitionListener{
            // The version check and token fetch start only after the splash transition finishes,
            // not when the view is created.
            override fun onTransitionCompleted(layout: MotionLayout?, stateId: Int) {
                val model = viewModel
                model.checkAppVersion()
                // Fetch the app check token in the background; the result is ignored
                with(model) {
                    disposables.addDisposable(appCheckRepository.getAppCheckToken()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({}, {}))
                }
            }
            override fun onTransitionTrigger(layout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
            override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {}
            override fun onTransitionChange(layout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
        })

        // If a proceed state was already set, for example before the view was recreated, it is
        // handled right away instead of waiting for a new value.
        viewModel.proceedStateLive.value?.run(::onStatusChanged)
        (binding.logoImage.background as AnimationDrawable).start()
    }

    override fun observeViewModel() {
        // New proceed states reach the fragment through ObserverDispatcher, bound to this
        // fragment's lifecycle.
        viewModel.proceedStateLive.observe(this, ObserverDispatcher(this))

        // Each message is shown as a custom dialog. The copy's blue button hides the keyboard, and
        // the blue button action runs once the dialog closes, by that button or the close icon.
        viewModel.messageEventLive.observe(this, EventObserver<Message>{message ->

            val modifiedMessage = message.copy(blueBtnListener = { if (view != null) hideKeyboard() }, onDismiss = message.blueBtnListener)

            // Inflating with the builder's context gives the dialog layout the dialog's theme.
            val builder = AlertDialog.Builder(requireContext())
            val inflater = LayoutInflater.from(builder.context)

            val dialogBinding = DialogCustomInvertedButtonsBinding.inflate(inflater)

            builder.setView(dialogBinding.root)
            // Back and outside taps can close the dialog only when the message allows it.
            builder.setCancelable(modifiedMessage.isCancelable)

            val dialog = builder.create()

            // The window background is replaced with bg_dialog so the custom layout is not drawn
            // on the default dialog frame.
            dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(builder.context, R.drawable.bg_dialog))

            // With an image set, Glide loads it into the image view; with none, the view is
            // hidden.
            modifiedMessage.image?.let {
                Glide.with(dialogBinding.root).load(modifiedMessage.image).into(dialogBinding.dialogCustomImage)
            } ?: dialogBinding.dialogCustomImage.hide()

            MessageDialogInvertedButtonsBinder.bindMessageContent(dialogBinding, modifiedMessage, builder.context)
            MessageDialogInvertedButtonsBinder.bindMessageTitle(dialogBinding, modifiedMessage, builder.context)

            // Each button is shown only when its text resource is set, and a null resource hides
            // it.
            modifiedMessage.blueBtnText?.let {
                dialogBinding.dialogCustomBlueBtn.text = builder.context.getString(it)
            } ?: dialogBinding.dialogCustomBlueBtn.hide()

            modifiedMessage.whiteBtnText?.let {
                dialogBinding.dialogCustomWhiteBtn.text = builder.context.getString(it)
            } ?: dialogBinding.dialogCustomWhiteBtn.hide()

            // The button listeners get the dialog and the modified message, so the blue button
            // runs the copy's keyboard-hiding action.
            dialogBinding.dialogCustomBlueBtn.setOnClickListener(MessageButtonClickListener(dialog, modifiedMessage, 4))
            dialogBinding.dialogCustomWhiteBtn.setOnClickListener(MessageButtonClickListener(dialog, modifiedMessage, 5))
            dialogBinding.dialogCustomCloseBtn.setOnClickListener(DialogDismissClickListener(dialog, 2))

            // The close icon's listener is set above in any case, but the icon is visible only
            // when showCloseIcon is true.
            if (modifiedMessage.showCloseIcon)
                dialogBinding.dialogCustomCloseBtn.show()
            else dialogBinding.dialogCustomCloseBtn.hide()

            // Every dismissal, whether by a button, the close icon, cancel or timeout, goes
            // through this listener with the modified message.
            dialog.setOnDismissListener(MessageDismissListener(modifiedMessage))
            modifiedMessage.dismissAfterTime?.let {
                // postDelayed takes milliseconds, so a dismissAfterTime of 3000 closes the dialog
                // after about three seconds unless it is closed first.
                Handler(Looper.getMainLooper()).postDelayed(DialogDismissRunnable(dialog, 1), it.toLong())
            }

            dialog.show()
        })
    }

    override fun onDetach() {
        // On detach the activity window background is set to plain white.
        requireActivity().window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white)))
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // A progress of 1f means the transition has reached its end state, so the stored status is
        // re-applied only after the splash animation has finished.
        if (binding.rootLayout.progress==1f)
            viewModel.proceedStateLive.value?.run(::onStatusChanged)
    }

    /**
     * Forwards the proceed status to the view model's goNext.
     */
    fun onStatusChanged(status: Boolean) = viewModel.goNext(status)
}
