/*
 * Lists invoices between two Joda DateTime bounds and requests a document by id and type string,
 * reporting only completion.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.domain.models.Invoice

import io.reactivex.Completable
import io.reactivex.Single

import org.joda.time.DateTime

interface DocumentsRepository {
    fun getInvoices(from: DateTime, to: DateTime): Single<List<Invoice>>
    fun requestDocument(documentId: String, documentType: String): Completable
}
