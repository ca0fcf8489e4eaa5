package eu.cyrotix.conn.paging

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import eu.cyrotix.base.conn.data.responses.PageableResponse
import io.reactivex.Single

abstract class BasePagingSource<T : Any> : RxPagingSource<Int, T>() {

    /**
     * Each call fetches one page of pageSize items, keyed by page.
     */
    abstract fun loadPage(page: Int, pageSize: Int): Single<PageableResponse<T>>

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            // We need to get the previous key (or next key if previous is null) of the page
            // that was closest to the most recently accessed index.
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own key: prevKey 2 gives 3; on the first page, with no
            // prevKey, nextKey 1 gives 0.
            return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
