package app.paging.pager

import androidx.paging.PageFetcher
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import androidx.paging.SuspendingPagingSourceFactory as PagingSourceFactory
import kotlinx.coroutines.flow.Flow

class Pager<Key : Any, Value : Any>
    constructor(
        config: PagingConfig,
        initialKey: Key? = null,
        mediator: RemoteMediator<Key, Value>?,
        pagingSourceFactory: () -> PagingSource<Key, Value>,
    ) {
    /**
     * A factory that is a PagingSourceFactory is passed as its create reference; any other
     * function is wrapped in a lambda that calls it.
     */
    val flow: Flow<PagingData<Value>> = PageFetcher<Key, Value>(
        if (pagingSourceFactory is PagingSourceFactory<Key, Value>) {
            pagingSourceFactory::create
        } else {
            { pagingSourceFactory() }
        },
        initialKey,
        config,
        mediator
    ).flow
}
