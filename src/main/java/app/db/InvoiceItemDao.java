/*
 * Ties the shared BaseDao operations to the InvoiceItemEntity type.
 */
package app.db;

import app.entities.InvoiceItemEntity;
import dao.BaseDao;

public interface InvoiceItemDao extends BaseDao<InvoiceItemEntity> {
}
