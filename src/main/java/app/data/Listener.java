package app.data;

import events.Update;

/**
 * Callback that receives each Update pushed to it.
 */
public interface Listener {
    void notify(Update update);
}
