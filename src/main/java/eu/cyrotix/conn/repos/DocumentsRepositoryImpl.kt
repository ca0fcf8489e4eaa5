/*
 * Reaches documents through the document service. One call downloads a document by its number, and
 * another gathers the invoices for a date range across all pages.
 */
package eu.cyrotix.conn.repos

import android.content.Context
import eu.cyrotix.base.conn.utils.PageableUtils
import eu.cyrotix.conn.service.DocumentService
import eu.cyrotix.domain.models.Invoice
import eu.cyrotix.domain.repos.DocumentsRepository
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime

internal class DocumentsRepositoryImpl constructor(
		private val documentService : DocumentService,
		context: Context) : DocumentsRepository {

	override fun requestDocument( id : String, documentNumber : String ): Completable {
		return documentService.downloadDocument(documentNumber)
	}

	override fun getInvoices(fromDate: DateTime, toDate: DateTime): Single<List<Invoice>> {
		// Pages of 100 are fetched, starting at page 0, and the full result is returned as one
		// list.
		return PageableUtils.fetchAllPages(100, 0) { size, page ->
			val fromString = fromDate.toString( "yyyy-MM-dd")
			val toString = toDate.toString( "yyyy-MM-dd")
			documentService.getInvoices(size, page, fromString, toString)
		}
	}

}
