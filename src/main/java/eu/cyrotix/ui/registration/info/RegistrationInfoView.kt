/*
 * A FrameLayout banner that renders a client's registration or account state as a styled strip
 * with a title, a message, a go button, a lead icon and a tinted background. Assigning
 * userStatusViewModel subscribes statusObserver to the model's registration-status LiveData, and
 * each emitted value is written to the status property, whose setter does all the view updates.
 * Rendering checks device verification first, then branches on Client.Status, and for statuses
 * without their own branch falls through to a choice by RegistrationStep. The subscription stays
 * in place until onDetachedFromWindow removes the observer.
 */
package eu.cyrotix.ui.registration.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.ui.clicks.ViewActionListener
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.ui.data.RegistrationStatus
import eu.cyrotix.ui.databinding.ViewRegistrationInfoBinding
import eu.cyrotix.ui.map.UserStatusViewModel

class RegistrationInfoView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
    defStyleRes: Int = DEFAULT_STYLE
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Inflating with attachToParent set to true adds the layout's children straight into this
    // FrameLayout. Because this initializer is declared first, the views exist before the click
    // listener is installed and before any status is rendered.
    private val binding = ViewRegistrationInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    companion object {
        // Zero for both style arguments means no default style attribute or style resource is
        // applied.
        const val DEFAULT_STYLE = 0
    }

    // Re-renders the banner whenever the view model publishes a new registration status.
    private val statusObserver = Observer<RegistrationStatus?> { registrationStatus ->
        status = registrationStatus
    }

    // The setter keeps the reference and registers statusObserver on the model's LiveData with
    // observeForever, so updates arrive without any lifecycle owner. Assigning null stores null
    // and subscribes nothing.
    var userStatusViewModel: UserStatusViewModel? = null
        set(value) {
            field = value
            // observeForever must run on the main thread. If the LiveData already holds a value,
            // that value is delivered at once, so the banner renders as soon as the model is
            // assigned.
            value?.registrationStatusData?.observeForever(statusObserver)
        }

    // All rendering happens in this setter, and each assignment only changes the views its branch
    // touches. A null value is stored but leaves the views as they were, and so does an ACTIVE
    // status without low balance.
    var status: RegistrationStatus? = null
        set(value) {
            field = value
            value?.let {
                // red_600 is used only as the fallback tint in the step-based branch, for every
                // step except REGISTRATION_COMPLETED.
                val color = R.color.red_600
                // Device verification takes precedence over every status except
                // REGISTRATION_STARTED. For example, a BLOCKED client with deviceVerification set
                // to true gets this red banner with the go button, not the blocked banner. This
                // branch does not change the lead icon, so the icon left by the previous render
                // stays.
                if (it.status != Client.Status.REGISTRATION_STARTED && it.deviceVerification) {
                    binding.registrationInfoTitle.hide()
                    binding.registrationInfoTitle.text =
                        context.getString(R.string.simplified_verification_pop_up_in_progress)
                    binding.registrationInfoMessage.show()
                    binding.registrationInfoGoBtn.show()
                    binding.rootLayout.background.setTint(ContextCompat.getColor(context, R.color.red_600))
                } else {
                    val iconResource = R.drawable.ic_info_blue
                    // PROFILE_CONFIRMATION, BLOCKED, IN_DEBT, ACTIVE and REJECTED have their own
                    // branches. Any other status, REGISTRATION_STARTED included, is rendered from
                    // the registration step.
                    when (it.status) {
                        // This is the blue informational style: the title is visible, the
                        // verification message is set, the go button is shown and the info icon is
                        // used. REGISTRATION_COMPLETED in the step branch produces the same look.
                        Client.Status.PROFILE_CONFIRMATION -> {
                            binding.registrationInfoTitle.show()
                            binding.registrationInfoMessage.text =
                                context.getString(R.string.register_pop_up_verification)
                            binding.registrationInfoGoBtn.show()
                            binding.leadIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    iconResource
                                )
                            )
                            binding.rootLayout.background.setTint(
                                ContextCompat.getColor(
                                    context,
                                    R.color.blue_500
                                )
                            )
                        }

                        // BLOCKED and IN_DEBT differ only in the title string. Both use the
                        // warning icon and the red tint, and both hide the go button.
                        Client.Status.BLOCKED -> {
                            binding.registrationInfoTitle.hide()
                            binding.registrationInfoTitle.text =
                                context.getString(R.string.blocked_pop_up_title)
                            binding.registrationInfoMessage.show()
                            binding.registrationInfoGoBtn.hide()
                            binding.leadIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_warning_circle
                                )
                            )
                            binding.rootLayout.background.setTint(
                                ContextCompat.getColor(
                                    context,
                                    R.color.red_600
                                )
                            )
                        }

                        Client.Status.IN_DEBT -> {
                            binding.registrationInfoTitle.hide()
                            binding.registrationInfoTitle.text =
                                context.getString(R.string.debtor_pop_up_title)
                            binding.registrationInfoMessage.show()
                            binding.registrationInfoGoBtn.hide()
                            binding.leadIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_warning_circle
                                )
                            )
                            binding.rootLayout.background.setTint(
                                ContextCompat.getColor(
                                    context,
                                    R.color.red_600
                                )
                            )
                        }

                        Client.Status.ACTIVE -> {
                            // Only a low balance changes the banner for an active client.
                            // Otherwise nothing is touched and the previous look remains.
                            if (it.isLowBalance) {
                                binding.registrationInfoTitle.hide()
                                binding.registrationInfoMessage.show()
                                // The title is two string resources joined by a newline, so it
                                // spans two lines.
                                binding.registrationInfoTitle.text =
                                    "${context.getString(R.string.low_balance_pop_up_title)}\n${
                                        context.getString(R.string.low_balance_buy_prepaid_or_add_card)
                                    }"
                                binding.registrationInfoGoBtn.hide()
                                binding.leadIcon.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_cards
                                    )
                                )
                                binding.rootLayout.background.setTint(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.blue_500
                                    )
                                )
                            }
                        }

                        // REJECTED is styled like BLOCKED except that the go button is shown.
                        Client.Status.REJECTED -> {
                            binding.registrationInfoTitle.hide()
                            binding.registrationInfoTitle.text =
                                context.getString(R.string.rejected_pop_up_title)
                            binding.registrationInfoMessage.show()
                            binding.registrationInfoGoBtn.show()
                            binding.leadIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_warning_circle
                                )
                            )
                            binding.rootLayout.background.setTint(
                                ContextCompat.getColor(
                                    context,
                                    R.color.red_600
                                )
                            )
                        }

                        else -> {
                            // Title and message are hidden before the step is examined, so every
                            // step below except REGISTRATION_COMPLETED only sets texts while both
                            // views stay hidden.
                            binding.registrationInfoTitle.hide()
                            binding.registrationInfoMessage.hide()
                            // EMAIL, BASIC_DATA, AGREEMENTS and DOCUMENTS set identical strings.
                            // The other steps differ only in their message string, except
                            // MIGRATION_REQUIRED, which also has its own title. Steps with no
                            // branch change no text or button, but they still get the icon and the
                            // tint below.
                            when (it.registrationStep) {
                                RegistrationStep.EMAIL -> {
                                    binding.registrationInfoTitle.text =
                                        context.getString(R.string.register_pop_up_account_inactive)
                                    binding.registrationInfoMessage.text =
                                        context.getString(R.string.register_pop_up_finish_to_use)
                                    binding.registrationInfoGoBtn.hide()
                                }

                                RegistrationStep.BASIC_DATA -> {
                                    binding.registrationInfoTitle.text =
                                        context.getString(R.string.register_pop_up_account_inactive)
                                    binding.registrationInfoMessage.text =
                                        context.getString(R.string.register_pop_up_finish_to_use)
                                    binding.registrationInfoGoBtn.hide()
                                }

                                RegistrationStep.AGREEMENTS -> {
                                    binding.registrationInfoTitle.text =
                                        context.getString(R.string.register_pop_up_account_inactive)
                                    binding.registrationInfoMessage.text =
                                        context.getString(R.string.register_pop_up_finish_to_use)
                                    binding.registrationInfoGoBtn.hide()
                                }

                                RegistrationStep.DOCUMENTS -> {
                                    binding.registrationInfoTitle.text =
                                        context.getString(R.string.register_pop_up_account_inactive)
                                    binding.registrationInfoMessage.text =
                                        context.getString(R.string.register_pop_up_finish_to_use)
                                    binding.registrationInfoGoBtn.hide()
                                }

                                RegistrationStep.MORE_PHOTOS_REQUESTED -> {
                                    binding.registrationInfoTitle.text =
                                        context.getString(R.string.register_pop_up_account_inactive)
                                    binding.registrationInfoMessage.text =
                                        context.getString(R.string.register_pop_up_send_documents)
                                    binding.registrationInfoGoBtn.hide()
                                }

                                RegistrationStep.PAYMENT -> {
                                    binding.registrationInfoTitle.text =
                                        context.getString(R.string.register_pop_up_account_inactive)
                                    binding.registrationInfoMessage.text =
                                        context.getString(R.string.register_pop_up_fill_payment)
                                    binding.registrationInfoGoBtn.hide()
                                }

                                // This is the only step that shows the title and the go button
                                // again. Combined with the info icon and the blue tint below, it
                                // matches the PROFILE_CONFIRMATION banner.
                                RegistrationStep.REGISTRATION_COMPLETED -> {
                                    binding.registrationInfoTitle.show()
                                    binding.registrationInfoMessage.text =
                                        context.getString(R.string.register_pop_up_verification)
                                    binding.registrationInfoGoBtn.show()
                                }

                                RegistrationStep.EMAIL_CONFIRMATION -> {
                                    binding.registrationInfoTitle.text =
                                        context.getString(R.string.register_pop_up_account_inactive)
                                    binding.registrationInfoMessage.text =
                                        context.getString(R.string.register_pop_up_confirm_your_email)
                                    binding.registrationInfoGoBtn.hide()
                                }

                                RegistrationStep.MIGRATION_REQUIRED -> {
                                    binding.registrationInfoTitle.text =
                                        context.getString(R.string.register_pop_up_migration_title)
                                    binding.registrationInfoMessage.text =
                                        context.getString(R.string.register_pop_up_migration)
                                    binding.registrationInfoGoBtn.hide()
                                }

                                else -> {}
                            }
                            // The icon is picked from the step. For example, PAYMENT gives
                            // ic_warning_circle, while REGISTRATION_COMPLETED gives the
                            // ic_info_blue held in iconResource.
                            binding.leadIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    if (it.registrationStep == RegistrationStep.REGISTRATION_COMPLETED) iconResource else R.drawable.ic_warning_circle
                                )
                            )
                            // The tint follows the same rule as the icon: blue_500 for a completed
                            // registration, otherwise red_600 from color. For example,
                            // EMAIL_CONFIRMATION ends up red.
                            binding.rootLayout.background.setTint(
                                ContextCompat.getColor(
                                    context,
                                    if (it.registrationStep == RegistrationStep.REGISTRATION_COMPLETED) R.color.blue_500 else color
                                )
                            )
                        }
                    }
                }
            }
        }

    init {
        // The whole banner is the click target. Clicks go to a ViewActionListener built with this
        // view.
        setOnClickListener(ViewActionListener(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observer here stops the LiveData from holding and updating this view after
        // it leaves the window. Nothing in this class subscribes again on a later attach; only
        // assigning userStatusViewModel again does.
        userStatusViewModel?.registrationStatusData?.removeObserver(statusObserver)
    }
}
