package app.db;

import app.entities.TreatmentEntity;
import app.treatment.detail.DetailedTreatment;
import base.BaseDao;

import kotlinx.coroutines.flow.Flow;
import paging.PageSource;

/**
 * Data access for treatments with observation and paging queries.
 */
public interface TreatmentDao extends BaseDao<TreatmentEntity> {
  /**
   * Emits the detailed treatment again whenever its data changes.
   */
  Flow<DetailedTreatment> observeByReference(String referenceId);

  /**
   * Pages through detailed treatments under one parent id.
   */
  PageSource<Integer, DetailedTreatment> pagingSourceByParent(long parentId);

  PageSource<Integer, DetailedTreatment> pagingSourceByProgram(long programRefId);
}
