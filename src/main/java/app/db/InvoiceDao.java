package app.db;

import app.entities.EntityKey;
import base.BaseDao;

/**
 * Data access for invoices, keyed by EntityKey rows.
 */
public interface InvoiceDao extends BaseDao<EntityKey> {
}
