package app.settings

import app.data.LocalDataSource
import com.bravelix.storage.database.BraveLixDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Room side of signing out: empties every table of the database, off the main thread as Room
 * requires, in the scope of the caller.
 */
class LocalDataSourceImpl(private val database: BraveLixDatabase) : LocalDataSource {

    /**
     * Returns at once, before the tables are empty, and the clearing stops if the scope is
     * cancelled first.
     */
    override fun clearAllTables(scope: CoroutineScope) {
        // Room rejects clearAllTables on the main thread, so this needs a background dispatcher.
        scope.launch(Dispatchers.IO) {
            database.clearAllTables()
        }
    }
}
