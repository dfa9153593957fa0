package app.data;

import kotlinx.coroutines.CoroutineScope;

/**
 * The local store that signing out empties, in the scope it is given.
 */
public interface LocalDataSource {
    /**
     * This is not a suspend function, so plain code can call it. The clearing runs in the scope
     * passed in.
     */
    void clearAllTables(CoroutineScope scope);
}
