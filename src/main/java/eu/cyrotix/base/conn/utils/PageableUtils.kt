package eu.cyrotix.base.conn.utils

import eu.cyrotix.base.conn.data.responses.PageableResponse
import io.reactivex.Single

object PageableUtils {

  fun <TYPE> fetchAllPages(
    pageSize: Int,
    page: Int,
    pageableCallback: (pageSize: Int, page: Int) -> Single<PageableResponse<TYPE>>
  ): Single<List<TYPE>> {
    // With pageSize 20, page 1 and total 45, pages 2 and 3 are requested, because 45 > 20 and 45 >
    // 40 but not 45 > 60.
    return pageableCallback
      .invoke(pageSize, page)
      .flatMap { resp ->
        val total = resp.totalElements
        // first page is already loaded, the remaining ones are requested while items are left
        val requests = mutableListOf(Single.just(resp))
        var nextPage = page + 1
        while (total > (nextPage - 1) * pageSize) {
          requests.add(pageableCallback.invoke(pageSize, nextPage))
          nextPage++
        }
        // Results keep request order; one failed page fails the whole list.
        Single.zip(requests) { results ->
            results.map {
              @Suppress("UNCHECKED_CAST")
              (it as PageableResponse<TYPE>).content.toList()
            }
          }
          .map { it.flatten() }
      }
  }
}
