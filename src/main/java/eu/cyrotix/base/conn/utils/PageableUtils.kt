package eu.cyrotix.base.conn.utils

import eu.cyrotix.base.conn.data.responses.PageableResponse
import io.reactivex.Single

object PageableUtils {

  fun <TYPE> fetchAllPages(
    page: Int,
    pageSize: Int,
    pageableCallback: (page: Int, pageSize: Int) -> Single<PageableResponse<TYPE>>
  ): Single<List<TYPE>> {
    // With page 1, pageSize 20 and total 45, pages 2 and 3 are requested, because 45 > 20 and 45 >
    // 40 but not 45 > 60.
    return pageableCallback
      .invoke(page, pageSize)
      .flatMap { resp ->
        val total = resp.meta?.total ?: resp.data.size
        // first page is already loaded, the remaining ones are requested while items are left
        val requests = mutableListOf(Single.just(resp))
        var nextPage = page + 1
        // Without meta, total equals the first page size, so no further pages are requested.
        while (total > (nextPage - 1) * pageSize) {
          requests.add(pageableCallback.invoke(nextPage, pageSize))
          nextPage++
        }
        // Results keep request order; one failed page fails the whole list.
        Single.zip(requests) { results ->
            results.map {
              @Suppress("UNCHECKED_CAST")
              (it as PageableResponse<TYPE>).data.toList()
            }
          }
          .map { it.flatten() }
      }
  }
}
