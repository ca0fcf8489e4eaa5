/*
 * Lists the payment options the chooser can offer: a saved card, TPay as one shared object, or a
 * corporation account.
 */
package eu.cyrotix.ui.profile.chooser

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.domain.models.CardCompany

sealed class PaymentType {
        class Card(val last4: String, val paymentProfileId: String, val company: CardCompany?, var profileType: ProfileType?) :
            PaymentType()

        object TPay : PaymentType()
        class Corporation(val name: String, val corporationId: String) :
            PaymentType()
    }
