/*
 * Reads and writes treatment rows and assembles each treatment with its diagnoses, its invoices
 * (each carrying invoice items) and its payments. Writes go through one insertion adapter that
 * replaces a conflicting row instead of failing. Every read follows one pattern: query the
 * treatments table, walk the cursor once to register each treatment id in keyed maps of empty
 * lists, let the fill helpers load child rows for those ids with IN queries, then walk again to
 * pair each treatment with its lists. fillInvoices repeats that pattern one level down for invoice
 * items, and each fill helper splits large key sets into batches under the bind-parameter limit.
 * The only state shared between methods is the database handle and the insertion adapter set up in
 * the constructor.
 */
package app.db;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.entities.Diagnosis;
import app.entities.EntityKey;
import app.entities.InvoiceItemEntity;
import app.entities.PaymentEntity;
import app.entities.TreatmentEntity;
import app.treatment.detail.DetailedInvoice;
import app.treatment.detail.DetailedTreatment;

import com.bravelix.domain.models.PaymentStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;

/**
 * Holds no mutable state beyond the two final fields assigned in the constructor. Each query
 * method builds its own statement, cursors and key maps per call, so calls do not share
 * intermediate results.
 */
@SuppressWarnings("unchecked")
public final class TreatmentDaoImpl implements TreatmentDao {
  /**
   * Database handle used by every method: the insert transaction, the flow and paging queries, and
   * all four fill helpers open their statements and cursors against it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insert call, so the INSERT text and its
   * column order are fixed for the life of this object.
   */
  private final EntityInsertionAdapter<TreatmentEntity> __insertionAdapterOfTreatmentEntity;

