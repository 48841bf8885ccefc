/*
 * Maps User objects to and from rows of the USER table for the greenDAO base class. createTable
 * and dropTable manage the schema. The two bindValues overloads copy fields into statements, the
 * readEntity methods rebuild fields from a cursor, and updateKeyAfterInsert writes the new row id
 * back. Properties ordinals, cursor offsets and statement indexes minus one all refer to the same
 * six columns in the same order.
 */
package com.wb.cardsocial.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "USER". */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Each property's ordinal equals its column position; id maps to the "_id" column and is the
     * only primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Nick = new Property(2, String.class, "nick", false, "NICK");
        public final static Property HeadPhoto = new Property(3, String.class, "headPhoto", false, "HEAD_PHOTO");
        public final static Property Sex = new Property(4, byte.class, "sex", false, "SEX");
        public final static Property Sign = new Property(5, String.class, "sign", false, "SIGN");
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER_ID\" INTEGER ," +
                "\"NICK\" TEXT ," +
                "\"HEAD_PHOTO\" TEXT ," +
                "\"SEX\" INTEGER NOT NULL ," +
                "\"SIGN\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // The statement is cleared first so no earlier value lingers; any field skipped below is
        // then bound as SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite assign the next AUTOINCREMENT key
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(3, nick);
        }
        String headPhoto = entity.getHeadPhoto();
        if (headPhoto != null) {
            stmt.bindString(4, headPhoto);
        }
        // Sex is primitive and its column is NOT NULL, so it is always bound, widened from byte to
        // long.
        stmt.bindLong(5, entity.getSex());
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(6, sign);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Binds the same parameters as the DatabaseStatement overload, for a plain Android
        // SQLiteStatement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(3, nick);
        }
        String headPhoto = entity.getHeadPhoto();
        if (headPhoto != null) {
            stmt.bindString(4, headPhoto);
        }
        stmt.bindLong(5, entity.getSex());
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(6, sign);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset + 0, which matches the Properties.Id ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked first so that SQL NULL becomes a Java null; sex skips
        // the check because its column is NOT NULL.
        return new User(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                (byte) cursor.getShort(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNick(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadPhoto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The short is narrowed to a byte, so stored values outside -128..127 wrap: 1 stays 1, but
        // 300 comes back as 44.
        entity.setSex((byte) cursor.getShort(offset + 4));
        entity.setSign(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Writes the insert's row id back into the entity, so the same object now carries its row
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        // A User counts as stored once its id is set, for example by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on USER rows.
        return true;
    }
}
