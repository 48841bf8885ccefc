/*
 * Maps Square objects to the SQUARE table for greenDAO. Properties gives each column's ordinal and
 * name, createTable and dropTable issue the DDL, and bindValues writes the fields into statement
 * parameters 1 to 9. The two readEntity methods read columns from a cursor offset back into an
 * entity. The Property ordinal, the CREATE TABLE position, the bind index minus one and the cursor
 * offset all follow one order. After an insert, updateKeyAfterInsert puts the row id into the
 * entity.
 */
package com.wb.cardsocial.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "SQUARE". */
public class SquareDao extends AbstractDao<Square, Long> {

    /**
     * Table name used in the quoted DDL below.
     */
    public static final String TABLENAME = "SQUARE";

    /**
     * Each ordinal is the column position. WorksInfoActivity queries rows through UserId here. Id
     * alone is the primary key and maps to "_id".
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Nick = new Property(2, String.class, "nick", false, "NICK");
        public final static Property HeadPhoto = new Property(3, String.class, "headPhoto", false, "HEAD_PHOTO");
        public final static Property BgPhoto = new Property(4, String.class, "bgPhoto", false, "BG_PHOTO");
        /**
         * IsLike at 5 and Sex at 7 use primitive types, so their columns are NOT NULL.
         */
        public final static Property IsLike = new Property(5, boolean.class, "isLike", false, "IS_LIKE");
        public final static Property Sign = new Property(6, String.class, "sign", false, "SIGN");
        public final static Property Sex = new Property(7, byte.class, "sex", false, "SEX");
        public final static Property Music = new Property(8, String.class, "music", false, "MUSIC");
    }

    public SquareDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false, creating an existing table fails. OpenHelper.onCreate passes false
     * for a fresh database.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The AUTOINCREMENT "_id" is assigned by SQLite when the bound id is null.
        db.execSQL("CREATE TABLE " + constraint + "\"SQUARE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER_ID\" INTEGER ," +
                "\"NICK\" TEXT ," +
                "\"HEAD_PHOTO\" TEXT ," +
                "\"BG_PHOTO\" TEXT ," +
                "\"IS_LIKE\" INTEGER NOT NULL ," +
                "\"SIGN\" TEXT ," +
                "\"SEX\" INTEGER NOT NULL ," +
                "\"MUSIC\" TEXT);");
    }

    /**
     * With ifExists true, DevOpenHelper's upgrade works even when the table is absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SQUARE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Square entity) {
        // Clearing first drops the previous entity's values from a reused statement. Null strings
        // and ids stay unbound and are stored as NULL.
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
        String bgPhoto = entity.getBgPhoto();
        if (bgPhoto != null) {
            stmt.bindString(5, bgPhoto);
        }
        // Always bound, true as 1 and false as 0, in parameter 6 between bgPhoto and sign.
        stmt.bindLong(6, entity.getIsLike() ? 1L : 0L);
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(7, sign);
        }
        // The byte is widened to a long with its sign kept, so -1 is stored as -1.
        stmt.bindLong(8, entity.getSex());
        String music = entity.getMusic();
        if (music != null) {
            stmt.bindString(9, music);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Square entity) {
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
        String bgPhoto = entity.getBgPhoto();
        if (bgPhoto != null) {
            stmt.bindString(5, bgPhoto);
        }
        stmt.bindLong(6, entity.getIsLike() ? 1L : 0L);
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(7, sign);
        }
        stmt.bindLong(8, entity.getSex());
        String music = entity.getMusic();
        if (music != null) {
            stmt.bindString(9, music);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" at offset + 0 gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Square readEntity(Cursor cursor, int offset) {
        // Column offset + k holds the field with ordinal k. With offset 0, isLike comes from
        // column 5, where any nonzero value means true. Sex comes from column 7 as a short cast to
        // a byte, so values outside -128 to 127 wrap: a stored 200 reads back as -56.
        return new Square(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getShort(offset + 5) != 0,
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                (byte) cursor.getShort(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, Square entity, int offset) {
        // Refills an existing entity with the same mapping as the constructor form above,
        // including the byte cast for sex.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNick(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadPhoto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBgPhoto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsLike(cursor.getShort(offset + 5) != 0);
        entity.setSign(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSex((byte) cursor.getShort(offset + 7));
        entity.setMusic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(Square entity, long rowId) {
        // The SQLite row id equals the "_id" of an INTEGER PRIMARY KEY, so the entity's id matches
        // the stored key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Square entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Square entity) {
        // Dereferences the entity, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on Square entities.
        return true;
    }
}
