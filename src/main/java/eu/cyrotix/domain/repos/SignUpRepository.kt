/*
 * Covers sign-up by phone or email with a password, code verification, confirmation and code
 * resend, all reporting only completion or error.
 */
package eu.cyrotix.domain.repos

import io.reactivex.Completable

interface SignUpRepository {
    fun signUpWithPhone(phone: String, password: String): Completable
    fun signUpWithEmail(email: String, password: String): Completable
    fun verifySignUpCode(smsCode: String): Completable
    fun confirmSignUp(email: String, verificationCode: String): Completable
    fun resendSignUpCode(email: String): Completable
}
