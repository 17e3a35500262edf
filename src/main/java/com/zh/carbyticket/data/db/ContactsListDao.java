/*
 * Stores each user's contacts as rows keyed by contact id and owner openId, each holding a
 * SerializerUtil text of the ContactModel. getContactList deserializes the rows for one openId.
 * createOrUpdateContactList compares new serialized texts with the saved ones and rewrites in one
 * transaction only when they differ. Single contacts are upserted or deleted by id and openId, and
 * every method opens and closes its own database handle.
 */
package com.zh.carbyticket.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zh.carbyticket.data.bean.ContactModel;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for contact_list: one row per passenger (_id), with the owner's open_id and the serialized
 * ContactModel.
 */
public class ContactsListDao {

    private SQLiteHelper dbHelper;
    private final String logTag = ContactsListDao.class.getSimpleName();

    public ContactsListDao(Context context) {
        dbHelper = SQLiteHelper.getInstance(context);
    }

    public static final String TABLE_NAME = "contact_list";
    public static final String ID = "_id";
    public static final String OPEN_ID = "open_id";
    public static final String CONTACT_MODEL_DATA = "contact_model_data";

    /**
     * 用户保存的常用联系人，出错时为空列表
     */
    public List<ContactModel> getContactList(String openId) {
        // The list is created before the query, so an exception partway through returns the
        // contacts read so far instead of an empty list.
        List<ContactModel> list = new ArrayList<>();
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // String.valueOf turns a null openId into the text "null", so the query matches rows
            // stored with that text instead of throwing.
            cursor = database.rawQuery(String.format("SELECT %s FROM %s WHERE %s=?", CONTACT_MODEL_DATA, TABLE_NAME, OPEN_ID),
                    new String[]{String.valueOf(openId)});
            while (cursor.moveToNext()) {
                list.add((ContactModel) SerializerUtil.Deserialize(cursor.getString(0)));
            }
        } catch (Exception ex) {
            Log.e(logTag, "getContactList Exception: " + ex.toString());
        } finally {
            if (cursor != null) cursor.close();
            database.close();
        }
        return list;
    }

    /**
     * 用服务器返回的列表替换用户保存的联系人
     *
     * @return 是否与保存的不同（写入了数据）
     */
    public boolean createOrUpdateContactList(String openId, List<ContactModel> contacts) {
        // This call is outside the try, so a failure while reading the saved rows reaches the
        // caller instead of returning false. getSerializedList closes its own handle before the
        // writable database is taken here.
        List<String> saved = getSerializedList(openId);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        boolean changed = false;
        try {
            List<String> texts = new ArrayList<>();
            for (ContactModel contact : contacts) {
                texts.add(SerializerUtil.Serialize(contact));
            }
            // List.equals compares order and content. For example, saved [a,b] against new [a,b]
            // skips the write and returns false, while new [b,a] or any field change that alters
            // the serialized text rewrites everything.
            if (!texts.equals(saved)) {
                // The delete and all the inserts commit together, so a failure leaves the
                // previously saved contacts in place.
                database.beginTransaction();
                try {
                    database.execSQL(String.format("DELETE FROM %s WHERE %s=?", TABLE_NAME, OPEN_ID),
                            new Object[]{String.valueOf(openId)});
                    // texts.get(i) lines up with contacts.get(i) because texts was built by
                    // iterating contacts in the same order.
                    for (int i = 0; i < contacts.size(); i++) {
                        // Three placeholders follow the column order _id, open_id,
                        // contact_model_data. OR REPLACE overwrites a conflicting row instead of
                        // failing.
                        database.execSQL(String.format("INSERT OR REPLACE INTO %s VALUES(?,?,?)", TABLE_NAME),
                                new Object[]{String.valueOf(contacts.get(i).getId()), String.valueOf(openId), texts.get(i)});
                    }
                    // If this line is not reached, endTransaction rolls everything back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                changed = true;
            }
        } catch (Exception ex) {
            Log.e(logTag, "createOrUpdateContactList Exception: " + ex.toString());
            // Any exception gives false, including a null contacts list, a serialization failure
            // or a failed write.
            changed = false;
        } finally {
            database.close();
        }
        return changed;
    }

    /**
     * 写入一个联系人，有则更新
     */
    public void createOrUpdateContact(String openId, ContactModel contact) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        try {
            // No comparison is made with the saved row, so each call writes.
            database.execSQL(String.format("INSERT OR REPLACE INTO %s VALUES(?,?,?)", TABLE_NAME),
                    new Object[]{String.valueOf(contact.getId()), String.valueOf(openId), SerializerUtil.Serialize(contact)});
        } catch (Exception ex) {
            Log.e(logTag, "createOrUpdateContact Exception: " + ex.toString());
        } finally {
            database.close();
        }
    }

    /**
     * Exceptions are not caught here and reach the caller; the handle is still closed.
     */
    public void deleteContactInfo(String id, String openId) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        try {
            database.execSQL(String.format("DELETE FROM %s WHERE %s=? AND %s=?", TABLE_NAME, ID, OPEN_ID),
                    new Object[]{String.valueOf(id), String.valueOf(openId)});
        } finally {
            database.close();
        }
    }

    /**
     * Returns the raw Base64 texts without deserializing them, for the equality check in
     * createOrUpdateContactList. It has no catch, so errors propagate to that caller.
     */
    private List<String> getSerializedList(String openId) {
        List<String> list = new ArrayList<>();
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(String.format("SELECT %s FROM %s WHERE %s=?", CONTACT_MODEL_DATA, TABLE_NAME, OPEN_ID),
                    new String[]{String.valueOf(openId)});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            if (cursor != null) cursor.close();
            database.close();
        }
        return list;
    }
}
