package app.data;

import kotlinx.coroutines.CoroutineScope;

/**
 * Callback that receives each Update pushed to it.
 */
public interface Listener {
    void notify(CoroutineScope update);
}
