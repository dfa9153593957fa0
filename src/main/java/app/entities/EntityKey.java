package app.entities;

/**
 * Immutable pairing of an id with a version; id may be null.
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
