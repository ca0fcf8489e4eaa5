/*
 * Declares app check operations: activation, token fetch and version upgrade info are asynchronous
 * RxJava types, while scheduling, refresh, reset and the verification step lookup return directly.
 */
package eu.cyrotix.base.domain.repository

import eu.cyrotix.base.domain.SimplifiedVerificationStep
import eu.cyrotix.base.domain.model.VersionsUpgrade
import io.reactivex.Completable
import io.reactivex.Single

interface AppCheckRepository {
    fun activateAppCheck(): Completable
    fun scheduleAppCheck()
    fun getAppCheckToken(): Single<String>
    fun refreshAppCheck()
    fun resetAppCheck()
    fun getVerificationStep(): SimplifiedVerificationStep?
    fun getVersionsUpgrade(): Single<VersionsUpgrade>
}
