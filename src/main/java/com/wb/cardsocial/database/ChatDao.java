/*
 * Maps Chat objects to the CHAT table for greenDAO. Properties gives each column's ordinal and
 * name, createTable and dropTable issue the DDL, and bindValues writes the fields into statement
 * parameters 1 to 9. The two readEntity methods read cursor columns, counted from an offset, back
 * into an entity. One column order holds everywhere: the Property ordinal, the CREATE TABLE
 * position, the bind index minus one and the cursor offset. After an insert, updateKeyAfterInsert
 * stores the new row id in the entity.
 */
package com.wb.cardsocial.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "CHAT". */
public class ChatDao extends AbstractDao<Chat, Long> {

    /**
     * Table name used in the quoted DDL below.
     */
    public static final String TABLENAME = "CHAT";

    /**
     * Each ordinal is the column's position, and queries such as
     * where(ChatDao.Properties.UserId.eq(x)) build their conditions from these columns. Id alone
     * is flagged as the primary key and maps to "_id".
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property UserHeadPhoto = new Property(2, String.class, "userHeadPhoto", false, "USER_HEAD_PHOTO");
        public final static Property ToUserId = new Property(3, Long.class, "toUserId", false, "TO_USER_ID");
        public final static Property ToUserNick = new Property(4, String.class, "toUserNick", false, "TO_USER_NICK");
        public final static Property ToUserHeadPhoto = new Property(5, String.class, "toUserHeadPhoto", false, "TO_USER_HEAD_PHOTO");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        /**
         * Time and IsSend use primitive types, which is why their columns are declared NOT NULL.
         */
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        public final static Property IsSend = new Property(8, boolean.class, "isSend", false, "IS_SEND");
    }

    public ChatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement does nothing when the table exists. OpenHelper.onCreate
     * passes false, so it runs only against a fresh database.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is an INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing ids that are
        // not reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER_ID\" INTEGER ," +
                "\"USER_HEAD_PHOTO\" TEXT ," +
                "\"TO_USER_ID\" INTEGER ," +
                "\"TO_USER_NICK\" TEXT ," +
                "\"TO_USER_HEAD_PHOTO\" TEXT ," +
                "\"CONTENT\" TEXT ," +
                "\"TIME\" INTEGER NOT NULL ," +
                "\"IS_SEND\" INTEGER NOT NULL);");
    }

    /**
     * With ifExists false, dropping a missing table raises an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Chat entity) {
        // Clearing first stops a reused statement from keeping the previous entity's values. Null
        // fields are left unbound, and SQLite reads unbound parameters as NULL; a null id
        // therefore lets SQLite assign one.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, so each one equals the Property ordinal plus one,
            // with id at ordinal 0 bound at 1.
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        String userHeadPhoto = entity.getUserHeadPhoto();
        if (userHeadPhoto != null) {
            stmt.bindString(3, userHeadPhoto);
        }
        Long toUserId = entity.getToUserId();
        if (toUserId != null) {
            stmt.bindLong(4, toUserId);
        }
        String toUserNick = entity.getToUserNick();
        if (toUserNick != null) {
            stmt.bindString(5, toUserNick);
        }
        String toUserHeadPhoto = entity.getToUserHeadPhoto();
        if (toUserHeadPhoto != null) {
            stmt.bindString(6, toUserHeadPhoto);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        // Always bound, because TIME is NOT NULL.
        stmt.bindLong(8, entity.getTime());
        // true is stored as 1 and false as 0. readEntity maps any nonzero value back to true.
        stmt.bindLong(9, entity.getIsSend() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Chat entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        String userHeadPhoto = entity.getUserHeadPhoto();
        if (userHeadPhoto != null) {
            stmt.bindString(3, userHeadPhoto);
        }
        Long toUserId = entity.getToUserId();
        if (toUserId != null) {
            stmt.bindLong(4, toUserId);
        }
        String toUserNick = entity.getToUserNick();
        if (toUserNick != null) {
            stmt.bindString(5, toUserNick);
        }
        String toUserHeadPhoto = entity.getToUserHeadPhoto();
        if (toUserHeadPhoto != null) {
            stmt.bindString(6, toUserHeadPhoto);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getIsSend() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0. A NULL there gives a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Chat readEntity(Cursor cursor, int offset) {
        // Column offset + k holds the field with ordinal k. With offset 0, content is read from
        // column 6 and isSend from column 8, where any nonzero short means true. A nonzero offset
        // lets the row start partway through a wider cursor. NULL columns become null, except time
        // and isSend, which are read directly.
        return new Chat(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getLong(offset + 7),
                cursor.getShort(offset + 8) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, Chat entity, int offset) {
        // Refills an existing entity with the same column mapping as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserHeadPhoto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setToUserNick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToUserHeadPhoto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        entity.setIsSend(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Chat entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id is the "_id" value, so the entity's
        // id matches the stored key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Chat entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Chat entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on Chat entities.
        return true;
    }
}
