/*
 * Ties the shared BaseDao operations to the PaymentEntity type.
 */
package app.db;

import app.entities.PaymentEntity;
import dao.BaseDao;

public interface PaymentDao extends BaseDao<PaymentEntity> {
}