  /**
   * Stores the database and builds the insertion adapter that insert depends on; no other setup is
   * required before any method here is called.
   */
  public TreatmentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTreatmentEntity = new EntityInsertionAdapter<TreatmentEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on the primary key or a unique column is deleted
        // and the new row written in its place, so insert also acts as an update. The fourteen
        // placeholders follow the column list in order, and bind below fills them by that
        // position.
        return "INSERT OR REPLACE INTO `treatments` (`id`,`beneficiary_ref`,`treatment_date`,`status`,`patient_name`,`treatment_code`,`provider_name`,`program_name`,`insurance_cover_name`,`main_program`,`insurance_cover_ref`,`amount`,`currency`,`account_ref`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TreatmentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBeneficiaryRef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBeneficiaryRef());
        }
        if (value.getDateTreatment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateTreatment());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getPatientName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPatientName());
        }
        if (value.getTreatmentCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTreatmentCode());
        }
        if (value.getProviderName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProviderName());
        }
        if (value.getProgramName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProgramName());
        }
        if (value.getInsuranceCoverName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInsuranceCoverName());
        }
        if (value.getMainProgram() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMainProgram());
        }
        if (value.getInsuranceCoverRef() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getInsuranceCoverRef());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(12);
        } else {
          // The amount is written with bindDouble here, while every query in this class reads the
          // column back with getFloat into a Float.
          stmt.bindDouble(12, value.getAmount());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCurrency());
        }
        if (value.getAccountRef() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getAccountRef());
        }
      }
    };
  }

  /**
   * Maps stored payment status text to PaymentStatus by exact, case-sensitive match. A null input
   * gives null; for example "Approved" gives Approved, while "APPROVED" or any text not listed
   * falls to the default branch.
   */
  private PaymentStatus __PaymentStatus_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch(_value) {
        case "Submitted": return PaymentStatus.Submitted;
        case "UNSUBMITTED": return PaymentStatus.UNSUBMITTED;
        case "PartiallyRejected": return PaymentStatus.PartiallyRejected;
        case "ReSubmitted": return PaymentStatus.ReSubmitted;
        case "Deleted": return PaymentStatus.Deleted;
        case "Rejected": return PaymentStatus.Rejected;
        case "Draft": return PaymentStatus.Draft;
        case "Approved": return PaymentStatus.Approved;
        // The exception propagates out of fillPayments, so one payment row with unrecognised
        // status text fails the whole treatment or page load rather than being skipped.
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * This insert has two outcomes. Either the row is written and its result is returned, or the
   * call fails. setTransactionSuccessful() runs only when the insert returned without throwing,
   * and endTransaction() runs in every case.
   */
  @Override
  public Object insert(final TreatmentEntity treatment,
      final kotlin.coroutines.Continuation<? super Long> $completion) {
    // execute runs the callable on a Room executor and suspends the caller until it finishes; the
    // true flag marks the work as a transaction. The Object return type is the coroutine
    // convention: the call may return a suspension marker, and the Long id reaches the caller
    // through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the row id SQLite reports for the written row; when REPLACE
          // removed an older conflicting row, the id returned is that of the row just written.
          long _result = __insertionAdapterOfTreatmentEntity.insertAndReturnId(treatment);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Emits the treatment whose treatment_code equals reference, together with its child lists, or
   * null when no row matches. The query runs again and emits again each time any of the five
   * listed tables changes.
   */
  @Override
  public kotlinx.coroutines.flow.Flow<DetailedTreatment> observeByReference(final String reference) {
    // The statement is acquired once per call and reused for every emission of the flow; it goes
    // back to the pool only in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from treatments where treatment_code = ?", 1);
    // A null reference binds SQL NULL, and treatment_code = NULL is never true in SQL, so in that
    // case every emission is null.
    if (reference == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, reference);
    }
    // The watched tables include the child tables, so changing a diagnosis, invoice, invoice item
    // or payment re-emits the treatment even when its own row is unchanged.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"diagnoses","invoice_items","invoices","payments","treatments"}, new Callable<DetailedTreatment>() {
      @Override
      public DetailedTreatment call() throws Exception {
        // The parent query and the three child loads run inside one bracketed block.
        // setTransactionSuccessful() is reached only if everything succeeded, and endTransaction()
        // runs even on an exception.
        __db.beginTransaction();
        try {
          // The cursor is walked to collect keys and then repositioned to build the result, so it
          // must stay open and repositionable until the finally below closes it.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are resolved by name once before any row is read, so the column
            // order of select * does not matter; a missing column throws here and ends the run
            // inside the transaction.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBeneficiaryRef = CursorUtil.getColumnIndexOrThrow(_cursor, "beneficiary_ref");
            final int _cursorIndexOfTreatmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_name");
            final int _cursorIndexOfTreatmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_code");
            final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_name");
            final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "program_name");
            final int _cursorIndexOfInsuranceCoverName = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_cover_name");
            final int _cursorIndexOfMainProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "main_program");
            final int _cursorIndexOfInsuranceCoverRef = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_cover_ref");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfAccountRef = CursorUtil.getColumnIndexOrThrow(_cursor, "account_ref");
            // One map per child kind, keyed by treatment id. The fill helpers append to these
            // lists in place, and the same list objects are later handed to DetailedTreatment.
            final LongSparseArray<ArrayList<Diagnosis>> _collectionDiagnoses = new LongSparseArray<ArrayList<Diagnosis>>();
            final LongSparseArray<ArrayList<DetailedInvoice>> _collectionInvoices = new LongSparseArray<ArrayList<DetailedInvoice>>();
            final LongSparseArray<ArrayList<PaymentEntity>> _collectionPayments = new LongSparseArray<ArrayList<PaymentEntity>>();
            // First pass: each non-null treatment id is registered in all three maps with an empty
            // list. A repeated id reuses the list already there, so two rows with id 7 would share
            // one diagnoses list rather than getting two.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Diagnosis> _tmpDiagnosesCollection = _collectionDiagnoses.get(_tmpKey);
                if (_tmpDiagnosesCollection == null) {
                  _tmpDiagnosesCollection = new ArrayList<Diagnosis>();
                  _collectionDiagnoses.put(_tmpKey, _tmpDiagnosesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<DetailedInvoice> _tmpInvoicesCollection = _collectionInvoices.get(_tmpKey_1);
                if (_tmpInvoicesCollection == null) {
                  _tmpInvoicesCollection = new ArrayList<DetailedInvoice>();
                  _collectionInvoices.put(_tmpKey_1, _tmpInvoicesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PaymentEntity> _tmpPaymentsCollection = _collectionPayments.get(_tmpKey_2);
                if (_tmpPaymentsCollection == null) {
                  _tmpPaymentsCollection = new ArrayList<PaymentEntity>();
                  _collectionPayments.put(_tmpKey_2, _tmpPaymentsCollection);
                }
              }
            }
            // Returns the cursor to before the first row once the key pass is done, so the result
            // is built from the start.
            _cursor.moveToPosition(-1);
            // The three child loads run while this cursor stays open and within the same
            // transaction, so the children and the parent row come from one consistent read of the
            // database.
            fillDiagnoses(_collectionDiagnoses);
            fillInvoices(_collectionInvoices);
            fillPayments(_collectionPayments);
            final DetailedTreatment _result;
            // Only the first matching row becomes the result. Keys from any further matching rows
            // were still registered, so their children are loaded but not returned.
            if(_cursor.moveToFirst()) {
              final TreatmentEntity _tmpTreatment;
              // The TreatmentEntity is null only when all fourteen columns are NULL; a row with
              // even one value set gets an entity whose missing fields are null.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBeneficiaryRef) && _cursor.isNull(_cursorIndexOfTreatmentDate) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfPatientName) && _cursor.isNull(_cursorIndexOfTreatmentCode) && _cursor.isNull(_cursorIndexOfProviderName) && _cursor.isNull(_cursorIndexOfProgramName) && _cursor.isNull(_cursorIndexOfInsuranceCoverName) && _cursor.isNull(_cursorIndexOfMainProgram) && _cursor.isNull(_cursorIndexOfInsuranceCoverRef) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfAccountRef)) {
                _tmpTreatment = null;
              } else {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpBeneficiaryRef;
                if (_cursor.isNull(_cursorIndexOfBeneficiaryRef)) {
                  _tmpBeneficiaryRef = null;
                } else {
                  _tmpBeneficiaryRef = _cursor.getLong(_cursorIndexOfBeneficiaryRef);
                }
                final String _tmpDateTreatment;
                if (_cursor.isNull(_cursorIndexOfTreatmentDate)) {
                  _tmpDateTreatment = null;
                } else {
                  _tmpDateTreatment = _cursor.getString(_cursorIndexOfTreatmentDate);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpPatientName;
                if (_cursor.isNull(_cursorIndexOfPatientName)) {
                  _tmpPatientName = null;
                } else {
                  _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
                }
                final String _tmpTreatmentCode;
                if (_cursor.isNull(_cursorIndexOfTreatmentCode)) {
                  _tmpTreatmentCode = null;
                } else {
                  _tmpTreatmentCode = _cursor.getString(_cursorIndexOfTreatmentCode);
                }
                final String _tmpProviderName;
                if (_cursor.isNull(_cursorIndexOfProviderName)) {
                  _tmpProviderName = null;
                } else {
                  _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
                }
                final String _tmpProgramName;
                if (_cursor.isNull(_cursorIndexOfProgramName)) {
                  _tmpProgramName = null;
                } else {
                  _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
                }
                final String _tmpInsuranceCoverName;
                if (_cursor.isNull(_cursorIndexOfInsuranceCoverName)) {
                  _tmpInsuranceCoverName = null;
                } else {
                  _tmpInsuranceCoverName = _cursor.getString(_cursorIndexOfInsuranceCoverName);
                }
                final Long _tmpMainProgram;
                if (_cursor.isNull(_cursorIndexOfMainProgram)) {
                  _tmpMainProgram = null;
                } else {
                  _tmpMainProgram = _cursor.getLong(_cursorIndexOfMainProgram);
                }
                final Long _tmpInsuranceCoverRef;
                if (_cursor.isNull(_cursorIndexOfInsuranceCoverRef)) {
                  _tmpInsuranceCoverRef = null;
                } else {
                  _tmpInsuranceCoverRef = _cursor.getLong(_cursorIndexOfInsuranceCoverRef);
                }
                final Float _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                  _tmpAmount = null;
                } else {
                  _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
                }
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfCurrency)) {
                  _tmpCurrency = null;
                } else {
                  _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                }
                final Long _tmpAccountRef;
                if (_cursor.isNull(_cursorIndexOfAccountRef)) {
                  _tmpAccountRef = null;
                } else {
                  _tmpAccountRef = _cursor.getLong(_cursorIndexOfAccountRef);
                }
                _tmpTreatment = new TreatmentEntity(_tmpId,_tmpBeneficiaryRef,_tmpDateTreatment,_tmpStatus,_tmpPatientName,_tmpTreatmentCode,_tmpProviderName,_tmpProgramName,_tmpInsuranceCoverName,_tmpMainProgram,_tmpInsuranceCoverRef,_tmpAmount,_tmpCurrency,_tmpAccountRef);
              }
              // Child lists are looked up again by id. A row with a NULL id was never registered,
              // so every lookup is skipped and the fallbacks below give fresh empty lists;
              // DetailedTreatment therefore never receives a null list.
              ArrayList<Diagnosis> _tmpDiagnosesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpDiagnosesCollection_1 = _collectionDiagnoses.get(_tmpKey_3);
              }
              ArrayList<Diagnosis> _tmpDiagnosesCollection_2 = _tmpDiagnosesCollection_1;
              if(_tmpDiagnosesCollection_2 == null) {
                _tmpDiagnosesCollection_2 = new ArrayList<Diagnosis>();
              }
              ArrayList<DetailedInvoice> _tmpInvoicesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpInvoicesCollection_1 = _collectionInvoices.get(_tmpKey_4);
              }
              ArrayList<DetailedInvoice> _tmpInvoicesCollection_2 = _tmpInvoicesCollection_1;
              if(_tmpInvoicesCollection_2 == null) {
                _tmpInvoicesCollection_2 = new ArrayList<DetailedInvoice>();
              }
              ArrayList<PaymentEntity> _tmpPaymentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpPaymentsCollection_1 = _collectionPayments.get(_tmpKey_5);
              }
              ArrayList<PaymentEntity> _tmpPaymentsCollection_2 = _tmpPaymentsCollection_1;
              if(_tmpPaymentsCollection_2 == null) {
                _tmpPaymentsCollection_2 = new ArrayList<PaymentEntity>();
              }
              // The lists passed here are the same objects the fill helpers appended to, so they
              // already hold every loaded child.
              _result = new DetailedTreatment(_tmpTreatment,_tmpDiagnosesCollection_2,_tmpInvoicesCollection_2,_tmpPaymentsCollection_2);
            } else {
              // No matching row gives a null emission, not a DetailedTreatment with empty parts.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled statement only when the callable itself is garbage collected, because
      // the flow may re-run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages the treatments whose beneficiary_ref equals beneficiaryId, highest id first. Each page
   * is a list of DetailedTreatment whose children are loaded for that page's rows only.
   */
  @Override
  public PagingSource<Integer, DetailedTreatment> pagingSourceByParent(final long beneficiaryId) {
    // Bound once here; each data source the factory creates shares this one statement and its
    // binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from treatments where  beneficiary_ref= ? order by id desc", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, beneficiaryId);
    // The factory makes a new LimitOffsetDataSource each time create runs; asPagingSourceFactory
    // adapts the factory and invoke then yields a single PagingSource for this call.
    return new DataSource.Factory<Integer, DetailedTreatment>() {
      @Override
      public LimitOffsetDataSource<DetailedTreatment> create() {
        // A change to any listed table invalidates the source so the pager reloads, which makes
        // child edits appear as well as edits to treatments. The first flag asks for each page
        // load to run in a transaction; the second defers registering the table observer instead
        // of registering it at construction.
        return new LimitOffsetDataSource<DetailedTreatment>(__db, _statement, true, false, "diagnoses","invoice_items","invoices","payments","treatments") {
          @Override
          protected List<DetailedTreatment> convertRows(Cursor _cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBeneficiaryRef = CursorUtil.getColumnIndexOrThrow(_cursor, "beneficiary_ref");
            final int _cursorIndexOfTreatmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_name");
            final int _cursorIndexOfTreatmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_code");
            final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_name");
            final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "program_name");
            final int _cursorIndexOfInsuranceCoverName = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_cover_name");
            final int _cursorIndexOfMainProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "main_program");
            final int _cursorIndexOfInsuranceCoverRef = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_cover_ref");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfAccountRef = CursorUtil.getColumnIndexOrThrow(_cursor, "account_ref");
            final LongSparseArray<ArrayList<Diagnosis>> _collectionDiagnoses = new LongSparseArray<ArrayList<Diagnosis>>();
            final LongSparseArray<ArrayList<DetailedInvoice>> _collectionInvoices = new LongSparseArray<ArrayList<DetailedInvoice>>();
            final LongSparseArray<ArrayList<PaymentEntity>> _collectionPayments = new LongSparseArray<ArrayList<PaymentEntity>>();
            // Key pass over this page's rows only, so each fill query binds at most one page's
            // worth of treatment ids.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Diagnosis> _tmpDiagnosesCollection = _collectionDiagnoses.get(_tmpKey);
                if (_tmpDiagnosesCollection == null) {
                  _tmpDiagnosesCollection = new ArrayList<Diagnosis>();
                  _collectionDiagnoses.put(_tmpKey, _tmpDiagnosesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<DetailedInvoice> _tmpInvoicesCollection = _collectionInvoices.get(_tmpKey_1);
                if (_tmpInvoicesCollection == null) {
                  _tmpInvoicesCollection = new ArrayList<DetailedInvoice>();
                  _collectionInvoices.put(_tmpKey_1, _tmpInvoicesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PaymentEntity> _tmpPaymentsCollection = _collectionPayments.get(_tmpKey_2);
                if (_tmpPaymentsCollection == null) {
                  _tmpPaymentsCollection = new ArrayList<PaymentEntity>();
                  _collectionPayments.put(_tmpKey_2, _tmpPaymentsCollection);
                }
              }
            }
            // Rewinds to before the first row; without it the second loop's first moveToNext would
            // fail at once and the page would come back empty even though rows exist.
            _cursor.moveToPosition(-1);
            // Children are loaded before any result is built, so every DetailedTreatment receives
            // lists that are already complete.
            fillDiagnoses(_collectionDiagnoses);
            fillInvoices(_collectionInvoices);
            fillPayments(_collectionPayments);
            // Sized by the page's row count because each row yields exactly one result, including
            // a row whose columns are all NULL.
            final List<DetailedTreatment> _res = new ArrayList<DetailedTreatment>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TreatmentEntity _tmpTreatment;
              // An all-NULL row still yields a DetailedTreatment, holding a null treatment and
              // empty child lists.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBeneficiaryRef) && _cursor.isNull(_cursorIndexOfTreatmentDate) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfPatientName) && _cursor.isNull(_cursorIndexOfTreatmentCode) && _cursor.isNull(_cursorIndexOfProviderName) && _cursor.isNull(_cursorIndexOfProgramName) && _cursor.isNull(_cursorIndexOfInsuranceCoverName) && _cursor.isNull(_cursorIndexOfMainProgram) && _cursor.isNull(_cursorIndexOfInsuranceCoverRef) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfAccountRef)) {
                _tmpTreatment = null;
              } else {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpBeneficiaryRef;
                if (_cursor.isNull(_cursorIndexOfBeneficiaryRef)) {
                  _tmpBeneficiaryRef = null;
                } else {
                  _tmpBeneficiaryRef = _cursor.getLong(_cursorIndexOfBeneficiaryRef);
                }
                final String _tmpDateTreatment;
                if (_cursor.isNull(_cursorIndexOfTreatmentDate)) {
                  _tmpDateTreatment = null;
                } else {
                  _tmpDateTreatment = _cursor.getString(_cursorIndexOfTreatmentDate);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpPatientName;
                if (_cursor.isNull(_cursorIndexOfPatientName)) {
                  _tmpPatientName = null;
                } else {
                  _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
                }
                final String _tmpTreatmentCode;
                if (_cursor.isNull(_cursorIndexOfTreatmentCode)) {
                  _tmpTreatmentCode = null;
                } else {
                  _tmpTreatmentCode = _cursor.getString(_cursorIndexOfTreatmentCode);
                }
                final String _tmpProviderName;
                if (_cursor.isNull(_cursorIndexOfProviderName)) {
                  _tmpProviderName = null;
                } else {
                  _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
                }
                final String _tmpProgramName;
                if (_cursor.isNull(_cursorIndexOfProgramName)) {
                  _tmpProgramName = null;
                } else {
                  _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
                }
                final String _tmpInsuranceCoverName;
                if (_cursor.isNull(_cursorIndexOfInsuranceCoverName)) {
                  _tmpInsuranceCoverName = null;
                } else {
                  _tmpInsuranceCoverName = _cursor.getString(_cursorIndexOfInsuranceCoverName);
                }
                final Long _tmpMainProgram;
                if (_cursor.isNull(_cursorIndexOfMainProgram)) {
                  _tmpMainProgram = null;
                } else {
                  _tmpMainProgram = _cursor.getLong(_cursorIndexOfMainProgram);
                }
                final Long _tmpInsuranceCoverRef;
                if (_cursor.isNull(_cursorIndexOfInsuranceCoverRef)) {
                  _tmpInsuranceCoverRef = null;
                } else {
                  _tmpInsuranceCoverRef = _cursor.getLong(_cursorIndexOfInsuranceCoverRef);
                }
                final Float _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                  _tmpAmount = null;
                } else {
                  _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
                }
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfCurrency)) {
                  _tmpCurrency = null;
                } else {
                  _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                }
                final Long _tmpAccountRef;
                if (_cursor.isNull(_cursorIndexOfAccountRef)) {
                  _tmpAccountRef = null;
                } else {
                  _tmpAccountRef = _cursor.getLong(_cursorIndexOfAccountRef);
                }
                _tmpTreatment = new TreatmentEntity(_tmpId,_tmpBeneficiaryRef,_tmpDateTreatment,_tmpStatus,_tmpPatientName,_tmpTreatmentCode,_tmpProviderName,_tmpProgramName,_tmpInsuranceCoverName,_tmpMainProgram,_tmpInsuranceCoverRef,_tmpAmount,_tmpCurrency,_tmpAccountRef);
              }
              // A NULL id was skipped in the key pass, so there is nothing to look up; the
              // fallbacks below supply empty lists instead of null.
              ArrayList<Diagnosis> _tmpDiagnosesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpDiagnosesCollection_1 = _collectionDiagnoses.get(_tmpKey_3);
              }
              ArrayList<Diagnosis> _tmpDiagnosesCollection_2 = _tmpDiagnosesCollection_1;
              if(_tmpDiagnosesCollection_2 == null) {
                _tmpDiagnosesCollection_2 = new ArrayList<Diagnosis>();
              }
              ArrayList<DetailedInvoice> _tmpInvoicesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpInvoicesCollection_1 = _collectionInvoices.get(_tmpKey_4);
              }
              ArrayList<DetailedInvoice> _tmpInvoicesCollection_2 = _tmpInvoicesCollection_1;
              if(_tmpInvoicesCollection_2 == null) {
                _tmpInvoicesCollection_2 = new ArrayList<DetailedInvoice>();
              }
              ArrayList<PaymentEntity> _tmpPaymentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpPaymentsCollection_1 = _collectionPayments.get(_tmpKey_5);
              }
              ArrayList<PaymentEntity> _tmpPaymentsCollection_2 = _tmpPaymentsCollection_1;
              if(_tmpPaymentsCollection_2 == null) {
                _tmpPaymentsCollection_2 = new ArrayList<PaymentEntity>();
              }
              // Results are appended in cursor order, which the query sets as id descending, so
              // page content matches the paging order.
              _res.add(new DetailedTreatment(_tmpTreatment,_tmpDiagnosesCollection_2,_tmpInvoicesCollection_2,_tmpPaymentsCollection_2));
            }
            return _res;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  /**
   * Pages in the same way as pagingSourceByParent, but programId is compared with the account_ref
   * column, so a page holds the treatments whose account_ref equals it.
   */
  @Override
  public PagingSource<Integer, DetailedTreatment> pagingSourceByProgram(final long programId) {
    // Ordered by id descending, so the largest ids come first, and page boundaries stay fixed
    // while the table is unchanged.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from treatments where account_ref = ? order by id desc", 1);
    int _argIndex = 1;
    // Bound once and shared by every data source the factory creates below.
    _statement.bindLong(_argIndex, programId);
    return new DataSource.Factory<Integer, DetailedTreatment>() {
      @Override
      public LimitOffsetDataSource<DetailedTreatment> create() {
        // Watches the same five tables as the beneficiary source, so a change to a child row also
        // invalidates these pages.
        return new LimitOffsetDataSource<DetailedTreatment>(__db, _statement, true, false, "diagnoses","invoice_items","invoices","payments","treatments") {
          // Converts one page exactly as in pagingSourceByParent: register ids, load children,
          // then pair each row with its lists.
          @Override
          protected List<DetailedTreatment> convertRows(Cursor _cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBeneficiaryRef = CursorUtil.getColumnIndexOrThrow(_cursor, "beneficiary_ref");
            final int _cursorIndexOfTreatmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_name");
            final int _cursorIndexOfTreatmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_code");
            final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_name");
            final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "program_name");
            final int _cursorIndexOfInsuranceCoverName = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_cover_name");
            final int _cursorIndexOfMainProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "main_program");
            final int _cursorIndexOfInsuranceCoverRef = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_cover_ref");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfAccountRef = CursorUtil.getColumnIndexOrThrow(_cursor, "account_ref");
            final LongSparseArray<ArrayList<Diagnosis>> _collectionDiagnoses = new LongSparseArray<ArrayList<Diagnosis>>();
            final LongSparseArray<ArrayList<DetailedInvoice>> _collectionInvoices = new LongSparseArray<ArrayList<DetailedInvoice>>();
            final LongSparseArray<ArrayList<PaymentEntity>> _collectionPayments = new LongSparseArray<ArrayList<PaymentEntity>>();
            // Registers each non-null id of this page in the three maps; a repeated id shares the
            // list already there.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Diagnosis> _tmpDiagnosesCollection = _collectionDiagnoses.get(_tmpKey);
                if (_tmpDiagnosesCollection == null) {
                  _tmpDiagnosesCollection = new ArrayList<Diagnosis>();
                  _collectionDiagnoses.put(_tmpKey, _tmpDiagnosesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<DetailedInvoice> _tmpInvoicesCollection = _collectionInvoices.get(_tmpKey_1);
                if (_tmpInvoicesCollection == null) {
                  _tmpInvoicesCollection = new ArrayList<DetailedInvoice>();
                  _collectionInvoices.put(_tmpKey_1, _tmpInvoicesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PaymentEntity> _tmpPaymentsCollection = _collectionPayments.get(_tmpKey_2);
                if (_tmpPaymentsCollection == null) {
                  _tmpPaymentsCollection = new ArrayList<PaymentEntity>();
                  _collectionPayments.put(_tmpKey_2, _tmpPaymentsCollection);
                }
              }
            }
            // Rewinds so the building loop below starts again at the first row of the page.
            _cursor.moveToPosition(-1);
            // Child loads must finish before the building loop, since each result takes its lists
            // directly from these maps.
            fillDiagnoses(_collectionDiagnoses);
            fillInvoices(_collectionInvoices);
            fillPayments(_collectionPayments);
            final List<DetailedTreatment> _res = new ArrayList<DetailedTreatment>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TreatmentEntity _tmpTreatment;
              // When all fourteen columns are NULL the treatment is null, but a result is still
              // added for the row.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBeneficiaryRef) && _cursor.isNull(_cursorIndexOfTreatmentDate) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfPatientName) && _cursor.isNull(_cursorIndexOfTreatmentCode) && _cursor.isNull(_cursorIndexOfProviderName) && _cursor.isNull(_cursorIndexOfProgramName) && _cursor.isNull(_cursorIndexOfInsuranceCoverName) && _cursor.isNull(_cursorIndexOfMainProgram) && _cursor.isNull(_cursorIndexOfInsuranceCoverRef) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfAccountRef)) {
                _tmpTreatment = null;
              } else {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpBeneficiaryRef;
                if (_cursor.isNull(_cursorIndexOfBeneficiaryRef)) {
                  _tmpBeneficiaryRef = null;
                } else {
                  _tmpBeneficiaryRef = _cursor.getLong(_cursorIndexOfBeneficiaryRef);
                }
                final String _tmpDateTreatment;
                if (_cursor.isNull(_cursorIndexOfTreatmentDate)) {
                  _tmpDateTreatment = null;
                } else {
                  _tmpDateTreatment = _cursor.getString(_cursorIndexOfTreatmentDate);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpPatientName;
                if (_cursor.isNull(_cursorIndexOfPatientName)) {
                  _tmpPatientName = null;
                } else {
                  _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
                }
                final String _tmpTreatmentCode;
                if (_cursor.isNull(_cursorIndexOfTreatmentCode)) {
                  _tmpTreatmentCode = null;
                } else {
                  _tmpTreatmentCode = _cursor.getString(_cursorIndexOfTreatmentCode);
                }
                final String _tmpProviderName;
                if (_cursor.isNull(_cursorIndexOfProviderName)) {
                  _tmpProviderName = null;
                } else {
                  _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
                }
                final String _tmpProgramName;
                if (_cursor.isNull(_cursorIndexOfProgramName)) {
                  _tmpProgramName = null;
                } else {
                  _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
                }
                final String _tmpInsuranceCoverName;
                if (_cursor.isNull(_cursorIndexOfInsuranceCoverName)) {
                  _tmpInsuranceCoverName = null;
                } else {
                  _tmpInsuranceCoverName = _cursor.getString(_cursorIndexOfInsuranceCoverName);
                }
                final Long _tmpMainProgram;
                if (_cursor.isNull(_cursorIndexOfMainProgram)) {
                  _tmpMainProgram = null;
                } else {
                  _tmpMainProgram = _cursor.getLong(_cursorIndexOfMainProgram);
                }
                final Long _tmpInsuranceCoverRef;
                if (_cursor.isNull(_cursorIndexOfInsuranceCoverRef)) {
                  _tmpInsuranceCoverRef = null;
                } else {
                  _tmpInsuranceCoverRef = _cursor.getLong(_cursorIndexOfInsuranceCoverRef);
                }
                final Float _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                  _tmpAmount = null;
                } else {
                  _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
                }
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfCurrency)) {
                  _tmpCurrency = null;
                } else {
                  _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                }
                final Long _tmpAccountRef;
                if (_cursor.isNull(_cursorIndexOfAccountRef)) {
                  _tmpAccountRef = null;
                } else {
                  _tmpAccountRef = _cursor.getLong(_cursorIndexOfAccountRef);
                }
                _tmpTreatment = new TreatmentEntity(_tmpId,_tmpBeneficiaryRef,_tmpDateTreatment,_tmpStatus,_tmpPatientName,_tmpTreatmentCode,_tmpProviderName,_tmpProgramName,_tmpInsuranceCoverName,_tmpMainProgram,_tmpInsuranceCoverRef,_tmpAmount,_tmpCurrency,_tmpAccountRef);
              }
              // Looks up the filled lists by id; rows with a NULL id fall back to empty lists
              // below.
              ArrayList<Diagnosis> _tmpDiagnosesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpDiagnosesCollection_1 = _collectionDiagnoses.get(_tmpKey_3);
              }
              ArrayList<Diagnosis> _tmpDiagnosesCollection_2 = _tmpDiagnosesCollection_1;
              if(_tmpDiagnosesCollection_2 == null) {
                _tmpDiagnosesCollection_2 = new ArrayList<Diagnosis>();
              }
              ArrayList<DetailedInvoice> _tmpInvoicesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpInvoicesCollection_1 = _collectionInvoices.get(_tmpKey_4);
              }
              ArrayList<DetailedInvoice> _tmpInvoicesCollection_2 = _tmpInvoicesCollection_1;
              if(_tmpInvoicesCollection_2 == null) {
                _tmpInvoicesCollection_2 = new ArrayList<DetailedInvoice>();
              }
              ArrayList<PaymentEntity> _tmpPaymentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpPaymentsCollection_1 = _collectionPayments.get(_tmpKey_5);
              }
              ArrayList<PaymentEntity> _tmpPaymentsCollection_2 = _tmpPaymentsCollection_1;
              if(_tmpPaymentsCollection_2 == null) {
                _tmpPaymentsCollection_2 = new ArrayList<PaymentEntity>();
              }
              // One result per row, in the id-descending order of the query.
              _res.add(new DetailedTreatment(_tmpTreatment,_tmpDiagnosesCollection_2,_tmpInvoicesCollection_2,_tmpPaymentsCollection_2));
            }
            return _res;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  /**
   * Appends to each list in _map the diagnoses whose treatment_ref equals that list's key. Lists
   * are changed in place and nothing is returned, so a key with no diagnoses keeps its empty list.
   */
  private void fillDiagnoses(final LongSparseArray<ArrayList<Diagnosis>> _map) {
    // With no keys there is nothing to load, so no query is built or run.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the keys into batches of at most MAX_BIND_PARAMETER_CNT and recurses on each. With
      // 2,100 keys and a limit of 999 the batches hold 999, 999 and 102 keys. Each batch map holds
      // the same list objects as _map, so filling a batch fills the caller's lists.
      LongSparseArray<ArrayList<Diagnosis>> _tmpInnerMap =  new LongSparseArray<ArrayList<Diagnosis>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is loaded at once and replaced by a new map; reusing the old map would send
        // its keys again with the next batch.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillDiagnoses(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Diagnosis>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the final partial batch. When the key count is an exact multiple of the limit the
      // counter is zero here and nothing is left to load.
      if(_tmpIndex > 0) {
        fillDiagnoses(_tmpInnerMap);
      }
      // Returns so the oversized map is never queried as a whole.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the three diagnosis columns and filters by treatment_ref, with no join back to
    // treatments.
    _stringBuilder.append("SELECT `id`,`diagnosis_name`,`treatment_ref` FROM `diagnoses` WHERE `treatment_ref` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, so the IN list has exactly as many placeholders as the bind
    // loop below fills, and _argCount matches both.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, which is ascending for a LongSparseArray; IN
    // ignores order, but the count must match the placeholders.
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is read in a single pass, so it is queried without the copy option used where a
    // cursor is rewound.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A cursor without treatment_ref cannot be matched to parents, so the method returns and
      // leaves the lists empty; the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "treatment_ref");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiagnosisName = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosis_name");
      final int _cursorIndexOfTreatmentRef = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_ref");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // A NULL treatment_ref belongs to no parent and the row is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only a key present in this batch's map gets the diagnosis appended; a row whose key is
        // absent is ignored.
        final ArrayList<Diagnosis> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Diagnosis _item_1;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpDiagnosisName;
          if (_cursor.isNull(_cursorIndexOfDiagnosisName)) {
            _tmpDiagnosisName = null;
          } else {
            _tmpDiagnosisName = _cursor.getString(_cursorIndexOfDiagnosisName);
          }
          final long _tmpTreatmentRef;
          // Read as a primitive long; a NULL here was already skipped above by the check on the
          // same column.
          _tmpTreatmentRef = _cursor.getLong(_cursorIndexOfTreatmentRef);
          _item_1 = new Diagnosis(_tmpId,_tmpDiagnosisName,_tmpTreatmentRef);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list in _map one DetailedInvoice for each invoice whose treatment_ref matches
   * the key, each with its invoice items. It nests the two-pass scheme: collect invoice ids, call
   * fillInvoiceItems, then build the invoices.
   */
  private void fillInvoices(final LongSparseArray<ArrayList<DetailedInvoice>> _map) {
    // No keys means no invoices to load, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches oversized key sets exactly as fillDiagnoses does; each batch map shares the
      // caller's list objects, so appends reach the original lists.
      LongSparseArray<ArrayList<DetailedInvoice>> _tmpInnerMap =  new LongSparseArray<ArrayList<DetailedInvoice>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillInvoices(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DetailedInvoice>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        fillInvoices(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only id and treatment_ref, the two values an EntityKey is built from; the items come
    // from a separate query.
    _stringBuilder.append("SELECT `id`,`treatment_ref` FROM `invoices` WHERE `treatment_ref` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This cursor is read twice, once to collect invoice ids and once to build the results. The
    // rewind by moveToPosition(-1) makes the second pass possible.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without a treatment_ref column no invoice can be tied to a treatment, so the method
      // returns with the lists unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "treatment_ref");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTreatmentRef_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_ref");
      // Item lists keyed by invoice id; fillInvoiceItems appends to them in place, and each
      // DetailedInvoice is given its list directly.
      final LongSparseArray<ArrayList<InvoiceItemEntity>> _collectionItems = new LongSparseArray<ArrayList<InvoiceItemEntity>>();
      while (_cursor.moveToNext()) {
        // Only invoices with a non-null id get an item list; a repeated id shares one list.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<InvoiceItemEntity> _tmpItemsCollection = _collectionItems.get(_tmpKey);
          if (_tmpItemsCollection == null) {
            _tmpItemsCollection = new ArrayList<InvoiceItemEntity>();
            _collectionItems.put(_tmpKey, _tmpItemsCollection);
          }
        }
      }
      _cursor.moveToPosition(-1);
      // Items are loaded before any DetailedInvoice is built, so each invoice receives its
      // completed item list.
      fillInvoiceItems(_collectionItems);
      while(_cursor.moveToNext()) {
        final long _tmpKey_1;
        // A NULL treatment_ref matches no parent, so the invoice is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // Only invoices whose treatment_ref is a key in this batch are appended; others are
        // ignored.
        final ArrayList<DetailedInvoice> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final DetailedInvoice _item_1;
          final EntityKey _tmpInvoice;
          // The invoice key is null only when both selected columns are NULL; otherwise an
          // EntityKey is built, and its id may be null.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTreatmentRef_1)) {
            _tmpInvoice = null;
          } else {
            final Long _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpTreatmentRef;
            // Read as a primitive long; rows with a NULL treatment_ref were skipped at the top of
            // this loop.
            _tmpTreatmentRef = _cursor.getLong(_cursorIndexOfTreatmentRef_1);
            _tmpInvoice = new EntityKey(_tmpId_1,_tmpTreatmentRef);
          }
          final ArrayList<InvoiceItemEntity> _tmpItemsCollection_1;
          // An invoice with a NULL id was never given an item list, so the lookup is skipped and
          // an empty list is used below.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_2);
          } else {
             _tmpItemsCollection_1 = null;
          }
          ArrayList<InvoiceItemEntity> _tmpItemsCollection_2 = _tmpItemsCollection_1;
          if(_tmpItemsCollection_2 == null) {
            _tmpItemsCollection_2 = new ArrayList<InvoiceItemEntity>();
          }
          _item_1 = new DetailedInvoice(_tmpInvoice,_tmpItemsCollection_2);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list in _map the payments whose treatment_ref equals its key, converting the
   * stored status text to PaymentStatus. Lists are changed in place; keys with no payments keep
   * empty lists.
   */
  private void fillPayments(final LongSparseArray<ArrayList<PaymentEntity>> _map) {
    // Returns at once when there are no treatment ids to look up.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits large key sets into batches exactly as the other fill helpers, with batch maps
      // sharing the caller's lists.
      LongSparseArray<ArrayList<PaymentEntity>> _tmpInnerMap =  new LongSparseArray<ArrayList<PaymentEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillPayments(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PaymentEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        fillPayments(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eight payment columns are selected, filtered by treatment_ref with one placeholder per key.
    _stringBuilder.append("SELECT `id`,`type`,`amount`,`currency`,`status`,`account_ref`,`program_ref`,`treatment_ref` FROM `payments` WHERE `treatment_ref` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Read in a single pass, so no rewind is needed and the cursor is queried without the copy
    // option.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If treatment_ref is absent, no payment can be matched, so the lists stay empty and the
      // finally still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "treatment_ref");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAccountRef = CursorUtil.getColumnIndexOrThrow(_cursor, "account_ref");
      final int _cursorIndexOfProgramRef = CursorUtil.getColumnIndexOrThrow(_cursor, "program_ref");
      final int _cursorIndexOfTreatmentRef = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_ref");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // A payment with a NULL treatment_ref belongs to no treatment and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<PaymentEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PaymentEntity _item_1;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final Float _tmpAmount;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
          }
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final PaymentStatus _tmpStatus;
          // The status goes straight from getString to the converter with no null check first:
          // null maps to null, and unrecognised text throws and ends the load.
          _tmpStatus = __PaymentStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
          final Long _tmpAccountRef;
          if (_cursor.isNull(_cursorIndexOfAccountRef)) {
            _tmpAccountRef = null;
          } else {
            _tmpAccountRef = _cursor.getLong(_cursorIndexOfAccountRef);
          }
          final Long _tmpProgramRef;
          if (_cursor.isNull(_cursorIndexOfProgramRef)) {
            _tmpProgramRef = null;
          } else {
            _tmpProgramRef = _cursor.getLong(_cursorIndexOfProgramRef);
          }
          final long _tmpTreatmentRef;
          // Read as a primitive long; NULL values were skipped above by the check on this same
          // column.
          _tmpTreatmentRef = _cursor.getLong(_cursorIndexOfTreatmentRef);
          _item_1 = new PaymentEntity(_tmpId,_tmpType,_tmpAmount,_tmpCurrency,_tmpStatus,_tmpAccountRef,_tmpProgramRef,_tmpTreatmentRef);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list in _map the invoice items whose invoice_ref equals its key; within this
   * class it is called from fillInvoices, with invoice ids as keys.
   */
  private void fillInvoiceItems(final LongSparseArray<ArrayList<InvoiceItemEntity>> _map) {
    // With no invoice ids there are no items to load, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches large key sets as the other fill helpers do; the shared list objects mean each
      // batch fills the lists fillInvoices holds.
      LongSparseArray<ArrayList<InvoiceItemEntity>> _tmpInnerMap =  new LongSparseArray<ArrayList<InvoiceItemEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillInvoiceItems(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<InvoiceItemEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        fillInvoiceItems(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters by invoice_ref rather than treatment_ref, since items hang off invoices, not
    // treatments.
    _stringBuilder.append("SELECT `id`,`product_name`,`quantity`,`amount`,`currency`,`invoice_ref` FROM `invoice_items` WHERE `invoice_ref` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without an invoice_ref column no item can be matched, so every invoice keeps an empty item
      // list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "invoice_ref");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfInvoiceRef = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_ref");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // An item with a NULL invoice_ref belongs to no invoice and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<InvoiceItemEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final InvoiceItemEntity _item_1;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpProductName;
          if (_cursor.isNull(_cursorIndexOfProductName)) {
            _tmpProductName = null;
          } else {
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
          }
          final Integer _tmpQuantity;
          if (_cursor.isNull(_cursorIndexOfQuantity)) {
            _tmpQuantity = null;
          } else {
            // Quantity is read as an int into an Integer, with NULL kept as null.
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          }
          final Float _tmpAmount;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
          }
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final long _tmpInvoiceRef;
          // Read as a primitive long; a NULL invoice_ref was skipped at the top of this loop.
          _tmpInvoiceRef = _cursor.getLong(_cursorIndexOfInvoiceRef);
          _item_1 = new InvoiceItemEntity(_tmpId,_tmpProductName,_tmpQuantity,_tmpAmount,_tmpCurrency,_tmpInvoiceRef);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reports no type converters; the one conversion this class needs, payment status text to enum,
   * is done by its own private mapping method.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
