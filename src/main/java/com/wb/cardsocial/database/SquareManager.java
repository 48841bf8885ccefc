/*
 * Holds one shared instance that writes a Square entity through the Square DAO, fetched from the
 * database manager's session on every call.
 */
package com.wb.cardsocial.database;

import com.wb.cardsocial.base.DataBaseManager;

/** Adds Square rows to the local database. */
public class SquareManager {
    private static final SquareManager INSTANCE = new SquareManager();

    public static SquareManager getINSTANCE() {
        return INSTANCE;
    }

    public void insert(Square square) {
        DataBaseManager.getINSTANCE().getDaoSession().getSquareDao().insert(square);
    }
}
