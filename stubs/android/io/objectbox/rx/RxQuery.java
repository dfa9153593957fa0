// Stand-in for ObjectBox's RxJava 2 binding (io.objectbox:objectbox-rxjava, not served by the registry):
// an Observable of a query's results, sent again on every change through the query's own data subscription.
package io.objectbox.rx;

import java.util.List;

import io.objectbox.query.Query;
import io.objectbox.reactive.DataSubscription;
import io.reactivex.Observable;

public abstract class RxQuery {

    public static <T> Observable<List<T>> observable(final Query<T> query) {
        return Observable.create(emitter -> {
            DataSubscription subscription = query.subscribe().observer(data -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(data);
                }
            });
            emitter.setCancellable(subscription::cancel);
        });
    }
}
