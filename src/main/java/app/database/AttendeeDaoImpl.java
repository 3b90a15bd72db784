/*
 * Writes Attendee rows to SQLite, clears the table, and reads attendees back either as a full list
 * or by attendeeId. Inserts go through a reusable INSERT OR REPLACE adapter whose bind step walks
 * the values in column order. deleteAll reuses a shared DELETE statement, and both writes run
 * inside a transaction. getAll and findById only build and bind a query, then hand it to the
 * private query method, which maps every row and releases the statement.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinonor.ievent_remastered.models.Attendee;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for Attendee. The columns are listed in the order of the table and of the constructor.
 */
@SuppressWarnings("unchecked")
public final class AttendeeDaoImpl implements AttendeeDao {
  /**
   * The order here is the order of the constructor arguments in query: entry n is resolved into
   * _i[n] and passed as argument n + 1.
   */
  private static final String[] COLUMNS = {"country", "pictureUrl", "city", "description", "android", "recoverCode",
      "attendeeId", "state", "udid", "firstName", "headline", "email", "zip", "lastUpdated", "address", "companyId",
      "linkedinId", "lastName", "verified", "pushNotification", "dateAdded", "eventId", "accountId", "phone",
      "companyName", "name", "companyImage", "imageName"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Attendee> __insertionAdapterOfAttendee;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AttendeeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttendee = new EntityInsertionAdapter<Attendee>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Attendee` (`country`,`pictureUrl`,`city`,`description`,`android`,`recoverCode`,`attendeeId`,`state`,`udid`,`firstName`,`headline`,`email`,`zip`,`lastUpdated`,`address`,`companyId`,`linkedinId`,`lastName`,`verified`,`pushNotification`,`dateAdded`,`eventId`,`accountId`,`phone`,`companyName`,`name`,`companyImage`,`imageName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attendee value) {
        // These values follow the insert column list exactly. Each must be null, an Integer or a
        // String, because the loop below casts anything that is not an Integer to String.
        final Object[] _values = {value.getCountry(), value.getPictureUrl(), value.getCity(), value.getDescription(),
            value.getAndroid(), value.getRecoverCode(), value.getAttendeeId(), value.getState(), value.getUdid(),
            value.getFirstName(), value.getHeadline(), value.getEmail(), value.getZip(), value.getLastUpdated(),
            value.getAddress(), value.getCompanyId(), value.getLinkedinId(), value.getLastName(), value.getVerified(),
            value.getPushNotification(), value.getDateAdded(), value.getEventId(), value.getAccountId(),
            value.getPhone(), value.getCompanyName(), value.getName(), value.getCompanyImage(), value.getImageName()};
        // Positions are _i + 1 because SQLite parameters are 1-based, so country goes to ?1 and
        // imageName to ?28.
        for (int _i = 0; _i < _values.length; _i++) {
          if (_values[_i] == null) {
            stmt.bindNull(_i + 1);
          } else if (_values[_i] instanceof Integer) {
            stmt.bindLong(_i + 1, (Integer) _values[_i]);
          } else {
            stmt.bindString(_i + 1, (String) _values[_i]);
          }
        }
      }
    };
    // One compiled DELETE is shared across calls. deleteAll hands it out with acquire and takes it
    // back with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Attendee";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<Attendee> attendees) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any attendee rolls back the rest.
      __insertionAdapterOfAttendee.insert(attendees);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Attendee> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM Attendee", 0));
  }

  @Override
  public Attendee findById(String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Attendee WHERE attendeeId = ?", 1);
    // A null id binds NULL, and attendeeId = NULL is never true in SQL, so the method then returns
    // null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // query closes the cursor and releases _statement, so the statement must not be touched after
    // this call. When several rows share the id, only the first is returned.
    final List<Attendee> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<Attendee> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once per query, not once per row. A missing column throws
      // IllegalArgumentException before any row is read.
      final int[] _i = new int[COLUMNS.length];
      for (int _c = 0; _c < COLUMNS.length; _c++) {
        _i[_c] = CursorUtil.getColumnIndexOrThrow(_cursor, COLUMNS[_c]);
      }
      // getCount only presizes the list; moveToNext starts before the first row, so the loop
      // visits every row once.
      final List<Attendee> _result = new ArrayList<Attendee>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // android, attendeeId, companyId, eventId and accountId (indexes 4, 6, 15, 21 and 22) are
        // read with getInt, and the rest are read as strings. The last constructor argument is
        // passed null and is not read from the table.
        _result.add(new Attendee(_cursor.getString(_i[0]), _cursor.getString(_i[1]), _cursor.getString(_i[2]),
            _cursor.getString(_i[3]), _cursor.getInt(_i[4]), _cursor.getString(_i[5]), _cursor.getInt(_i[6]),
            _cursor.getString(_i[7]), _cursor.getString(_i[8]), _cursor.getString(_i[9]), _cursor.getString(_i[10]),
            _cursor.getString(_i[11]), _cursor.getString(_i[12]), _cursor.getString(_i[13]), _cursor.getString(_i[14]),
            _cursor.getInt(_i[15]), _cursor.getString(_i[16]), _cursor.getString(_i[17]), _cursor.getString(_i[18]),
            _cursor.getString(_i[19]), _cursor.getString(_i[20]), _cursor.getInt(_i[21]), _cursor.getInt(_i[22]),
            _cursor.getString(_i[23]), _cursor.getString(_i[24]), _cursor.getString(_i[25]), _cursor.getString(_i[26]),
            _cursor.getString(_i[27]), null));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
