package eu.cyrotix.base.domain

import androidx.annotation.Keep

/**
 * Step of the simplified identity verification: SMS code first, then documents.
 */
@Keep
enum class SimplifiedVerificationStep {
  /**
   * Declared first, so its ordinal is lower than DOCUMENTS.
   */
  SMS_CODE,
  DOCUMENTS
}
