/*
 * Plain entity for one square entry. It holds the owner's user id, nick, head and background
 * photos, a like flag, a signature, sex and a music source. SquareDao maps each field to a SQUARE
 * column in the same order as the full constructor.
 */
package com.wb.cardsocial.database;

/** Entity stored in table "SQUARE". */
public class Square {
    /**
     * Stays null until the row is inserted. SquareDao.updateKeyAfterInsert then fills it.
     */
    private Long id;
    private Long userId;
    private String nick;
    private String headPhoto;
    private String bgPhoto;
    /**
     * Stored as 1 for true and 0 for false in the NOT NULL IS_LIKE column.
     */
    private boolean isLike;
    private String sign;
    /**
     * A primitive byte, so SEX is NOT NULL. SquareDao reads it as a short and casts it back to a
     * byte.
     */
    private byte sex;
    private String music;

    public Square() {
    }

    /**
     * Arguments follow SquareDao.readEntity's column order, from id at 0 through music at 8.
     */
    public Square(Long id, Long userId, String nick, String headPhoto, String bgPhoto, boolean isLike, String sign, byte sex, String music) {
        this.id = id;
        this.userId = userId;
        this.nick = nick;
        this.headPhoto = headPhoto;
        this.bgPhoto = bgPhoto;
        this.isLike = isLike;
        this.sign = sign;
        this.sex = sex;
        this.music = music;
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

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getBgPhoto() {
        return bgPhoto;
    }

    public void setBgPhoto(String bgPhoto) {
        this.bgPhoto = bgPhoto;
    }

    public boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public byte getSex() {
        return sex;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }
}
