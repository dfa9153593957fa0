/*
 * Ties the shared BaseDao operations to the EntityKey type.
 */
package app.db;

import app.entities.EntityKey;
import dao.BaseDao;

public interface InvoiceDao extends BaseDao<EntityKey> {
}
