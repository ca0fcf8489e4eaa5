/*
 * Feeds the chat screen two LiveData streams. Both are filled by Rx subscriptions started in init
 * and added to the base class's disposables. Every profile emission rebuilds the chat metadata,
 * and the chat token goes into text. Both subscriptions observe on the main thread, which setting
 * a LiveData value directly requires.
 */
package eu.cyrotix.ui.help.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.repository.BaseChatRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.domain.models.ChatMetadata
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import java.util.Locale

class ChatViewModel(
    internal val loginRepository: LoginRepository,
    private val profilesRepository: ProfilesRepository,
    private val chatRepository: BaseChatRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * The mutable holder is internal, and the public property exposes it read-only.
     */
    internal val mutableChatMetadata = MutableLiveData<ChatMetadata>()
    val chatMetadata: LiveData<ChatMetadata> = mutableChatMetadata

    internal val mutableText = MutableLiveData<String>()
    val text: LiveData<String> = mutableText

    init {
        disposables += profilesRepository.observeProfiles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { account ->
                mutableChatMetadata.value = ChatMetadata(
                    firstName = account.privateProfile?.firstName.orEmpty(),
                    secondName = account.privateProfile?.lastName.orEmpty(),
                    phone = loginRepository.getAccessToken().orEmpty(),
                    email = account.privateProfile?.email.orEmpty(),
                    locale = Locale.getDefault().language
                )
            }

        disposables += chatRepository.getChatToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ token ->
                mutableText.value = token
            }, {})
    }
}
