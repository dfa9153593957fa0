package app.entities;

/**
 * Immutable row of the invoices table: its id, which may be null, and in version the treatment_ref
 * of the treatment the invoice belongs to.
 */
public final class EntityKey {
    private Long id;
    private long version;

    public EntityKey(Long id, long version) {
        this.id = id;
        this.version = version;
    }

    public final Long getId() {
        return this.id;
    }

    public final long getVersion() {
        return this.version;
    }
}
