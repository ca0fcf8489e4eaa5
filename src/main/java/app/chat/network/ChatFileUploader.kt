/*
 * Uploads a file to a chat conversation as a multipart POST and suspends until the server returns
 * the new file id. uploadFile builds the request with buildUploadRequest and enqueues it through
 * FirebasePerfOkHttpClient. UploadResponseCallback then resumes the coroutine with a
 * SendFileRestResponse or an exception, and CallCanceller ties coroutine cancellation to the call.
 */
package app.chat.network

import ai.priledex.PriledexLogger
import app.auth.SessionHolder
import app.chat.endpoints.ErrorMapper
import app.files.api.SendFileRestResponse
import app.flow.resumeIfActive
import app.flow.resumeWithExceptionIfActive
import app.model.MimeType
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException

class ChatFileUploader(
  val okHttpClient: OkHttpClient,
  val sessionDataLocalDataSource: SessionHolder,
  val networkUtils: ErrorMapper
) : FileRestService {

  override suspend fun uploadFile(
    conversationId: String,
    instanceId: String,
    file: File,
    mimeType: MimeType,
    fileName: String
  ): SendFileRestResponse = suspendCancellableCoroutine { continuation ->
    val call = try {
      // Any throw while building or enqueuing fails the coroutine at once and leaves call null.
      val request = buildUploadRequest(
        conversationId = conversationId,
        instanceId = instanceId,
        mimeType = mimeType,
        file = file,
        fileName = fileName
      )
      okHttpClient.newCall(request).also {
        FirebasePerfOkHttpClient.enqueue(it, UploadResponseCallback(continuation, this))
      }
    } catch (throwable: Throwable) {
      continuation.resumeWithExceptionIfActive(throwable)
      null
    }

    // This handler is registered after enqueue, so cancelling the coroutine also cancels the HTTP
    // call. With a null call it does nothing.
    continuation.invokeOnCancellation(CallCanceller(call))
  }

  private fun buildUploadRequest(
    conversationId: String,
    instanceId: String,
    mimeType: MimeType,
    file: File,
    fileName: String
  ): Request {
    // Without a session the default host of the settings is used.
    val host = sessionDataLocalDataSource.session?.chatHost ?: networkUtils.defaultHost()

    // For instanceId "i1" and conversationId "c9" this gives baseUrl(host) followed by
    // "/instances/i1/conversations/c9/files".
    val url = StringBuilder()
      .append(networkUtils.baseUrl(host))
      .append("/instances/")
      .append(instanceId)
      .append("/conversations/")
      .append(conversationId)
      .append("/files")
      .toString()

    val body = MultipartBody.Builder().apply {
      setType(MultipartBody.FORM)
      // The one form part is named "file", uses fileName as its filename and streams the file with
      // the media type taken from mimeType.
      addFormDataPart("file", fileName, file.asRequestBody(mimeType.mimeType.toMediaType()))
    }.build()

    return Request.Builder().apply {
      url(url)
      post(body)
    }.build()
  }

  /**
   * Errors thrown while cancelling are logged, not rethrown.
   */
  private class CallCanceller(private val call: Call?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
      try {
        call?.cancel()
      } catch (ex: Throwable) {
        PriledexLogger.errorThrowable(ex)
      }
    }
  }

  private class UploadResponseCallback(
    private val continuation: CancellableContinuation<SendFileRestResponse>,
    private val uploader: ChatFileUploader
  ) : Callback {
    override fun onResponse(call: Call, response: Response) {
      if (response.isSuccessful) {
        // A body that is not a JSON object, or has no "fileId" key, throws here and fails the
        // upload.
        val fileId: String? = try {
          uploader.parseFileId(response)
        } catch (ex: Exception) {
          continuation.resumeWithExceptionIfActive(ex)
          return
        }
        if (fileId == null) {
          // Passed to the continuation so the suspended upload fails
          continuation.resumeWithExceptionIfActive(Throwable("Null response body"))
        } else {
          continuation.resumeIfActive(SendFileRestResponse(fileId = fileId))
        }
      } else {
        // Only the HTTP reason message is kept. The response is closed here because on the success
        // path parseFileId closes the body.
        continuation.resumeWithExceptionIfActive(Throwable("Non 200 response code.\nMessage: ${response.message}"))
        response.close()
      }
    }

    override fun onFailure(call: Call, e: IOException) {
      continuation.resumeWithExceptionIfActive(e)
    }
  }

  private fun parseFileId(response: Response): String? {
    // This yields null only when there is no body. use closes the body after it has been read once
    // as a string.
    return response.body?.use {
      val jsonObject = JSONObject(it.string())
      jsonObject.getString("fileId")
    }
  }
}
