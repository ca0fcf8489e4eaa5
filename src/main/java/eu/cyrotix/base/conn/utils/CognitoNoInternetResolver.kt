package eu.cyrotix.base.conn.utils

import com.amazonaws.AmazonClientException
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * SDK Cognito pakuje błąd sieciowy typu UnknownHostException/SocketTimeoutException
 * jako cause AmazonClientException wewnątrz CognitoInternalErrorException lub AmazonClientException.
 * Zwraca ten błąd sieciowy zamiast oryginalnego wyjątku, a w pozostałych przypadkach oryginalny wyjątek.
 */
internal fun Exception.unwrapNoInternetCause(): Throwable {
  // One cause level is inspected: the transport error must be the direct cause of an
  // AmazonClientException that is itself the direct cause of this exception.
  if (this !is CognitoInternalErrorException && this !is AmazonClientException) {
    return this
  }

  val sdkCause = cause as? AmazonClientException ?: return this
  val transportCause = sdkCause.cause ?: return this

  // Any other transport failure keeps the original exception.
  return if (transportCause is UnknownHostException || transportCause is SocketTimeoutException) {
    transportCause
  } else {
    this
  }
}
