/*
 * Holds one shared instance that inserts a User through the User DAO, taken from the database
 * manager's session on each call.
 */
package com.wb.cardsocial.database;

import com.wb.cardsocial.base.DataBaseManager;

/** Adds User rows to the local database. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getINSTANCE() {
        return INSTANCE;
    }

    public void insert(User user) {
        DataBaseManager.getINSTANCE().getDaoSession().getUserDao().insert(user);
    }
}
