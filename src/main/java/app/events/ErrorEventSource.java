/*
 * Declares two operations: observing ChatErrorType values as a Flow, and emitting one such value.
 */
package app.events;

import app.model.ChatErrorType;

import kotlinx.coroutines.flow.Flow;

public interface ErrorEventSource {
   Flow<ChatErrorType> observeErrors();

   void emitError(ChatErrorType error);
}
