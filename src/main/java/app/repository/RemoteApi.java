/*
 * Declares the remote calls the app makes in the shape Kotlin gives suspend functions: all but
 * observeNotices take a Continuation that receives the result and return Object. Most calls take a
 * credentials string and complete with Unit, so only success or failure comes back; getPendingItem
 * yields PaginatedMessages and uploadFile yields UploadedFileData. observeNotices instead returns
 * a Flow of Message2 for a booking, a stream rather than a single result.
 */
package app.repository;

import app.model.Message2;
import app.model.MimeType;
import app.model.Metadata;
import app.model.PaginatedMessages;
import app.model.UploadedFileData;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface RemoteApi {

    Object updateSettings(String credentials, Metadata metadata, Continuation<? super Unit> callback);

    Object resetPassword(String credentials, String email, Continuation<? super Unit> callback);

    Object cancelRental(String credentials, String rentalId, Continuation<? super Unit> callback);

    Object confirmPayment(String credentials, String paymentId, Continuation<? super Unit> callback);

    Object setNotificationsEnabled(boolean enable, String credentials, Continuation<? super Unit> callback);

    Object revokeToken(String clientId, String credentials, Continuation<? super Unit> callback);

    Object setDeadline(String credentials, long time, Continuation<? super Unit> callback);

    Object updateStatus(String credentials, String status, Continuation<? super Unit> callback);

    Flow<Message2> observeNotices(String bookingId);

    Object getPendingItem(String bookingId, long itemId, Continuation<? super PaginatedMessages> callback);

    Object uploadFile(String clientId, String fileId, File file, String description, MimeType mimeType, Continuation<? super UploadedFileData> callback);

    Object scheduleTask(String credentials, long checkInTime, Continuation<? super Unit> callback);
}
