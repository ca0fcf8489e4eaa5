/*
 * Reloads remote data after a language change. It fetches metamodels first and then offers, and
 * reports completion or failure through helper classes that receive this view model.
 */
package eu.cyrotix.ui.settings.language

import actions.RefreshCompletedAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.dorrinor.MetamodelsConsumer
import errorhandlers.RefreshErrorConsumer
import eu.cyrotix.base.domain.usecases.GetMetamodelsUseCase
import eu.cyrotix.domain.usecases.GetOffersUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class LanguageViewModel(
    private val getOffersUseCase: GetOffersUseCase,
    private val getMetamodelsUseCase: GetMetamodelsUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {
    // Reloads the metamodels, then the offers
    fun refreshData() {
        // The loading flag is raised before the request chain is built.
        loading.setValue(true)
        // ignoreElement drops the fetched metamodels, so andThen starts loadOffers only after the
        // fetch and its doOnSuccess handler succeed. An error at either step skips the rest and
        // reaches RefreshErrorConsumer on the main thread. The subscription is kept in
        // disposables.
        disposables.addDisposable(getMetamodelsUseCase
                .fetchMetamodels()
                .doOnSuccess(MetamodelsConsumer(getMetamodelsUseCase, 1))
                .ignoreElement()
                .andThen(getOffersUseCase.loadOffers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RefreshCompletedAction(this), RefreshErrorConsumer(this)),
        )
    }
}
