// Arm stand-in for ObjectBox's native store (objectbox-linux ships only an x86-64 library): compiled only on aarch64,
// in place of io.objectbox:objectbox-java, by the objectbox-stand-in profile of android-app/pom.xml.
package io.objectbox.reactive;

import java.lang.ref.WeakReference;

/**
 * Sets up a subscription to a query's results: by default the observer gets the current results at once and again
 * after every change of the entity's box; onlyChanges() skips the first delivery, weak() holds the observer weakly.
 */
public class SubscriptionBuilder<T> {

    /** Stand-in plumbing: how the query registers an observer with its box. */
    public interface Subscriber<T> {
        DataSubscription subscribe(DataObserver<T> observer, boolean onlyChanges);
    }

    private final Subscriber<T> subscriber;
    private boolean onlyChanges;
    private boolean weak;

    public SubscriptionBuilder(Subscriber<T> subscriber) {
        this.subscriber = subscriber;
    }

    public SubscriptionBuilder<T> onlyChanges() {
        onlyChanges = true;
        return this;
    }

    public SubscriptionBuilder<T> weak() {
        weak = true;
        return this;
    }

    public DataSubscription observer(DataObserver<T> observer) {
        DataObserver<T> target = observer;
        if (weak) {
            WeakReference<DataObserver<T>> reference = new WeakReference<>(observer);
            target = data -> {
                DataObserver<T> alive = reference.get();
                if (alive != null) {
                    alive.onData(data);
                }
            };
        }
        return subscriber.subscribe(target, onlyChanges);
    }
}
