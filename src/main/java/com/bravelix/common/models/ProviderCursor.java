/*
 * Writes Provider objects into the store for one transaction and native cursor handle. put splits
 * an object across three native collect calls. The first, flagged PUT_FLAG_FIRST, carries four
 * strings. The second carries markerTag, the converted status, searchCount and latitude. The third
 * carries the id and longitude, is flagged PUT_FLAG_COMPLETE, and returns the id the store used,
 * which put writes back into the object.
 */
package com.bravelix.common.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

public final class ProviderCursor extends Cursor<Provider> {

    /**
     * Per-cursor converter that turns a ProviderStatus into the String stored for status.
     */
    private final DatabaseConverter.ProviderStatusConverter statusConverter =
        new DatabaseConverter.ProviderStatusConverter();

    private static final Provider_.ProviderIdGetter ID_GETTER = Provider_.__ID_GETTER;

    /**
     * Cached from Provider_ so put passes plain ints; for example, __ID_name is 2 and
     * __ID_searchCount is 10.
     */
    private static final int __ID_name = Provider_.name.id;
    private static final int __ID_code = Provider_.code.id;
    private static final int __ID_latitude = Provider_.latitude.id;
    private static final int __ID_longitude = Provider_.longitude.id;
    private static final int __ID_phoneNumber = Provider_.phoneNumber.id;
    private static final int __ID_physicalAddress = Provider_.physicalAddress.id;
    private static final int __ID_markerTag = Provider_.markerTag.id;
    private static final int __ID_status = Provider_.status.id;

    private static final int __ID_searchCount = Provider_.searchCount.id;

    public ProviderCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Provider_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Provider entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @see #collect313311(long, long, int, int, String, int, String, int, String, int, String, int,
     * long, int, long, int, long, int, int, int, int, int, int, int, float, int, double)
     */
    @Override
    public final long put(Provider entity) {
        String name = entity.getName();
        // A property id of 0 with a null value is the same empty-slot pair used as filler below,
        // so a null name goes through as an empty slot.
        int __id_name = name != null ? __ID_name : 0;
        String code = entity.getCode();
        int __id_code = code != null ? __ID_code : 0;
        String phoneNumber = entity.getPhoneNumber();
        int __id_phoneNumber = phoneNumber != null ? __ID_phoneNumber : 0;
        String physicalAddress = entity.getPhysicalAddress();
        int __id_physicalAddress = physicalAddress != null ? __ID_physicalAddress : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST, __id_name, name, __id_code, code, __id_phoneNumber, phoneNumber,
            __id_physicalAddress, physicalAddress);

        String markerTag = entity.getMarkerTag();
        int __id_markerTag = markerTag != null ? __ID_markerTag : 0;
        ProviderStatus status = entity.getStatus();
        int __id_status = status != null ? __ID_status : 0;
        // The converter runs only for a non-null status, so it never receives null.
        String _status = __id_status != 0 ? statusConverter.convertToDatabaseValue(status) : null;

        // searchCount and latitude are primitives, so they are sent with their real ids and no
        // null check.
        collect313311(cursor, 0, 0, __id_markerTag, markerTag, __id_status, _status, 0, null, 0, null,
            __ID_searchCount, entity.getSearchCount(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_latitude,
            entity.getLatitude());

        Long id = entity.getId();

        // Only this last call carries the object id, with null sent as 0.
        long __assignedId = collect313311(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null,
            0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_longitude, entity.getLongitude());

        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Provider> {

        @Override
        public Cursor<Provider> createCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {

            return new ProviderCursor(tx, cursor, boxStore);
        }
    }
}
