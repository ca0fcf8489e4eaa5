// Stand-in for androidx.paging:paging-rxjava2 (not served): RxPagingSource and Pager.flowable, built on
// the served paging 3.3.6 and kotlinx-coroutines-rx2.
package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.await

/**
 * A PagingSource whose pages come from an Rx Single.
 */
abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {
    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> = loadSingle(params).await()
}

/**
 * The pager's PagingData as a Flowable; only the latest value is kept for a slow subscriber.
 */
val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = flow.conflate().asFlowable()
