/*
 * Ties the shared BaseDao operations to the Diagnosis entity type.
 */
package app.db;

import app.entities.Diagnosis;
import dao.BaseDao;

public interface DiagnosisDao extends BaseDao<Diagnosis> {
}
