// Arm stand-in for ObjectBox's native store (objectbox-linux ships only an x86-64 library): compiled only on aarch64,
// in place of io.objectbox:objectbox-java, by the objectbox-stand-in profile of android-app/pom.xml.
package io.objectbox;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the model that the generated MyObjectBox declares (entities, their properties with type, id and flags) into
 * the bytes that BoxStoreBuilder takes; read() turns them back into Entity and Prop and checks that ids are
 * consistent, as the native store does when it opens.
 */
public class ModelBuilder {
    static final int ENTITY_USE_NO_ARG_CONSTRUCTOR = 1;
    static final int FLAG_ID = 1;
    static final int FLAG_NON_PRIMITIVE_TYPE = 2;
    static final int FLAG_ID_SELF_ASSIGNABLE = 128;

    private final List<Entity> entities = new ArrayList<>();
    private int lastEntityId;
    private int lastIndexId;
    private int lastRelationId;

    public EntityBuilder entity(String name) {
        Entity entity = new Entity();
        entity.name = name;
        return new EntityBuilder(entity);
    }

    /**
     * The uid is ignored here, unlike the real ModelBuilder, which keeps it with the id in the
     * model; only the id is written by build().
     */
    public ModelBuilder lastEntityId(int id, long uid) {
        lastEntityId = id;
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        lastIndexId = id;
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        lastRelationId = id;
        return this;
    }

    /**
     * Writes a plain DataOutputStream layout, while the real ModelBuilder writes a FlatBuffers
     * model, so bytes from one cannot be read by the other.
     */
    public byte[] build() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(lastEntityId);
            out.writeInt(lastIndexId);
            out.writeInt(lastRelationId);
            out.writeInt(entities.size());
            for (Entity entity : entities) {
                out.writeUTF(entity.name);
                out.writeInt(entity.id);
                out.writeLong(entity.uid);
                out.writeInt(entity.flags);
                out.writeInt(entity.lastPropertyId);
                out.writeInt(entity.properties.size());
                for (Prop prop : entity.properties) {
                    out.writeUTF(prop.name);
                    out.writeInt(prop.type);
                    out.writeInt(prop.id);
                    out.writeLong(prop.uid);
                    out.writeInt(prop.flags);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /**
     * The real ModelBuilder has no reader, because the native store parses the model itself; here
     * it is parsed and checked in Java.
     */
    static List<Entity> read(byte[] model) {
        List<Entity> result = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(model))) {
            int lastEntity = in.readInt();
            in.readInt();
            in.readInt();
            int entityCount = in.readInt();
            for (int i = 0; i < entityCount; i++) {
                Entity entity = new Entity();
                entity.name = in.readUTF();
                entity.id = in.readInt();
                entity.uid = in.readLong();
                entity.flags = in.readInt();
                entity.lastPropertyId = in.readInt();
                int propertyCount = in.readInt();
                for (int j = 0; j < propertyCount; j++) {
                    Prop prop = new Prop();
                    prop.name = in.readUTF();
                    prop.type = in.readInt();
                    prop.id = in.readInt();
                    prop.uid = in.readLong();
                    prop.flags = in.readInt();
                    if (prop.id <= 0 || prop.id > entity.lastPropertyId || entity.property(prop.id) != null) {
                        throw new IllegalStateException("Property " + entity.name + "." + prop.name + " has id " + prop.id
                                + ", used twice or above the last property id " + entity.lastPropertyId);
                    }
                    entity.properties.add(prop);
                }
                if (entity.idProperty() == null) {
                    throw new IllegalStateException("Entity " + entity.name + " has no ID property");
                }
                for (Entity other : result) {
                    if (other.id == entity.id || other.name.equals(entity.name)) {
                        throw new IllegalStateException("Entity " + entity.name + " repeats id " + entity.id + " or its name");
                    }
                }
                if (entity.id <= 0 || entity.id > lastEntity) {
                    throw new IllegalStateException("Entity " + entity.name + " has id " + entity.id
                            + ", above the last entity id " + lastEntity);
                }
                result.add(entity);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a model written by ModelBuilder", e);
        }
        return result;
    }

    public class EntityBuilder {
        private final Entity entity;

        EntityBuilder(Entity entity) {
            this.entity = entity;
        }

        public EntityBuilder id(int id, long uid) {
            entity.id = id;
            entity.uid = uid;
            return this;
        }

        /**
         * The uid is dropped here as well, while the real builder records the last property uid
         * next to its id.
         */
        public EntityBuilder lastPropertyId(int id, long uid) {
            entity.lastPropertyId = id;
            return this;
        }

        public EntityBuilder flags(int flags) {
            entity.flags = flags;
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            Prop prop = new Prop();
            prop.name = name;
            prop.type = type;
            entity.properties.add(prop);
            return new PropertyBuilder(prop);
        }

        public ModelBuilder entityDone() {
            entities.add(entity);
            return ModelBuilder.this;
        }
    }

    public static class PropertyBuilder {
        private final Prop prop;

        PropertyBuilder(Prop prop) {
            this.prop = prop;
        }

        public PropertyBuilder id(int id, long uid) {
            prop.id = id;
            prop.uid = uid;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            prop.flags = flags;
            return this;
        }
    }

    static final class Entity {
        String name;
        int id;
        long uid;
        int flags;
        int lastPropertyId;
        final List<Prop> properties = new ArrayList<>();

        Prop property(int id) {
            for (Prop prop : properties) {
                if (prop.id == id) {
                    return prop;
                }
            }
            return null;
        }

        Prop property(String name) {
            for (Prop prop : properties) {
                if (prop.name.equals(name)) {
                    return prop;
                }
            }
            return null;
        }

        Prop idProperty() {
            for (Prop prop : properties) {
                if ((prop.flags & FLAG_ID) != 0) {
                    return prop;
                }
            }
            return null;
        }
    }

    /** A model property; type is ObjectBox's property type: 1 Bool, 5 Int, 6 Long, 7 Float, 8 Double, 9 String. */
    static final class Prop {
        String name;
        int type;
        int id;
        long uid;
        int flags;

        boolean isString() {
            return type == 9;
        }

        /** The Java type that an entity's field or constructor parameter has for this property without a converter. */
        Class<?> javaType() {
            boolean boxed = (flags & FLAG_NON_PRIMITIVE_TYPE) != 0;
            switch (type) {
                case 1:
                    return boxed ? Boolean.class : boolean.class;
                case 5:
                    return boxed ? Integer.class : int.class;
                case 6:
                    return boxed ? Long.class : long.class;
                case 7:
                    return boxed ? Float.class : float.class;
                case 8:
                    return boxed ? Double.class : double.class;
                case 9:
                    return String.class;
                default:
                    throw new IllegalStateException("Property type " + type + " of " + name + " is not kept by the stand-in");
            }
        }
    }
}
