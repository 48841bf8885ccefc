/*
 * A session holding one DAO per entity, each built from the master's config map. registerDao links
 * each entity class to its DAO, so the session's generic calls taking an entity reach the right
 * DAO. The getters return the same DAO objects for the life of the session.
 */
package com.wb.cardsocial.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** Session holding one DAO per entity. */
public class DaoSession extends AbstractDaoSession {
    private final ChatDao chatDao;
    private final SquareDao squareDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        chatDao = new ChatDao(config(daoConfigMap, ChatDao.class, type), this);
        squareDao = new SquareDao(config(daoConfigMap, SquareDao.class, type), this);
        userDao = new UserDao(config(daoConfigMap, UserDao.class, type), this);
        registerDao(Chat.class, chatDao);
        registerDao(Square.class, squareDao);
        registerDao(User.class, userDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // The clone gives each DAO its own identity scope instead of changing the master's shared
        // config. A DAO class missing from the map makes get return null and clone throw.
        DaoConfig config = map.get(daoClass).clone();
        // The scope type chosen in DaoMaster.newSession decides whether loaded entities are cached
        // per session.
        config.initIdentityScope(type);
        return config;
    }

    public ChatDao getChatDao() {
        return chatDao;
    }

    public SquareDao getSquareDao() {
        return squareDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }
}
