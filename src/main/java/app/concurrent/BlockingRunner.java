/*
 * Declares a runner that executes a Work and returns its typed result.
 */
package app.concurrent;

public interface BlockingRunner {

    <T> T execute(Work<T> work);

    interface Work<T> {
        T compute();
    }

}
