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

    /**
     * Loads from page 0 when no key is given. A first or last page gets a null key, so paging stops
     * in that direction; a failed load becomes LoadResult.Error.
     */
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, T>> {
        return loadPage(params.key ?: 0, params.loadSize)
            .map<LoadResult<Int, T>> { response ->
                LoadResult.Page(
                    data = response.content,
                    prevKey = if (response.first) null else response.number - 1,
                    nextKey = if (response.last) null else response.number + 1,
                )
            }
            .onErrorReturn { LoadResult.Error(it) }
    }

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
