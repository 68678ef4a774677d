/*
 * Keeps a local SQLite database with a push_notifications table and a money_transfer table that
 * holds a user and a mobile per row. SQLiteOpenHelper calls onCreate on first open and onUpgrade
 * when DB_VERSION rises. The upgrade drops both tables and rebuilds them, so no stored row
 * survives a version change. Table and column names come from the nested BaseColumns classes. The
 * notification and delete methods close the database they open before returning.
 */
package com.velderel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import com.velderel.notification_pack.models.NotificationsMessage;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {
    private static final String TAG = DBHelper.class.getSimpleName();
    private static final String DB_NAME = "velderel_db";
    private static final int DB_VERSION = 2;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is INTEGER PRIMARY KEY, so SQLite assigns a new row id whenever an insert leaves it
        // out, as insertNotification does.
        db.execSQL("CREATE TABLE push_notifications (_id INTEGER PRIMARY KEY,notification_id TEXT,notification_title TEXT,notification_message TEXT,notification_date TEXT);");
        db.execSQL("CREATE TABLE money_transfer (transfer_id INTEGER PRIMARY KEY,user TEXT,mobile TEXT);");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        // Both tables are dropped before onCreate runs again because its CREATE TABLE statements
        // have no IF NOT EXISTS and would fail on tables that already exist.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + DataTable.TABLE_NOTIFICATIONS);

        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Transfertable.TABLE_MONEY_TRANSFER);
        onCreate(sqLiteDatabase);

    }


    /**
     * _ID inherited from BaseColumns is "_id", the primary key column created in onCreate.
     */
    public static final class DataTable implements BaseColumns {
        public static final String TABLE_NOTIFICATIONS = "push_notifications";
        public static final String COLUMN_ID = "notification_id";
        public static final String COLUMN_TITLE = "notification_title";
        public static final String COLUMN_MESSAGE = "notification_message";
        public static final String COLUMN_DATE = "notification_date";

    }
    /**
     * Also inherits _ID, but the key column of money_transfer is TRANSFER_ID.
     */
    public static final class Transfertable implements BaseColumns {
        public static final String TABLE_MONEY_TRANSFER = "money_transfer";
        public static final String TRANSFER_ID="transfer_id";
        public static final String USER = "user";
        public static final String MOBILE = "mobile";
    }
    /**
     * Returns true when at least one row in TableName has dbfield equal to fieldValue. All three
     * strings go into the SQL text as given, so a text value must carry its own quotes: passing
     * 'abc' yields where field = 'abc', while a number such as 5 can be passed bare.
     */
    public boolean CheckIsDataAlreadyInDBorNot(String TableName,
                                               String dbfield, String fieldValue) {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        String Query = "Select * from " + TableName + " where " + dbfield + " = " + fieldValue;
        Cursor cursor = sqldb.rawQuery(Query, null);
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }


    // Inserting push notification data
    public boolean insertNotification(NotificationsMessage notificationsMessage) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values;
        values = new ContentValues();
        // Title, message and date must be non-null, since toString is called on each.
        values.put(DataTable.COLUMN_TITLE, notificationsMessage.getTitle().toString());
        values.put(DataTable.COLUMN_MESSAGE, notificationsMessage.getMessage().toString());
        values.put(DataTable.COLUMN_DATE, notificationsMessage.getDate().toString());
        sqLiteDatabase.insert(DataTable.TABLE_NOTIFICATIONS, null, values);
        sqLiteDatabase.close();

        return true;
    }


    /**
     * Getting all notifications, newest first
     */
    public List<NotificationsMessage> getAllNotifications() {
        List<NotificationsMessage> notes = new ArrayList<>();
        // Newest-first order comes from _id DESC, because each insert without an explicit id gets
        // an id one larger than the current maximum.
        String selectQuery = "SELECT  * FROM " + DataTable.TABLE_NOTIFICATIONS + " ORDER BY " +
                DataTable._ID + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            // moveToFirst is false on an empty table, so an empty list is returned.
            do {
                NotificationsMessage note = new NotificationsMessage();
                // Columns are looked up by name, so the order of SELECT * columns does not matter.
                note.setId(c.getInt(c.getColumnIndex(DataTable._ID)));
                note.setTitle((c.getString(c.getColumnIndex(DataTable.COLUMN_TITLE))));
                note.setMessage(c.getString(c.getColumnIndex(DataTable.COLUMN_MESSAGE)));
                note.setDate(c.getString(c.getColumnIndex(DataTable.COLUMN_DATE)));

                notes.add(note);
            } while (c.moveToNext());
        }
        db.close();
        return notes;
    }

    /**
     * Deleting all notifications
     */
    public void deleteAllNotifications() {
        SQLiteDatabase database = this.getWritableDatabase();

        try {
            // Empties the table but keeps it; any SQL error is ignored and the database is still
            // closed.
            database.execSQL("delete from " + DataTable.TABLE_NOTIFICATIONS);

        } catch (Exception ex) {
        } finally {
            database.close();
        }
    }

    public void deletePerticularNotification(int notificationId) {
        SQLiteDatabase database = this.getWritableDatabase();

        try {
            // For notificationId 7 this runs delete from push_notifications WHERE _id='7'. SQLite
            // converts the quoted text to a number when comparing it with the INTEGER key, so row
            // 7 matches.
            database.execSQL("delete from " + DataTable.TABLE_NOTIFICATIONS + " WHERE " +
                    "" + DataTable._ID + "" +
                    "=" + "'" + notificationId + "'");
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            database.close();
        }
    }
    public void deletePerticularTransferData(int transferId) {
        SQLiteDatabase database = this.getWritableDatabase();

        try {
            // Same pattern on money_transfer, matching on transfer_id.
            database.execSQL("delete from " + Transfertable.TABLE_MONEY_TRANSFER + " WHERE " +
                    "" + Transfertable.TRANSFER_ID + "" +
                    "=" + "'" + transferId + "'");
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            database.close();
        }
    }
}
