/*
 * Writes a Beneficiary into the ObjectBox store by packing its fields into three collect calls
 * that make up one put. Property ids come from Beneficiary_, and the DatabaseConverter classes
 * turn the type enum, the identifications map and the accounts list into strings. Each nullable
 * field is sent with id 0 when it is null, so that slot is skipped. The store key comes from
 * localId, and the key the store assigns is written back onto the entity. The nested Factory lets
 * ObjectBox build a cursor for each transaction.
 */
package com.bravelix.common.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.ArrayList;
import java.util.Map;

/**
 * Writes {@link Beneficiary} entities to the ObjectBox store.
 */
public final class BeneficiaryCursor extends Cursor<Beneficiary> {
  /**
   * Reads localId and returns 0 when it is null; getId below delegates to it.
   */
  private final static Beneficiary_.BeneficiaryIdGetter ID_GETTER = Beneficiary_.__ID_GETTER;

  /**
   * Property ids are copied from Beneficiary_ once, at class load. put must send each value under
   * the model id the property declares, such as 15 for beneficiaryAccounts, not under its
   * position.
   */
  private final static int __ID_id = Beneficiary_.id.id;
  private final static int __ID_type = Beneficiary_.type.id;
  private final static int __ID_firstName = Beneficiary_.firstName.id;
  private final static int __ID_middleName = Beneficiary_.middleName.id;
  private final static int __ID_lastName = Beneficiary_.lastName.id;
  private final static int __ID_phoneNumber = Beneficiary_.phoneNumber.id;
  private final static int __ID_dateOfBirth = Beneficiary_.dateOfBirth.id;
  private final static int __ID_gender = Beneficiary_.gender.id;
  private final static int __ID_status = Beneficiary_.status.id;
  private final static int __ID_userRef = Beneficiary_.userRef.id;
  private final static int __ID_primary = Beneficiary_.primary.id;
  private final static int __ID_identifications = Beneficiary_.identifications.id;
  private final static int __ID_beneficiaryAccounts = Beneficiary_.beneficiaryAccounts.id;

  /**
   * One converter instance per cursor, reused on every put; each turns its field into the String
   * column declared for it in Beneficiary_.
   */
  private final com.bravelix.common.models.DatabaseConverter.BeneficiaryTypeConverter typeConverter = new com.bravelix.common.models.DatabaseConverter.BeneficiaryTypeConverter();
  private final com.bravelix.common.models.DatabaseConverter.IdentificationConverter identificationsConverter = new com.bravelix.common.models.DatabaseConverter.IdentificationConverter();
  private final com.bravelix.common.models.DatabaseConverter.BeneficiaryAccountConverter beneficiaryAccountsConverter = new com.bravelix.common.models.DatabaseConverter.BeneficiaryAccountConverter();

  public BeneficiaryCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Beneficiary_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Beneficiary entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Splits the entity across three calls. PUT_FLAG_FIRST opens the put with key 0, the middle call
   * adds four more strings, and the last call, with PUT_FLAG_COMPLETE, carries the key, finishes
   * the put and returns the stored id. The flags must stay on the first and last calls, in that
   * order.
   */
  @Override
  public final long put(Beneficiary entity) {
    BeneficiaryType type = entity.getType();
    // A null field gets id 0, so the collect call skips that slot. For example, a null middleName
    // gives __id4 = 0 and nothing is written, while a firstName of "Ann" gives __id3 =
    // __ID_firstName.
    int __id2 = type != null ? __ID_type : 0;
    String firstName = entity.getFirstName();
    int __id3 = firstName != null ? __ID_firstName : 0;
    String middleName = entity.getMiddleName();
    int __id4 = middleName != null ? __ID_middleName : 0;
    String lastName = entity.getLastName();
    int __id5 = lastName != null ? __ID_lastName : 0;

    // The converter runs only when type is non-null, and it stores the enum as its constant name,
    // e.g. "AccountHolder".
    collect400000(cursor, 0, PUT_FLAG_FIRST,
            __id2, __id2 != 0 ? typeConverter.convertToDatabaseValue(type) : null, __id3, firstName, __id4, middleName, __id5, lastName);

    String phoneNumber = entity.getPhoneNumber();
    int __id6 = phoneNumber != null ? __ID_phoneNumber : 0;
    String dateOfBirth = entity.getDateOfBirth();
    int __id7 = dateOfBirth != null ? __ID_dateOfBirth : 0;
    String gender = entity.getGender();
    int __id8 = gender != null ? __ID_gender : 0;
    String status = entity.getStatus();
    int __id9 = status != null ? __ID_status : 0;

    collect400000(cursor, 0, 0,
            __id6, phoneNumber, __id7, dateOfBirth, __id8, gender, __id9, status);

    // localId is the store key. A null localId is sent as 0 below, so ObjectBox inserts a new
    // object and assigns its id.
    Long localId = entity.getLocalId();
    Map<String, Identification> identifications = entity.getIdentifications();
    int __id14 = identifications != null ? __ID_identifications : 0;
    ArrayList<BeneficiaryAccount> beneficiaryAccounts = entity.getBeneficiaryAccounts();
    int __id15 = beneficiaryAccounts != null ? __ID_beneficiaryAccounts : 0;

    // This separate id field is stored as an ordinary Long property, not as the key.
    Long id = entity.getId();
    int __id = id != null ? __ID_id : 0;
    Long userRef = entity.getUserRef();

    int __id11 = userRef != null ? __ID_userRef : 0;
    // primary is a primitive boolean, so it is always written under __ID_primary as 1 or 0 and is
    // never skipped.
    boolean primary = entity.getPrimary();

    // Unused slots are passed as id 0 with a null or 0 value. For a new entity, 0 goes in as the
    // key and the assigned id, say 7, comes back in __insertedId.
    long __insertedId = collect313311(cursor, localId != null ? localId : 0, PUT_FLAG_COMPLETE,
            __id14, __id14 != 0 ? identificationsConverter.convertToDatabaseValue(identifications) : null, __id15, __id15 != 0 ? beneficiaryAccountsConverter.convertToDatabaseValue(beneficiaryAccounts) : null, 0, null, 0, null,
            __id, __id != 0 ? id : 0, __id11, __id11 != 0 ? userRef : 0, __ID_primary, primary ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Writing the id back means a later put of the same object overwrites it at that key instead
    // of inserting a second copy.
    entity.setLocalId(__insertedId);
    return __insertedId;
  }

  /**
   * Returned by Beneficiary_.getCursorFactory; creates a BeneficiaryCursor for a given transaction
   * and native cursor handle.
   */
  static final class Factory implements CursorFactory<Beneficiary> {
    @Override
    public Cursor<Beneficiary> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new BeneficiaryCursor(tx, cursor, boxStore);
    }
  }
}
