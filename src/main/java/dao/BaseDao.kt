package dao

/**
 * Writes shared by every Room DAO of the app. Each *DaoImpl implements the form that its callers
 * use, insert or insertAll, and the other forms come from it here. Every DAO writes with INSERT OR
 * REPLACE, so a row whose key is already stored is replaced: upsert is insert.
 */
interface BaseDao<T> {
    /**
     * Stores one row and returns its row id.
     */
    suspend fun insert(entity: T): Long =
        throw UnsupportedOperationException("${javaClass.simpleName} stores lists only: call insertAll")

    /**
     * Stores every row of the list; an empty list writes nothing.
     */
    suspend fun insertAll(entities: List<T>) {
        // Each row goes through insert, so a DAO that overrides neither form throws here on a
        // non-empty list. An exception ends the loop at that row.
        entities.forEach { insert(it) }
    }

    suspend fun upsert(entity: T): Long = insert(entity)

    suspend fun upsertAll(entities: List<T>) = insertAll(entities)
}
