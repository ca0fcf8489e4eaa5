/*
 * Enumerates two due payment kinds: a retry process and a document.
 */
package eu.cyrotix.conn.data.responses

enum class DuePaymentType { RETRY_PROCESS, DOCUMENT }
