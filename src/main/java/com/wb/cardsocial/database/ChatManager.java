/*
 * Holds one shared instance whose insert writes a Chat through the shared DAO session.
 */
package com.wb.cardsocial.database;

import com.wb.cardsocial.base.DataBaseManager;

/** Adds Chat rows to the local database. */
public class ChatManager {
    private static final ChatManager INSTANCE = new ChatManager();

    public static ChatManager getINSTANCE() {
        return INSTANCE;
    }

    public void insert(Chat chat) {
        // After this call the chat's id holds the new row id, set by ChatDao.updateKeyAfterInsert.
        DataBaseManager.getINSTANCE().getDaoSession().getChatDao().insert(chat);
    }
}
