/*
 * Describes the User entity to the ObjectBox store: its names, numeric entity id, cursor factory,
 * id getter and six persisted properties. Each Property ties one field to the shared __INSTANCE
 * along with its position and property id. __ALL_PROPERTIES lists them in that position order. The
 * getters hand back these static values, and UserIdGetter turns a missing id into 0.
 */
package com.bravelix.common.models;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.ArrayList;

public final class User_ implements EntityInfo<User> {

    public static final String __ENTITY_NAME = "User";

    public static final String __DB_NAME = "User";

    public static final int __ENTITY_ID = 1;

    public static final Class<User> __ENTITY_CLASS = User.class;

    public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

    static final UserIdGetter __ID_GETTER = new UserIdGetter();

    public final static User_ __INSTANCE = new User_();

    /**
     * The Property arguments after the instance are the position in __ALL_PROPERTIES and then the
     * property id. So username sits at position 0 with id 3, while id sits at position 2 with id
     * 1.
     */
    public final static Property<User> username = new Property<>(__INSTANCE, 0, 3, String.class, "username");

    public final static Property<User> password = new Property<>(__INSTANCE, 1, 4, String.class, "password");

    /**
     * The trailing true marks this as the entity's id property, the same one __ID_PROPERTY
     * returns.
     */
    public final static Property<User> id = new Property<>(__INSTANCE, 2, 1, Long.class, "id", true, "id");

    public final static Property<User> token = new Property<>(__INSTANCE, 3, 2, String.class, "token");

    /**
     * The value is stored in the database as a String but held in the entity as an ArrayList.
     * DatabaseConverter.PermissionConverter converts between the two.
     */
    public final static Property<User> permissions = new Property<>(__INSTANCE, 4, 5, String.class, "permissions", false
            , "permissions", DatabaseConverter.PermissionConverter.class, ArrayList.class);

    public final static Property<User> locale = new Property<>(__INSTANCE, 5, 6, String.class, "locale");

    public final static Property<User> [] __ALL_PROPERTIES = new Property[]{
            username,
            password,
            id,
            token,
            permissions,
            locale
    };

    public final static Property<User> __ID_PROPERTY = id;

    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * A null id is reported as 0, which ObjectBox reads as an object that has not been stored yet.
     */
    static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            if (object.getId() != null) {
                return object.getId();
            } else {
                return 0;
            }
        }
    }


}
