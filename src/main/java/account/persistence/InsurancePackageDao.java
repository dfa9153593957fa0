/*
 * Marker DAO for insurance package models; adds nothing beyond what BaseDao declares.
 */
package account.persistence;

import dao.BaseDao;

import entities.PackageModel;

public interface InsurancePackageDao extends BaseDao<PackageModel> {
}
