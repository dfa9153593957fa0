package app.scheduling;

import io.reactivex.Scheduler;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.functions.Function;

public final class SchedulerHooks {

    /**
     * Read once into a local by each caller, so a hook swapped on another thread mid-call is never
     * applied half-way.
     */
    private static volatile Function<Callable<Scheduler>, Scheduler> callableHook;
    private static volatile Function<Scheduler, Scheduler> schedulerHook;

    static <T, R> R applyFunction(Function<T, R> function, T value) {
        try {
            return function.apply(value);
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves through ExceptionHelper.wrapOrThrow, so callers
            // need no checked-exception handling.
            throw ExceptionHelper.wrapOrThrow(throwable);
        }
    }

    static Scheduler applyCallableHook(Function<Callable<Scheduler>, Scheduler> function,
                                       Callable<Scheduler> provider) {
        Scheduler scheduler = applyFunction(function, provider);
        // A hook that returns null fails here with the same message as a null from the callable
        // itself.
        Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
        return scheduler;
    }

    static Scheduler callCallable(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            if (scheduler == null) {
                // Thrown inside the try, so this NullPointerException also passes through
                // ExceptionHelper.wrapOrThrow.
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable throwable) {
            throw ExceptionHelper.wrapOrThrow(throwable);
        }
    }

    // Creates the scheduler, through the installed hook if there is one.
    public static Scheduler createScheduler(Callable<Scheduler> schedulerCallable) {
        Objects.requireNonNull(schedulerCallable, "scheduler == null");

        // Copied to a local so the null check and the call see the same hook even if it is
        // replaced concurrently.
        Function<Callable<Scheduler>, Scheduler> hook = callableHook;
        if (hook == null) {
            return callCallable(schedulerCallable);
        }
        return applyCallableHook(hook, schedulerCallable);
    }

    // Passes the scheduler through the installed hook, if there is one.
    public static Scheduler decorateScheduler(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");

        // With no hook installed the argument is returned unchanged, not copied.
        Function<Scheduler, Scheduler> hook = schedulerHook;
        if (hook == null) {
            return scheduler;
        }
        return applyFunction(hook, scheduler);
    }
}
