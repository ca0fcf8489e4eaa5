/*
 * Routes each click to the adapter, view holder or chat view that owns it, so one listener class
 * serves many unrelated screens. Each public or internal constructor accepts one specific target
 * and payload pair and stores it with a fixed type code from 0 to 14. The primary constructor that
 * takes the raw code is private, so callers can only get codes through those typed constructors.
 * onClick switches on the stored code, casts target and payload back to the types that constructor
 * accepted, and calls the matching handler with the payload or a value taken from it.
 */
package app.ui.clicks

import ai.priledex.ui.view.ActionButtonsContainerView
import android.location.Address
import android.view.View
import app.chat3.ChatMessageViewHolder
import app.gallery.ChatItemButton
import app.gallery.ChatItemQuickButton
import app.gallery.Message2
import app.koin.scope.MessageViewHolder
import app.quickbutton.QuickButtonViewHolder
import app.chat.ui3.QuickButtonsViewHolder
import ui.chat.genericfile.GenericFileItemViewHolder
import ui.chat.media.MediaViewHolder
import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.domain.models.Agreement
import eu.cyrotix.domain.models.CorporationProfile
import eu.cyrotix.domain.models.RentalOrReservation
import eu.cyrotix.ui.menu.CorporationsAdapter
import eu.cyrotix.ui.operations.list.RentalsReservationsAdapter
import eu.cyrotix.ui.profile.chooser.PaymentType
import eu.cyrotix.ui.profile.chooser.PaymentTypeAdapter
import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsAdapter
import eu.cyrotix.ui.settings.agreements.AgreementsAdapter
import eu.cyrotix.ui.valuation.ValuationAddressAdapter
import eu.cyrotix.ui.valuation.ValuationMetamodelGroupAdapter

// One listener shared by several views; type selects which target and payload the click is routed to.
class MultiClickListener private constructor(private val type: Int, private val target: Any, private val payload: Any) : View.OnClickListener {

    /**
     * Each constructor pairs its argument types with its own code, and the casts in onClick rely
     * on that pairing, so a new target needs both a new code here and a matching branch below.
     */
    constructor(target: CorporationsAdapter, payload: CorporationProfile) : this(1, target, payload)

    constructor(target: RentalsReservationsAdapter, payload: RentalOrReservation) : this(2, target, payload)

    constructor(target: PaymentTypeAdapter.ViewHolder, payload: PaymentType) : this(3, target, payload)

    constructor(target: RegisterAgreementsAdapter, payload: Agreement) : this(4, target, payload)

    internal constructor(target: AgreementsAdapter, payload: Agreement) : this(5, target, payload)

    constructor(target: ValuationAddressAdapter, payload: Address) : this(6, target, payload)

    /**
     * Roles are reversed here: the clicked group is the target and its adapter is the payload.
     */
    constructor(target: VehicleMetamodel.Group, payload: ValuationMetamodelGroupAdapter) : this(7, target, payload)

    internal constructor(target: ActionButtonsContainerView, payload: ChatItemButton) : this(0, target, payload)

    constructor(target: MessageViewHolder, payload: Message2.MessageBase.ActionButtonsMessage) : this(8, target, payload)

    constructor(target: app.chat.ui2.MessageViewHolder, payload: Message2.MessageBase.ButtonMessage) : this(9, target, payload)

    constructor(target: GenericFileItemViewHolder, payload: Message2.MessageBase.GenericFileMessage) : this(10, target, payload)

    internal constructor(target: MediaViewHolder, payload: Message2.MessageBase.MediaMessage) : this(11, target, payload)

    constructor(target: QuickButtonsViewHolder, payload: Message2.MessageBase.QuickButtonsMessage) : this(12, target, payload)

    constructor(target: QuickButtonViewHolder, payload: ChatItemQuickButton) : this(13, target, payload)

    /**
     * Code 14 has no explicit branch in onClick and is handled by its else case.
     */
    constructor(target: ChatMessageViewHolder, payload: Message2.MessageBase.TextMessage) : this(14, target, payload)

    override fun onClick(v: View?) {
        // A code with no branch of its own would reach else and fail the ChatMessageViewHolder
        // cast with a ClassCastException.
        when (type) {
            0 -> (target as ActionButtonsContainerView).onActionButtonClick(payload as ChatItemButton)

            // Only the profile's corporateProfileId reaches the adapter callback, not the whole
            // profile.
            1 -> (target as CorporationsAdapter).onClickListener((payload as CorporationProfile).corporateProfileId)

            2 -> (target as RentalsReservationsAdapter).onClickListener(payload as RentalOrReservation)

            3 -> (target as PaymentTypeAdapter.ViewHolder).run {
                val paymentType = payload as PaymentType
                // The selection is stored before the callback runs, so the callback already sees
                // the new selectedType; notifyDataSetChanged then rebinds every row so the
                // displayed selection matches it.
                adapter.selectedType = paymentType
                adapter.onClickListener(paymentType)
                adapter.notifyDataSetChanged()
            }

            // fullAgreementUrl is forced non-null, so an agreement without one throws
            // NullPointerException on click instead of reaching onUrlClick.
            4 -> (target as RegisterAgreementsAdapter).onUrlClick((payload as Agreement).fullAgreementUrl!!)

            5 -> (target as AgreementsAdapter).onUrlClick((payload as Agreement).fullAgreementUrl!!)

            // Only the first address line, at index 0, is passed to the listener.
            6 -> (target as ValuationAddressAdapter).itemClickListener((payload as Address).getAddressLine(0))

            7 -> (target as VehicleMetamodel.Group).run {
                val adapter = payload as ValuationMetamodelGroupAdapter
                // Clicking the group that is already selected does nothing: an id of 5 against a
                // selected id of 5 skips the callback, while 5 against no selected group fires it.
                if (this.id != adapter.selectedGroup?.id) { adapter.onClickListener(this) }
            }

            8 -> (target as MessageViewHolder).messageBubbleClicked(payload as Message2.MessageBase.ActionButtonsMessage)

            9 -> (target as app.chat.ui2.MessageViewHolder).messageBubbleClicked(payload as Message2.MessageBase.ButtonMessage)

            10 -> (target as GenericFileItemViewHolder).onOpenOrDownloadGenericFileButtonClick(payload as Message2.MessageBase.GenericFileMessage)

            11 -> (target as MediaViewHolder).run {
                val message = payload  as Message2.MessageBase.MediaMessage
                // The media URL is read from mediaType and passed to onImageClick alongside the
                // message.
                onImageClick(message, message.mediaType.url)
            }

            12 -> (target as QuickButtonsViewHolder).messageBubbleClicked(payload as Message2.MessageBase.QuickButtonsMessage)

            13 -> (target as QuickButtonViewHolder).onQuickButtonClick(payload as ChatItemQuickButton)

            else -> (target as ChatMessageViewHolder).onBubbleClick(payload as Message2.MessageBase.TextMessage)
        }
    }
}
