/*
 * Maps SitePickupEntity objects to rows of the SITE_PICKUP_ENTITY table for greenDAO. Each entry
 * in Properties gives a field's ordinal, type and column name. That ordinal is used throughout the
 * class: bindValues binds field n to placeholder n+1, and readEntity reads column offset+n. The
 * "_id" column is the key: it can be null on a new entity, is filled from the SQLite row id by
 * updateKeyAfterInsert, and decides hasKey. Reference-typed fields may be stored as NULL, while
 * coordinates, num and sort are primitives in NOT NULL columns.
 */
package com.solraro.mifengtech.mmyueche.driver.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solraro.mifengtech.mmyueche.driver.greendao.entity.SitePickupEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SITE_PICKUP_ENTITY".
 */
public class SitePickupEntityDao extends AbstractDao<SitePickupEntity, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SITE_PICKUP_ENTITY";

    /**
     * Each ordinal is both the bind position minus one and the cursor column offset. Reordering
     * here without changing createTable, bindValues and readEntity maps values to the wrong
     * columns.
     */
    public static class Properties {
        /**
         * true marks the primary key; field "id" lives in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Classes_id = new Property(1, String.class, "classes_id", false, "CLASSES_ID");
        public final static Property DriverId = new Property(2, String.class, "driverId", false, "DRIVER_ID");
        public final static Property Order_id = new Property(3, String.class, "order_id", false, "ORDER_ID");
        public final static Property Site_longitude = new Property(4, double.class, "site_longitude", false, "SITE_LONGITUDE");
        public final static Property Site_latitude = new Property(5, double.class, "site_latitude", false, "SITE_LATITUDE");
        public final static Property Site_address = new Property(6, String.class, "site_address", false, "SITE_ADDRESS");
        public final static Property Num = new Property(7, int.class, "num", false, "NUM");
        public final static Property Phone = new Property(8, String.class, "phone", false, "PHONE");
        public final static Property Sort = new Property(9, int.class, "sort", false, "SORT");
    }

    public SitePickupEntityDao(DaoConfig config) {
        super(config);
    }

    public SitePickupEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left as it is, and its columns are not
        // checked against this definition.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes "_id" an alias of the SQLite rowid, so a row inserted with
        // NULL there gets the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"SITE_PICKUP_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"CLASSES_ID\" TEXT," +
                "\"DRIVER_ID\" TEXT," +
                "\"ORDER_ID\" TEXT," +
                "\"SITE_LONGITUDE\" REAL NOT NULL ," +
                "\"SITE_LATITUDE\" REAL NOT NULL ," +
                "\"SITE_ADDRESS\" TEXT," +
                "\"NUM\" INTEGER NOT NULL ," +
                "\"PHONE\" TEXT," +
                "\"SORT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SITE_PICKUP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SitePickupEntity entity) {
        // Statements are reused, so clearing first makes every field skipped below bind as SQL
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so the insert writes NULL to "_id" and SQLite assigns the
        // value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String classes_id = entity.getClasses_id();
        if (classes_id != null) {
            stmt.bindString(2, classes_id);
        }
        String driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindString(3, driverId);
        }
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(4, order_id);
        }
        // Primitive doubles and ints are always bound, which matches their NOT NULL columns.
        stmt.bindDouble(5, entity.getSite_longitude());
        stmt.bindDouble(6, entity.getSite_latitude());
        String site_address = entity.getSite_address();
        if (site_address != null) {
            stmt.bindString(7, site_address);
        }
        stmt.bindLong(8, entity.getNum());
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }
        stmt.bindLong(10, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SitePickupEntity entity) {
        // Binds exactly as the DatabaseStatement overload does, for statements on the plain
        // Android SQLite API. The two overloads must bind the same positions.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String classes_id = entity.getClasses_id();
        if (classes_id != null) {
            stmt.bindString(2, classes_id);
        }
        String driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindString(3, driverId);
        }
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(4, order_id);
        }
        stmt.bindDouble(5, entity.getSite_longitude());
        stmt.bindDouble(6, entity.getSite_latitude());
        String site_address = entity.getSite_address();
        if (site_address != null) {
            stmt.bindString(7, site_address);
        }
        stmt.bindLong(8, entity.getNum());
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }
        stmt.bindLong(10, entity.getSort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SitePickupEntity readEntity(Cursor cursor, int offset) {
        // isNull checks turn NULL columns into null instead of a default value, which matters most
        // for the id. Primitive columns are read directly because they are declared NOT NULL.
        SitePickupEntity entity = new SitePickupEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getDouble(offset + 4),
                cursor.getDouble(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.getInt(offset + 9)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SitePickupEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClasses_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDriverId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrder_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSite_longitude(cursor.getDouble(offset + 4));
        entity.setSite_latitude(cursor.getDouble(offset + 5));
        entity.setSite_address(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNum(cursor.getInt(offset + 7));
        entity.setPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSort(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(SitePickupEntity entity, long rowId) {
        // Writes the new row id into the entity, so it has a key from then on and hasKey returns
        // true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SitePickupEntity entity) {
        // Returns null for a null entity, while hasKey below dereferences its argument.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SitePickupEntity entity) {
        // greenDAO's save uses this to choose between update and insert; an entity without an id
        // counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls for this entity type.
        return true;
    }

}
