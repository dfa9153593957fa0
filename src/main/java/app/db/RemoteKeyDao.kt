/*
 * Adds a suspend lookup of a remote-key row by name and filter, giving null if no row matches.
 */
package app.db

import app.entities.RemoteKeysEntity
import dao.BaseDao

interface RemoteKeyDao : BaseDao<RemoteKeysEntity> {
  suspend fun getByNameAndFilter(name: String, filter: String): RemoteKeysEntity?
}
