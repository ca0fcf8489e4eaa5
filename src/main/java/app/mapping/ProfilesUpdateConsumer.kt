/*
 * Pushes updates into the repository's profilesSubject as an RxJava Consumer, with type deciding
 * what the incoming value is and how it is applied. Types 0 and 2 emit a full Profiles value, type
 * 1 sends an error, and all other types rebuild Profiles around one business profile. If
 * profilesSubject is null nothing happens, and the rebuild cases also do nothing until the subject
 * holds a current value.
 */
package app.mapping

import eu.cyrotix.conn.repos.ProfilesRepositoryImpl
import eu.cyrotix.domain.models.BusinessProfile
import eu.cyrotix.domain.models.Profiles
import io.reactivex.functions.Consumer

class ProfilesUpdateConsumer(private val repository: ProfilesRepositoryImpl, private val type: Int) : Consumer<Any> {

    override fun accept(it: Any) {
        when (type) {
            0 -> repository.profilesSubject?.onNext(it as Profiles)
            // onError terminates the subject, so onNext calls made after it are not delivered.
            1 -> repository.profilesSubject?.onError(it as Throwable)
            2 -> repository.profilesSubject?.onNext(it as Profiles)
            // replaces the business profile, keeping the other profiles
            3 -> {
                val profile = it as BusinessProfile
                val current = repository.profilesSubject?.value
                if (current != null) {
                    // Any earlier business profiles are replaced, because the new list holds only
                    // this one.
                    repository.profilesSubject?.onNext(
                            Profiles(
                                    privateProfiles = current.privateProfiles,
                                    businessProfiles = listOf(profile),
                                    corporateProfiles = current.corporateProfiles
                            )
                    )
                }
            }
            // same as above, but the business profile loses its payment profiles
            else -> {
                val profile = it as BusinessProfile
                val current = repository.profilesSubject?.value
                if (current != null) {
                    val updatedProfiles = Profiles(
                            privateProfiles = current.privateProfiles,
                            businessProfiles = listOf(profile.apply {
                                // apply changes the passed BusinessProfile itself, so the caller's
                                // instance also ends up with no payment profiles.
                                paymentProfiles = emptyList()
                            }),
                            corporateProfiles = current.corporateProfiles
                    )
                    repository.profilesSubject!!.onNext(updatedProfiles)
                }
            }
        }
    }
}
