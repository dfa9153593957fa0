/*
 * Marker DAO for policy holder entities; adds nothing beyond what BaseDao declares.
 */
package account.persistence;

import dao.BaseDao;

import entities.PolicyHolderEntity;

public interface PolicyHolderDao extends BaseDao<PolicyHolderEntity> {
}
