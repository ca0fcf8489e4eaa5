/*
 * Holds one page of results plus its paging metadata, for any element type.
 */
package eu.cyrotix.base.conn.data.responses

data class PageableResponse<TYPE>(
	val totalElements: Long,
	val totalPages: Int,
	val size: Int,
	val content: List<TYPE>,
	val number: Int,
	val first: Boolean,
	val last: Boolean,
)
