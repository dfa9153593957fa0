/*
 * Marker DAO for cover entities; adds nothing beyond what BaseDao declares.
 */
package account.persistence;

import dao.BaseDao;

import entities.CoverEntity;

public interface CoverDao extends BaseDao<CoverEntity> {
}
