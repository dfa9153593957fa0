package app.paging.pager

import androidx.paging.Pager as PagingPager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import kotlinx.coroutines.flow.Flow

class Pager<Key : Any, Value : Any>
    constructor(
        config: PagingConfig,
        initialKey: Key? = null,
        mediator: RemoteMediator<Key, Value>?,
        pagingSourceFactory: () -> PagingSource<Key, Value>,
    ) {
    /**
     * Paging's own Pager builds the flow (paging's PageFetcher is internal); in it,
     * A factory that is a PagingSourceFactory is passed as its create reference; any other
     * function is wrapped in a lambda that calls it.
     */
    val flow: Flow<PagingData<Value>> = PagingPager<Key, Value>(
        config,
        initialKey,
        mediator,
        pagingSourceFactory
    ).flow
}
