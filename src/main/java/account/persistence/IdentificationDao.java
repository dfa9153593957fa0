/*
 * Marker DAO for identification entities; adds nothing beyond what BaseDao declares.
 */
package account.persistence;

import dao.BaseDao;

import entities.IdentificationEntity;

public interface IdentificationDao extends BaseDao<IdentificationEntity> {
}
