/*
 * Persists StartAdvertResult objects in the START_ADVERT_RESULT SQLite table through greenDAO.
 * createTable and dropTable manage the schema, bindValues writes an entity's 18 fields into
 * statement slots 1 to 18, and the two readEntity methods rebuild entities from cursor columns
 * offset to offset+17. All of these, and Properties too, depend on one shared column order that
 * starts with _id and ends with PAGE_HEAD, so adding or moving a column means changing them
 * together. The three enum-typed fields pass through converter instances held by the DAO in both
 * directions. After an insert, the new row's id is copied back onto the entity by
 * updateKeyAfterInsert.
 */
package com.caltevan.ticket.data.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.ticket.data.dao.converter.BizHeadConverter;
import com.caltevan.ticket.data.dao.converter.BizJumpConverter;
import com.caltevan.ticket.data.dao.converter.BooleanConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StartAdvertResultDao extends AbstractDao<StartAdvertResult, Long> {
   /**
    * The same table name is also hard-coded in the CREATE and DROP statements below, so renaming
    * the table means changing all three places.
    */
   public static final String TABLENAME = "START_ADVERT_RESULT";
   /**
    * These converters belong to this DAO and are used both when binding and when reading, so a
    * string written through convertToDatabaseValue is later read back through
    * convertToEntityProperty of the same converter class.
    */
   private final BooleanConverter isEnableConverter = new BooleanConverter();
   private final BizJumpConverter jumpTypeConverter = new BizJumpConverter();
   private final BizHeadConverter pageHeadConverter = new BizHeadConverter();

   public StartAdvertResultDao(DaoConfig config) {
      super(config);
   }

   /**
    * Passes the session to AbstractDao along with config; the other constructor passes config
    * alone.
    */
   public StartAdvertResultDao(DaoConfig config, DaoSession session) {
      super(config, session);
   }

   /**
    * Issues CREATE TABLE for the 18 columns. With ifNotExists true, the IF NOT EXISTS clause turns
    * a repeat call into a no-op; with false, SQLite raises an error when the table already exists.
    * Every column except _id is TEXT, including the three converter-backed ones.
    */
   public static void createTable(Database database, boolean ifNotExists) {
      String constraint;
      if(ifNotExists) {
         constraint = "IF NOT EXISTS ";
      } else {
         constraint = "";
      }

      StringBuilder builder = new StringBuilder();
      builder.append("CREATE TABLE ");
      builder.append(constraint);
      // _id is INTEGER PRIMARY KEY, so it aliases the SQLite rowid, and AUTOINCREMENT keeps the
      // ids of deleted rows from being handed out again. The column order here must match the
      // statement slots in bindValues and the cursor offsets in readEntity.
      builder.append("\"START_ADVERT_RESULT\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"AD_NO\" TEXT,\"BRAND\" TEXT,\"CHANNEL\" TEXT,\"CLICKS\" TEXT,\"CREATOR\" TEXT,\"END_DATE\" TEXT,\"FID\" TEXT,\"FID_URL\" TEXT,\"IS_ENABLE\" TEXT,\"JUMP_TYPE\" TEXT,\"JUMP_URL\" TEXT,\"NAME\" TEXT,\"OPERATOR\" TEXT,\"POSITION\" TEXT,\"SORT_NUM\" TEXT,\"START_DATE\" TEXT,\"PAGE_HEAD\" TEXT);");
      database.execSQL(builder.toString());
   }

   /**
    * Drops the table together with all its rows; ifExists true keeps the call from failing when
    * the table is absent.
    */
   public static void dropTable(Database database, boolean ifExists) {
      StringBuilder builder = new StringBuilder();
      builder.append("DROP TABLE ");
      String constraint;
      if(ifExists) {
         constraint = "IF EXISTS ";
      } else {
         constraint = "";
      }

      builder.append(constraint);
      builder.append("\"START_ADVERT_RESULT\"");
      database.execSQL(builder.toString());
   }

   /**
    * Fills an Android SQLiteStatement for an insert or update. Statement slots are 1-based while
    * cursor offsets are 0-based, so the field at column k goes into slot k+1: _id into 1, adNo
    * into 2 and pageHead into 18.
    */
   @Override
   protected final void bindValues(SQLiteStatement statement, StartAdvertResult entity) {
      // The statement may be reused between calls, so old bindings are cleared first. Without
      // this, a field that is now null would keep the previous entity's value instead of becoming
      // NULL.
      statement.clearBindings();
      // A null id leaves slot 1 unbound, so the insert writes NULL into _id and SQLite assigns the
      // next id; a non-null id is written exactly as given.
      Long id = entity.getID();
      if(id != null) {
         statement.bindLong(1, id.longValue());
      }

      String value = entity.getAdNo();
      if(value != null) {
         statement.bindString(2, value);
      }

      value = entity.getBrand();
      if(value != null) {
         statement.bindString(3, value);
      }

      value = entity.getChannel();
      if(value != null) {
         statement.bindString(4, value);
      }

      value = entity.getClicks();
      if(value != null) {
         statement.bindString(5, value);
      }

      value = entity.getCreator();
      if(value != null) {
         statement.bindString(6, value);
      }

      value = entity.getEndDate();
      if(value != null) {
         statement.bindString(7, value);
      }

      value = entity.getFid();
      if(value != null) {
         statement.bindString(8, value);
      }

      value = entity.getFidUrl();
      if(value != null) {
         statement.bindString(9, value);
      }

      // Enum fields are bound as the converter's string. A null enum is left unbound and stored as
      // NULL, and the converter is never called for it.
      BooleanType isEnable = entity.getIsEnable();
      if(isEnable != null) {
         statement.bindString(10, this.isEnableConverter.convertToDatabaseValue(isEnable));
      }

      BizJumpType jumpType = entity.getJumpType();
      if(jumpType != null) {
         statement.bindString(11, this.jumpTypeConverter.convertToDatabaseValue(jumpType));
      }

      value = entity.getJumpUrl();
      if(value != null) {
         statement.bindString(12, value);
      }

      value = entity.getName();
      if(value != null) {
         statement.bindString(13, value);
      }

      value = entity.getOperator();
      if(value != null) {
         statement.bindString(14, value);
      }

      value = entity.getPosition();
      if(value != null) {
         statement.bindString(15, value);
      }

      value = entity.getSortNum();
      if(value != null) {
         statement.bindString(16, value);
      }

      value = entity.getStartDate();
      if(value != null) {
         statement.bindString(17, value);
      }

      BizHeadType pageHead = entity.getPageHead();
      if(pageHead != null) {
         statement.bindString(18, this.pageHeadConverter.convertToDatabaseValue(pageHead));
      }

   }

   /**
    * Binds exactly as the overload above, but through greenDAO's DatabaseStatement wrapper. Both
    * overloads must keep the same slot numbers, or rows written through one path would read back
    * with their fields shifted.
    */
   @Override
   protected final void bindValues(DatabaseStatement statement, StartAdvertResult entity) {
      statement.clearBindings();
      Long id = entity.getID();
      if(id != null) {
         statement.bindLong(1, id.longValue());
      }

      String value = entity.getAdNo();
      if(value != null) {
         statement.bindString(2, value);
      }

      value = entity.getBrand();
      if(value != null) {
         statement.bindString(3, value);
      }

      value = entity.getChannel();
      if(value != null) {
         statement.bindString(4, value);
      }

      value = entity.getClicks();
      if(value != null) {
         statement.bindString(5, value);
      }

      value = entity.getCreator();
      if(value != null) {
         statement.bindString(6, value);
      }

      value = entity.getEndDate();
      if(value != null) {
         statement.bindString(7, value);
      }

      value = entity.getFid();
      if(value != null) {
         statement.bindString(8, value);
      }

      value = entity.getFidUrl();
      if(value != null) {
         statement.bindString(9, value);
      }

      BooleanType isEnable = entity.getIsEnable();
      if(isEnable != null) {
         statement.bindString(10, this.isEnableConverter.convertToDatabaseValue(isEnable));
      }

      BizJumpType jumpType = entity.getJumpType();
      if(jumpType != null) {
         statement.bindString(11, this.jumpTypeConverter.convertToDatabaseValue(jumpType));
      }

      value = entity.getJumpUrl();
      if(value != null) {
         statement.bindString(12, value);
      }

      value = entity.getName();
      if(value != null) {
         statement.bindString(13, value);
      }

      value = entity.getOperator();
      if(value != null) {
         statement.bindString(14, value);
      }

      value = entity.getPosition();
      if(value != null) {
         statement.bindString(15, value);
      }

      value = entity.getSortNum();
      if(value != null) {
         statement.bindString(16, value);
      }

      value = entity.getStartDate();
      if(value != null) {
         statement.bindString(17, value);
      }

      BizHeadType pageHead = entity.getPageHead();
      if(pageHead != null) {
         statement.bindString(18, this.pageHeadConverter.convertToDatabaseValue(pageHead));
      }

   }

   /**
    * Returns the entity's id, or null when the entity itself is null or has not been stored yet.
    */
   @Override
   public Long getKey(StartAdvertResult entity) {
      return entity != null?entity.getID():null;
   }

   /**
    * Reports whether an id is set. Unlike getKey, it calls entity.getID() with no null check, so
    * passing a null entity throws NullPointerException.
    */
   @Override
   public boolean hasKey(StartAdvertResult entity) {
      boolean hasKey;
      if(entity.getID() != null) {
         hasKey = true;
      } else {
         hasKey = false;
      }

      return hasKey;
   }

   /**
    * Returning true lets the base class run UPDATE statements for these entities.
    */
   @Override
   protected final boolean isEntityUpdateable() {
      return true;
   }

   /**
    * Builds a new entity from one cursor row, where offset is the cursor index of _id and table
    * column k is read at offset+k. With offset 0, adNo comes from index 1 and pageHead from 17;
    * with offset 3, they come from 4 and 20.
    */
   @Override
   public StartAdvertResult readEntity(Cursor cursor, int offset) {
      Long id;
      // Each column is checked with isNull before it is read. What getLong returns for a NULL
      // column is implementation-defined, so this check keeps a missing id as null rather than a
      // number.
      if(cursor.isNull(offset + 0)) {
         id = null;
      } else {
         id = Long.valueOf(cursor.getLong(offset + 0));
      }

      String adNo;
      if(cursor.isNull(offset + 1)) {
         adNo = null;
      } else {
         adNo = cursor.getString(offset + 1);
      }

      String brand;
      if(cursor.isNull(offset + 2)) {
         brand = null;
      } else {
         brand = cursor.getString(offset + 2);
      }

      String channel;
      if(cursor.isNull(offset + 3)) {
         channel = null;
      } else {
         channel = cursor.getString(offset + 3);
      }

      String clicks;
      if(cursor.isNull(offset + 4)) {
         clicks = null;
      } else {
         clicks = cursor.getString(offset + 4);
      }

      String creator;
      if(cursor.isNull(offset + 5)) {
         creator = null;
      } else {
         creator = cursor.getString(offset + 5);
      }

      String endDate;
      if(cursor.isNull(offset + 6)) {
         endDate = null;
      } else {
         endDate = cursor.getString(offset + 6);
      }

      String fid;
      if(cursor.isNull(offset + 7)) {
         fid = null;
      } else {
         fid = cursor.getString(offset + 7);
      }

      String fidUrl;
      if(cursor.isNull(offset + 8)) {
         fidUrl = null;
      } else {
         fidUrl = cursor.getString(offset + 8);
      }

      BooleanType isEnable;
      if(cursor.isNull(offset + 9)) {
         isEnable = null;
      } else {
         // The converters only ever receive non-null strings here, since a NULL column
         // short-circuits to a null field first.
         isEnable = this.isEnableConverter.convertToEntityProperty(cursor.getString(offset + 9));
      }

      BizJumpType jumpType;
      if(cursor.isNull(offset + 10)) {
         jumpType = null;
      } else {
         jumpType = this.jumpTypeConverter.convertToEntityProperty(cursor.getString(offset + 10));
      }

      String jumpUrl;
      if(cursor.isNull(offset + 11)) {
         jumpUrl = null;
      } else {
         jumpUrl = cursor.getString(offset + 11);
      }

      String name;
      if(cursor.isNull(offset + 12)) {
         name = null;
      } else {
         name = cursor.getString(offset + 12);
      }

      String operator;
      if(cursor.isNull(offset + 13)) {
         operator = null;
      } else {
         operator = cursor.getString(offset + 13);
      }

      String position;
      if(cursor.isNull(offset + 14)) {
         position = null;
      } else {
         position = cursor.getString(offset + 14);
      }

      String sortNum;
      if(cursor.isNull(offset + 15)) {
         sortNum = null;
      } else {
         sortNum = cursor.getString(offset + 15);
      }

      String startDate;
      if(cursor.isNull(offset + 16)) {
         startDate = null;
      } else {
         startDate = cursor.getString(offset + 16);
      }

      BizHeadType pageHead;
      if(cursor.isNull(offset + 17)) {
         pageHead = null;
      } else {
         pageHead = this.pageHeadConverter.convertToEntityProperty(cursor.getString(offset + 17));
      }

      // Arguments follow the constructor's parameter list, which runs in the same order as the
      // columns.
      return new StartAdvertResult(id, adNo, brand, channel, clicks, creator, endDate, fid, fidUrl, isEnable, jumpType, jumpUrl, name, operator, position, sortNum, startDate, pageHead);
   }

   /**
    * Refreshes an existing entity in place from the row at offset, using the same offsets as the
    * other readEntity. Every setter is called, so a NULL column clears the matching field instead
    * of leaving its old value.
    */
   @Override
   public void readEntity(Cursor cursor, StartAdvertResult entity, int offset) {
      Long id;
      if(cursor.isNull(offset + 0)) {
         id = null;
      } else {
         id = Long.valueOf(cursor.getLong(offset + 0));
      }

      entity.setID(id);
      // One String local is reused for all the plain text columns; each value is passed to its
      // setter before the next read overwrites it.
      String value;
      if(cursor.isNull(offset + 1)) {
         value = null;
      } else {
         value = cursor.getString(offset + 1);
      }

      entity.setAdNo(value);
      if(cursor.isNull(offset + 2)) {
         value = null;
      } else {
         value = cursor.getString(offset + 2);
      }

      entity.setBrand(value);
      if(cursor.isNull(offset + 3)) {
         value = null;
      } else {
         value = cursor.getString(offset + 3);
      }

      entity.setChannel(value);
      if(cursor.isNull(offset + 4)) {
         value = null;
      } else {
         value = cursor.getString(offset + 4);
      }

      entity.setClicks(value);
      if(cursor.isNull(offset + 5)) {
         value = null;
      } else {
         value = cursor.getString(offset + 5);
      }

      entity.setCreator(value);
      if(cursor.isNull(offset + 6)) {
         value = null;
      } else {
         value = cursor.getString(offset + 6);
      }

      entity.setEndDate(value);
      if(cursor.isNull(offset + 7)) {
         value = null;
      } else {
         value = cursor.getString(offset + 7);
      }

      entity.setFid(value);
      if(cursor.isNull(offset + 8)) {
         value = null;
      } else {
         value = cursor.getString(offset + 8);
      }

      entity.setFidUrl(value);
      BooleanType isEnable;
      if(cursor.isNull(offset + 9)) {
         isEnable = null;
      } else {
         isEnable = this.isEnableConverter.convertToEntityProperty(cursor.getString(offset + 9));
      }

      entity.setIsEnable(isEnable);
      BizJumpType jumpType;
      if(cursor.isNull(offset + 10)) {
         jumpType = null;
      } else {
         jumpType = this.jumpTypeConverter.convertToEntityProperty(cursor.getString(offset + 10));
      }

      entity.setJumpType(jumpType);
      if(cursor.isNull(offset + 11)) {
         value = null;
      } else {
         value = cursor.getString(offset + 11);
      }

      entity.setJumpUrl(value);
      if(cursor.isNull(offset + 12)) {
         value = null;
      } else {
         value = cursor.getString(offset + 12);
      }

      entity.setName(value);
      if(cursor.isNull(offset + 13)) {
         value = null;
      } else {
         value = cursor.getString(offset + 13);
      }

      entity.setOperator(value);
      if(cursor.isNull(offset + 14)) {
         value = null;
      } else {
         value = cursor.getString(offset + 14);
      }

      entity.setPosition(value);
      if(cursor.isNull(offset + 15)) {
         value = null;
      } else {
         value = cursor.getString(offset + 15);
      }

      entity.setSortNum(value);
      if(cursor.isNull(offset + 16)) {
         value = null;
      } else {
         value = cursor.getString(offset + 16);
      }

      entity.setStartDate(value);
      BizHeadType pageHead;
      if(cursor.isNull(offset + 17)) {
         pageHead = null;
      } else {
         pageHead = this.pageHeadConverter.convertToEntityProperty(cursor.getString(offset + 17));
      }

      entity.setPageHead(pageHead);
   }

   /**
    * Reads only the _id at offset, for callers that need the key without building a whole entity;
    * a NULL column gives null.
    */
   @Override
   public Long readKey(Cursor cursor, int offset) {
      Long key;
      if(cursor.isNull(offset + 0)) {
         key = null;
      } else {
         key = Long.valueOf(cursor.getLong(offset + 0));
      }

      return key;
   }

   /**
    * Receives the rowid SQLite returned for the insert. Because _id is INTEGER PRIMARY KEY, that
    * rowid is the _id value, so the entity and the returned key both get it. Example: if the
    * highest id ever used in the table is 7, the next insert returns rowId 8, and getID() then
    * gives 8.
    */
   @Override
   protected final Long updateKeyAfterInsert(StartAdvertResult entity, long rowId) {
      entity.setID(Long.valueOf(rowId));
      return Long.valueOf(rowId);
   }

   /**
    * Query metadata for each column: ordinal, Java type, entity field name, whether it is the
    * primary key, and column name. The ordinals are the same as the cursor offsets used by
    * readEntity.
    */
   public static class Properties {
      /**
       * Only ID is flagged as the primary key, and it maps to the _id column.
       */
      public static final Property ID = new Property(0, Long.class, "ID", true, "_id");
      public static final Property AdNo = new Property(1, String.class, "adNo", false, "AD_NO");
      public static final Property Brand = new Property(2, String.class, "brand", false, "BRAND");
      public static final Property Channel = new Property(3, String.class, "channel", false, "CHANNEL");
      public static final Property Clicks = new Property(4, String.class, "clicks", false, "CLICKS");
      public static final Property Creator = new Property(5, String.class, "creator", false, "CREATOR");
      public static final Property EndDate = new Property(6, String.class, "endDate", false, "END_DATE");
      public static final Property Fid = new Property(7, String.class, "fid", false, "FID");
      public static final Property FidUrl = new Property(8, String.class, "fidUrl", false, "FID_URL");
      /**
       * IsEnable, JumpType and PageHead are declared as String.class, the type actually stored in
       * the column, not the enum type the entity field uses.
       */
      public static final Property IsEnable = new Property(9, String.class, "isEnable", false, "IS_ENABLE");
      public static final Property JumpType = new Property(10, String.class, "jumpType", false, "JUMP_TYPE");
      public static final Property JumpUrl = new Property(11, String.class, "jumpUrl", false, "JUMP_URL");
      public static final Property Name = new Property(12, String.class, "name", false, "NAME");
      public static final Property Operator = new Property(13, String.class, "operator", false, "OPERATOR");
      public static final Property Position = new Property(14, String.class, "position", false, "POSITION");
      public static final Property SortNum = new Property(15, String.class, "sortNum", false, "SORT_NUM");
      public static final Property StartDate = new Property(16, String.class, "startDate", false, "START_DATE");
      /**
       * PageHead, at ordinal 17, is the last column, matching offset+17 in readEntity and slot 18
       * in bindValues.
       */
      public static final Property PageHead = new Property(17, String.class, "pageHead", false, "PAGE_HEAD");
   }
}
