/*
 * Persists BusCityLineBean objects in the four-column BUS_CITY_LINE_BEAN table for greenDAO. The
 * id and time are stored directly. Each BusCityInfo endpoint is turned into a TEXT column through
 * a CityInfoConverter and rebuilt from that string on read. The Properties ordinal, CREATE TABLE
 * order, bind position minus one and cursor column minus offset must stay aligned.
 */
package com.caltevan.ticket.data.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.caltevan.ticket.data.dao.converter.CityInfoConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BusCityLineBeanDao extends AbstractDao<BusCityLineBean, Long> {
    public static final String TABLENAME="BUS_CITY_LINE_BEAN";

    /**
     * StartCity and EndCity are typed String, the stored TEXT form, not BusCityInfo.
     */
    public static class Properties{
        public static final Property DaoId=new Property(0,Long.class,"daoId",true,"_id");
        public static final Property HistoryTime=new Property(1,String.class,"historyTime",false,"HISTORY_TIME");
        public static final Property StartCity=new Property(2,String.class,"startCity",false,"START_CITY");
        public final static Property EndCity=new Property(3,String.class,"endCity",false,"END_CITY");


    }
    /**
     * One converter per city column. Each turns a whole BusCityInfo into its string form and back.
     */
    private final CityInfoConverter startCityConverter=new CityInfoConverter();
    private final CityInfoConverter endCityConverter=new CityInfoConverter();
    public BusCityLineBeanDao(DaoConfig config){
        super(config);
    }
    public BusCityLineBeanDao(DaoConfig config, DaoSession daoSession){
        super(config,daoSession);
    }

    /**
     * Only _id carries a constraint. Every other column accepts NULL, which is how a missing time
     * or city is stored.
     */
    public static void createTable(Database db, boolean ifNotExists){
        String consraint=ifNotExists?"IF NOT EXISTS ":"";
        db.execSQL("CREATE TABLE "+consraint+"\""+TABLENAME+"\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: DaoId
                "\"HISTORY_TIME\" TEXT," + // 1: HistoryTime
                "\"START_CITY\" TEXT,"+// 2: StartCity
                "\"END_CITY\" TEXT);"); // 3: EndCity
    }
    public static void dropTable(Database db,boolean ifExists){
        String sql="DROP TABLE "+(ifExists?"IF EXISTS ":"")+"\""+TABLENAME+"\"";
        db.execSQL(sql);
    }
    /**
     * clearBindings makes every field skipped as null bind as NULL, and a null daoId lets SQLite
     * choose the id on insert. A bean from the two-argument constructor, for example, binds only
     * parameters 3 and 4 and leaves 1 and 2 NULL.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BusCityLineBean entity) {
        stmt.clearBindings();

        Long daoId = entity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String hisTime=entity.getHistoryTime();
        if(hisTime!=null){
            stmt.bindString(2,hisTime);
        }
        BusCityInfo startCity = entity.getStartCity();
        if (startCity != null) {
            stmt.bindString(3, startCityConverter.convertToDatabaseValue(startCity));

        }
        BusCityInfo endCity = entity.getEndCity();
        if (endCity != null) {
            stmt.bindString(4, endCityConverter.convertToDatabaseValue(endCity));

        }

    }

    /**
     * Must bind exactly what the SQLiteStatement overload binds, at the same positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BusCityLineBean entity) {
        stmt.clearBindings();

        Long daoId = entity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }

        String hisTime =entity.getHistoryTime();
        if(hisTime!=null){
            stmt.bindString(2, hisTime);
        }

        BusCityInfo startCity = entity.getStartCity();
        if (startCity != null) {
            stmt.bindString(3, startCityConverter.convertToDatabaseValue(startCity));

        }
        BusCityInfo endCity = entity.getEndCity();
        if (endCity != null) {
            stmt.bindString(4, endCityConverter.convertToDatabaseValue(endCity));

        }

    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }



    /**
     * A NULL START_CITY or END_CITY gives a null city without calling the converter. The
     * constructor's argument order matches the column order.
     */
    @Override
    public BusCityLineBean readEntity(Cursor cursor, int offset) {
        BusCityLineBean entity = new BusCityLineBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daoId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // HistoryTime
                cursor.isNull(offset + 2) ? null : startCityConverter.convertToEntityProperty(cursor.getString(offset + 2)), // StartCity
                cursor.isNull(offset + 3) ? null :endCityConverter.convertToEntityProperty(cursor.getString(offset + 3)) //EndCity
        );
        return entity;
    }

    /**
     * Overwrites all four fields of the given bean, setting a field to null where its column is
     * NULL.
     */
    @Override
    public void readEntity(Cursor cursor, BusCityLineBean entity, int offset) {
        entity.setDaoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistoryTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartCity(cursor.isNull(offset + 2) ? null :startCityConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setEndCity(cursor.isNull(offset + 3) ? null :endCityConverter.convertToEntityProperty(cursor.getString(offset + 3)));

    }

    /**
     * Stores the new row id, which equals _id, so hasKey is true for the bean afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(BusCityLineBean entity, long rowId) {
        entity.setDaoId(rowId);
        return rowId;
    }
    /**
     * Returns null both for a null bean and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(BusCityLineBean entity) {
        if(entity != null) {
            return entity.getDaoId();
        } else {
            return null;
        }
    }
    /**
     * True once daoId is set, by the caller or after an insert.
     */
    @Override
    public boolean hasKey(BusCityLineBean entity) {
        return entity.getDaoId() != null;
    }

    /**
     * Allows greenDAO to update stored history rows, matching them by daoId.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
