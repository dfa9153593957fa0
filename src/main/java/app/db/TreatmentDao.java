/*
 * Adds DetailedTreatment reads to BaseDao: a Flow observed by reference id, and two Integer-keyed
 * PagingSources filtered by parent id or program reference.
 */
package app.db;

import app.entities.TreatmentEntity;
import app.treatment.detail.DetailedTreatment;
import dao.BaseDao;

import kotlinx.coroutines.flow.Flow;
import androidx.paging.PagingSource;

public interface TreatmentDao extends BaseDao<TreatmentEntity> {
  Flow<DetailedTreatment> observeByReference(String referenceId);

  PagingSource<Integer, DetailedTreatment> pagingSourceByParent(long parentId);

  PagingSource<Integer, DetailedTreatment> pagingSourceByProgram(long programRefId);
}
