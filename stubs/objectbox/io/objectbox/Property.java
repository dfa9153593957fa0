// Arm stand-in for ObjectBox's native store (objectbox-linux ships only an x86-64 library): compiled only on aarch64,
// in place of io.objectbox:objectbox-java, by the objectbox-stand-in profile of android-app/pom.xml.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;

/**
 * A property of an entity as the generated Entity_ class declares it: id is the model property id that cursors and
 * queries use, type the Java type of the stored value, and a converted property names its converter and custom type.
 */
public class Property<ENTITY> {
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;
    @SuppressWarnings("rawtypes")
    public final Class<? extends PropertyConverter> converterClass;
    public final Class<?> customType;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name, null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this(entity, ordinal, id, type, name, isId, dbName, null, null);
    }

    /**
     * The entity and ordinal are dropped here. ObjectBox's Property keeps them as public fields.
     */
    @SuppressWarnings("rawtypes")
    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName, Class<? extends PropertyConverter> converterClass, Class<?> customType) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName != null ? dbName : name;
        this.converterClass = converterClass;
        this.customType = customType;
    }
}
