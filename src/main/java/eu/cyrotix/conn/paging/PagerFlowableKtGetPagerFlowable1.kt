package eu.cyrotix.conn.paging

/**
 * Hands back the same source instance on every call, never a new one.
 */
class PagerFlowableKtGetPagerFlowable1(val source: BasePagingSource<Any>) : () -> BasePagingSource<Any>
{
    override fun invoke(): BasePagingSource<Any> {
        return source
    }
}
