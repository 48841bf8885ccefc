/*
 * Plain data holder for one row of the USER table, which UserDao reads and writes field by field.
 */
package com.wb.cardsocial.database;

/** Entity stored in table "USER". */
public class User {
    /**
     * Row key; it stays null on a new object until an insert fills it with the row id.
     */
    private Long id;
    private Long userId;
    private String nick;
    private String headPhoto;
    /**
     * Primitive, so it can never be null; the table declares its column NOT NULL to match.
     */
    private byte sex;
    private String sign;

    public User() {
    }

    /**
     * The argument order follows the column order that UserDao.readEntity reads, from index 0 to
     * 5.
     */
    public User(Long id, Long userId, String nick, String headPhoto, byte sex, String sign) {
        this.id = id;
        this.userId = userId;
        this.nick = nick;
        this.headPhoto = headPhoto;
        this.sex = sex;
        this.sign = sign;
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

    public byte getSex() {
        return sex;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
