/*
 * Describes the Provider entity to ObjectBox: its class, names, entity id 6, cursor factory, id
 * getter and one Property per stored field. ProviderCursor reads its property ids from these
 * Property objects, and MyObjectBox.builder registers __INSTANCE. The ids here match those
 * declared in buildEntityProvider.
 */
package com.bravelix.common.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Provider_ implements EntityInfo<Provider> {

    public static final Class<Provider> __ENTITY_CLASS =
        Provider.class;
    public static final String __ENTITY_NAME = "Provider";
    public static final String __DB_NAME = __ENTITY_NAME;
    public static final CursorFactory<Provider> __CURSOR_FACTORY = new ProviderCursor.Factory();
    public static final int __ENTITY_ID = 6;
    static final ProviderIdGetter __ID_GETTER = new ProviderIdGetter();
    /**
     * Declared before the Property fields because each of them passes __INSTANCE. Static
     * initializers run in text order, so moving this line below them would hand them null.
     */
    public static final Provider_ __INSTANCE = new Provider_();
    /**
     * The arguments are the ordinal in __ALL_PROPERTIES, the model property id, the Java type and
     * the name; true marks this as the id property.
     */
    public static final Property<Provider> id =
        new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<Provider> name =
        new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public static final Property<Provider> code =
        new Property<>(__INSTANCE, 2, 3, String.class, "code");
    public static final Property<Provider> latitude =
        new Property<>(__INSTANCE, 3, 4, double.class, "latitude");
    public static final Property<Provider> longitude =
        new Property<>(__INSTANCE, 4, 5, double.class, "longitude");
    public static final Property<Provider> phoneNumber =
        new Property<>(__INSTANCE, 5, 6, String.class, "phoneNumber");
    public static final Property<Provider> physicalAddress =
        new Property<>(__INSTANCE, 6, 7, String.class, "physicalAddress");
    public static final Property<Provider> markerTag =
        new Property<>(__INSTANCE, 7, 8, String.class, "markerTag");
    /**
     * Stored as a String but exposed as ProviderStatus, with ProviderStatusConverter named to
     * convert between the two.
     */
    public static final Property<Provider> status =
        new Property<>(__INSTANCE, 8, 9, String.class, "status", false, "status",
            DatabaseConverter.ProviderStatusConverter.class, ProviderStatus.class);
    public static final Property<Provider> searchCount =
        new Property<>(__INSTANCE, 9, 10, int.class, "searchCount");

    /**
     * Listed in ordinal order, 0 to 9.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Provider>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        code,
        latitude,
        longitude,
        phoneNumber,
        physicalAddress,
        markerTag,
        status,
        searchCount
    };

    public static final Property<Provider> __ID_PROPERTY = id;

    /**
     * Maps a null id to 0, which is what ProviderCursor.put sends for an object without an id.
     */
    static final class ProviderIdGetter implements IdGetter<Provider> {
        @Override
        public long getId(Provider object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    @Override
    public Property<Provider>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Provider> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Provider> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Provider> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Provider> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

}
