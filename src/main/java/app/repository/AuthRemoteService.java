/*
 * Declares the remote calls for fetching, verifying and registering credentials in the shape
 * Kotlin gives suspend functions: each method takes a Continuation that receives the result and
 * returns Object.
 */
package app.repository;

import app.model.Credentials;

import kotlin.coroutines.Continuation;

public interface AuthRemoteService {

    Object fetchToken(String clientId, String credentials, Continuation<? super Credentials> callback);

    Object verifyToken(String clientId, Credentials credentials, Continuation<? super String> callback);

    Object registerUser(String firstName, String lastName, String email, String credentials, Continuation<? super String> callback);
}
