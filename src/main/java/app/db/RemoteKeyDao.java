package app.db;

import app.entities.RemoteKeysEntity;
import base.BaseDao;
import kotlin.coroutines.Continuation;

/**
 * Data access for paging remote keys, identified by name and filter together.
 */
public interface RemoteKeyDao extends BaseDao<RemoteKeysEntity> {
  /**
   * Suspends and yields the matching row, or null when none exists.
   */
  Object getByNameAndFilter(String name, String filter,
      Continuation<? super RemoteKeysEntity> $completion);
}
