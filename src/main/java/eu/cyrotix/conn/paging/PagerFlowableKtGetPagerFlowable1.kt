package eu.cyrotix.conn.paging

/**
 * Hands a new source from [source] on every call: after an invalidation Paging takes no source it
 * had before.
 */
class PagerFlowableKtGetPagerFlowable1(val source: () -> BasePagingSource<Any>) : () -> BasePagingSource<Any>
{
    override fun invoke(): BasePagingSource<Any> {
        return source()
    }
}
