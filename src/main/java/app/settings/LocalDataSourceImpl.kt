package app.settings

import app.data.Listener
import com.bravelix.storage.database.BraveLixDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Room side of signing out: empties every table of the database, off the main thread as Room
 * requires, in the scope of the caller.
 */
class LocalDataSourceImpl(private val database: BraveLixDatabase) : Listener {

    override fun notify(update: CoroutineScope) {
        update.launch(Dispatchers.IO) {
            database.clearAllTables()
        }
    }
}
