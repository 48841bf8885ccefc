/*
 * Plain entity for one chat message. It holds the sender's id and photo, the partner's id, nick
 * and photo, the text, a time and a sent flag. ChatDao maps each field to a CHAT column in the
 * same order as the full constructor.
 */
package com.wb.cardsocial.database;

/** Entity stored in table "CHAT". */
public class Chat {
    /**
     * Stays null until the row is inserted. ChatDao.updateKeyAfterInsert then copies the new row
     * id into it.
     */
    private Long id;
    private Long userId;
    private String userHeadPhoto;
    private Long toUserId;
    private String toUserNick;
    private String toUserHeadPhoto;
    private String content;
    /**
     * A primitive, so its column is NOT NULL and an unset value is stored as 0.
     */
    private long time;
    /**
     * Stored as 1 for true and 0 for false in IS_SEND.
     */
    private boolean isSend;

    public Chat() {
    }

    /**
     * Arguments follow the column order that ChatDao.readEntity reads, from id at 0 through isSend
     * at 8.
     */
    public Chat(Long id, Long userId, String userHeadPhoto, Long toUserId, String toUserNick, String toUserHeadPhoto, String content, long time, boolean isSend) {
        this.id = id;
        this.userId = userId;
        this.userHeadPhoto = userHeadPhoto;
        this.toUserId = toUserId;
        this.toUserNick = toUserNick;
        this.toUserHeadPhoto = toUserHeadPhoto;
        this.content = content;
        this.time = time;
        this.isSend = isSend;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserHeadPhoto() {
        return userHeadPhoto;
    }

    public void setUserHeadPhoto(String userHeadPhoto) {
        this.userHeadPhoto = userHeadPhoto;
    }

    public Long getToUserId() {
        return toUserId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserNick() {
        return toUserNick;
    }

    public void setToUserNick(String toUserNick) {
        this.toUserNick = toUserNick;
    }

    public String getToUserHeadPhoto() {
        return toUserHeadPhoto;
    }

    public void setToUserHeadPhoto(String toUserHeadPhoto) {
        this.toUserHeadPhoto = toUserHeadPhoto;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean getIsSend() {
        return isSend;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }
}
