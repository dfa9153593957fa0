/*
 * Writes User objects into the store in two native collect calls. The first, flagged
 * PUT_FLAG_FIRST, carries username, password, token and the permissions list, which
 * PermissionConverter turns into one String. The second carries the id and locale, is flagged
 * PUT_FLAG_COMPLETE, and returns the id the store used, which put writes back. Null fields are
 * paired with property id 0.
 */
package com.bravelix.common.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

import java.util.ArrayList;

public final class UserCursor extends Cursor<User> {

    private final DatabaseConverter.PermissionConverter permissionsConverter =
        new DatabaseConverter.PermissionConverter();

    private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

    private static final int __ID_username = User_.username.id;

    private static final int __ID_password = User_.password.id;
    private static final int __ID_token = User_.token.id;

    private static final int __ID_permissions = User_.permissions.id;

    private static final int __ID_locale = User_.locale.id;

    public UserCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @see #collect313311(long, long, int, int, String, int, String, int, String, int, String, int,
     * long, int, long, int, long, int, int, int, int, int, int, int, float, int, double)
     */
    @Override
    public final long put(User entity) {
        String username = entity.getUsername();
        int __id_username = username != null ? __ID_username : 0;
        String password = entity.getPassword();
        int __id_password = password != null ? __ID_password : 0;
        String token = entity.getToken();
        int __id_token = token != null ? __ID_token : 0;
        ArrayList<String> permissions = entity.getPermissions();
        int __id_permissions = permissions != null ? __ID_permissions : 0;

        // permissions is converted only when non-null, so the converter never sees null. This
        // first call has no object id yet, so 0 is passed.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id_username, username, __id_password, password, __id_token,
            token,
            __id_permissions, __id_permissions != 0 ? permissionsConverter.convertToDatabaseValue(permissions) : null);

        Long id = entity.getId();
        String locale = entity.getLocale();
        int __id_locale = locale != null ? __ID_locale : 0;
        // Only this call carries the id, with null becoming 0. Apart from the id, User has only
        // String properties, so every numeric slot is 0.
        long __assignedId = collect313311(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
            __id_locale, locale,
            0, null, 0, null,
            0, null,
            0, 0,
            0, 0,
            0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0,
            0, 0);
        // Writing the id back lets a later put of the same object send that id instead of 0.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<User> {

        @Override
        public Cursor<User> createCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
            return new UserCursor(tx, cursor, boxStore);
        }
    }
}
