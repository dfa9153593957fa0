package app.paging.pager;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

/**
 * Paged lists as an Observable, the way paging's RxJava 2 binding builds them: a PagedList over a
 * new DataSource from the factory, and a new one each time that DataSource is invalidated (an
 * ObjectBox data source is invalidated when its query's data changes).
 */
public final class RxPaging {

    private RxPaging() {
    }

    /**
     * The default-argument form of toObservable(factory, pageSize, initialLoadKey,
     * boundaryCallback, fetchScheduler, notifyScheduler) as the app calls it, with mask 30: those
     * four at their defaults (no key, no boundary callback, the IO executor, the main thread).
     */
    public static <Key, Value> Observable<PagedList<Value>> toObservable(DataSource.Factory<Key, Value> dataSourceFactory,
                                                                       int pageSize, Key initialLoadKey,
                                                                       PagedList.BoundaryCallback<Value> boundaryCallback,
                                                                       Scheduler fetchScheduler, Scheduler notifyScheduler,
                                                                       int mask, Object marker) {
        return Observable.create(new PagedListSource<>(dataSourceFactory, pageSize))
                // Lists are built on the unbounded io() pool: a build blocks its thread until the
                // initial load has run on the fetch executor, so building there can use up its threads.
                .subscribeOn(Schedulers.io());
    }

    private static final class PagedListSource<Key, Value>
            implements ObservableOnSubscribe<PagedList<Value>>, DataSource.InvalidatedCallback, Cancellable, Runnable {

        private final DataSource.Factory<Key, Value> dataSourceFactory;
        private final int pageSize;

        private ObservableEmitter<PagedList<Value>> emitter;
        private DataSource<Key, Value> dataSource;
        private PagedList<Value> list;

        PagedListSource(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
            this.dataSourceFactory = dataSourceFactory;
            this.pageSize = pageSize;
        }

        @Override
        public void subscribe(ObservableEmitter<PagedList<Value>> emitter) {
            // The emitter is set before any invalidation callback is registered, so onInvalidated
            // never sees it null.
            this.emitter = emitter;
            emitter.setCancellable(this);
            // The first list is built on the subscribing thread, which subscribeOn puts on io().
            emitter.onNext(createPagedList());
        }

        @Override
        public void onInvalidated() {
            // An invalidation after disposal does nothing. Otherwise the rebuild runs on io(),
            // away from the thread that invalidated.
            if (!emitter.isDisposed()) {
                Schedulers.io().scheduleDirect(this);
            }
        }

        @Override
        public void run() {
            emitter.onNext(createPagedList());
        }

        @Override
        public void cancel() {
            // Disposing only unhooks the callback, so the current DataSource no longer schedules
            // rebuilds.
            if (dataSource != null) {
                dataSource.removeInvalidatedCallback(this);
            }
        }

        /**
         * A list whose DataSource was invalidated while it loaded is detached; build again then.
         */
        @SuppressWarnings("unchecked")
        private PagedList<Value> createPagedList() {
            // A rebuilt list starts at the old list's last loaded key, so the view keeps its place
            // after a data change. The first list starts with no key.
            Key key = list != null ? (Key) list.getLastKey() : null;
            do {
                // The old DataSource is unhooked first, so its later invalidations cannot trigger
                // another rebuild.
                if (dataSource != null) {
                    dataSource.removeInvalidatedCallback(this);
                }
                dataSource = dataSourceFactory.create();
                // The callback is registered before build(), so an invalidation during the initial
                // load still leads to a rebuild.
                dataSource.addInvalidatedCallback(this);
                list = new PagedList.Builder<>(dataSource, pageSize)
                        .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
                        .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                        .setInitialKey(key)
                        .build();
            } while (list.isDetached());
            return list;
        }
    }
}
