/*
 * Describes the Beneficiary entity to ObjectBox. It gives the store name and entity id, one
 * Property per field with its position and model id, which property is the key, and the cursor
 * factory and id getter the store calls. BeneficiaryCursor reads the model ids from these Property
 * fields when it writes. Every member is static and is set at class load, and each Property points
 * back to the single __INSTANCE.
 */
package com.bravelix.common.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.ArrayList;
import java.util.Map;

/**
 * Properties for entity "Beneficiary".
 */
public final class Beneficiary_ implements EntityInfo<Beneficiary> {
  public static final String __DB_NAME = "Beneficiary";

  public static final int __ENTITY_ID = 2;

  public static final String __ENTITY_NAME = "Beneficiary";

  public static final Class<Beneficiary> __ENTITY_CLASS = Beneficiary.class;

  public static final CursorFactory<Beneficiary> __CURSOR_FACTORY = new BeneficiaryCursor.Factory();

  final static Beneficiary_.BeneficiaryIdGetter __ID_GETTER = new Beneficiary_.BeneficiaryIdGetter();

  /**
   * Static fields initialise in textual order, so __INSTANCE must stay above the Property fields.
   * If it were moved below them, each Property would receive null as its entity info.
   */
  public final static Beneficiary_ __INSTANCE = new Beneficiary_();

  /**
   * The first number is the position in __ALL_PROPERTIES, the second the model property id the
   * cursor writes under.
   */
  public final static Property<Beneficiary> id =
          new Property<>(__INSTANCE, 1, 1, Long.class, "id");

  /**
   * Declared as String because the column holds the output of BeneficiaryTypeConverter; the last
   * argument is the enum type the entity field actually has.
   */
  public final static Property<Beneficiary> type =
          new Property<>(__INSTANCE, 2, 2, String.class, "type", false, "type",
                  DatabaseConverter.BeneficiaryTypeConverter.class, BeneficiaryType.class);

  public final static Property<Beneficiary> firstName =
          new Property<>(__INSTANCE, 3, 3, String.class, "firstName");

  public final static Property<Beneficiary> middleName =
          new Property<>(__INSTANCE, 4, 4, String.class, "middleName");

  public final static Property<Beneficiary> lastName =
          new Property<>(__INSTANCE, 5, 5, String.class, "lastName");

  public final static Property<Beneficiary> phoneNumber =
          new Property<>(__INSTANCE, 6, 6, String.class, "phoneNumber");

  public final static Property<Beneficiary> dateOfBirth =
          new Property<>(__INSTANCE, 7, 7, String.class, "dateOfBirth");

  public final static Property<Beneficiary> gender =
          new Property<>(__INSTANCE, 8, 8, String.class, "gender");

  public final static Property<Beneficiary> status =
          new Property<>(__INSTANCE, 9, 9, String.class, "status");

  /**
   * userRef is a nullable Long; when it is null the cursor skips it by sending id 0.
   */
  public final static Property<Beneficiary> userRef =
          new Property<>(__INSTANCE, 10, 10, Long.class, "userRef");

  /**
   * boolean.class marks a primitive with no null case, which is why the cursor always writes it.
   */
  public final static Property<Beneficiary> primary =
          new Property<>(__INSTANCE, 11, 11, boolean.class, "primary");

  /**
   * localId is the store key: position 0 with model id 12, and the true flag marks it as the id
   * property.
   */
  public final static Property<Beneficiary> localId =
          new Property<Beneficiary>(__INSTANCE, 0, 12, Long.class, "localId", true, "localId");

  /**
   * Stored as the JSON string that IdentificationConverter produces. Map is the raw field type
   * here, so the element types come from that converter's TypeToken.
   */
  public final static Property<Beneficiary> identifications =
          new Property<>(__INSTANCE, 12, 13, String.class, "identifications", false, "identifications", DatabaseConverter.IdentificationConverter.class, Map.class);

  /**
   * Model id 15 skips 14, so ids are not contiguous; keep them as they are to match stored
   * data.
   */
  public final static Property<Beneficiary> beneficiaryAccounts =
          new Property<>(__INSTANCE, 13, 15, String.class, "beneficiaryAccounts", false, "beneficiaryAccounts", DatabaseConverter.BeneficiaryAccountConverter.class, ArrayList.class);

  /**
   * Ordered by the first constructor argument, so index i holds the Property whose position is i,
   * with localId at index 0. A new property must take the next position and sit at that index.
   */
  @SuppressWarnings("unchecked")
  public final static Property<Beneficiary>[] __ALL_PROPERTIES = new Property[]{
          localId,
          id,
          type,
          firstName,
          middleName,
          lastName,
          phoneNumber,
          dateOfBirth,
          gender,
          status,
          userRef,
          primary,
          identifications,
          beneficiaryAccounts
  };

  /**
   * getIdProperty returns this, so localId rather than id is the key column.
   */
  public final static Property<Beneficiary> __ID_PROPERTY = localId;

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  public Property<Beneficiary> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<Beneficiary>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<Beneficiary> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<Beneficiary> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Class<Beneficiary> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Maps a null localId to 0, which ObjectBox treats as an object that has not been stored yet;
   * the cursor's getId calls this.
   */
  static final class BeneficiaryIdGetter implements IdGetter<Beneficiary> {
    @Override
    public long getId(Beneficiary object) {
      Long id = object.getLocalId();
      return id != null ? id : 0;
    }
  }
}
