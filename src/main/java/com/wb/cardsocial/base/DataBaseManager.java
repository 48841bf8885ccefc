/*
 * Holds one eagerly created instance whose getDaoSession opens the database file on the first call
 * and then returns the same session every time. The method is synchronized, so two threads making
 * the first call at once still create only one session.
 */
package com.wb.cardsocial.base;

import com.wb.cardsocial.MyApplication;
import com.wb.cardsocial.database.DaoMaster;
import com.wb.cardsocial.database.DaoSession;

/** Opens the app's greenDAO database on first use and hands out its session. */
public class DataBaseManager {
    private static final DataBaseManager INSTANCE = new DataBaseManager();
    private DaoSession daoSession;

    public static DataBaseManager getINSTANCE() {
        return INSTANCE;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            // DevOpenHelper drops and recreates every table when the schema version changes.
            // MyApplication's context must already be set before the first call.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getmContext(), "cardsocial.db");
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
