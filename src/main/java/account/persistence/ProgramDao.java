/*
 * Marker DAO for program entities; adds nothing beyond what BaseDao declares.
 */
package account.persistence;

import dao.BaseDao;

import entities.ProgramEntity;

public interface ProgramDao extends BaseDao<ProgramEntity> {
}
