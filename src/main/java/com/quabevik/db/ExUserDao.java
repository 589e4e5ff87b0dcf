/*
 * Keeps the signed-in user as the only row of the user table through the shared DaoSession.
 * insertUser clears the table before inserting, and query returns that row or null.
 */
package com.quabevik.db;

import android.util.Log;

import com.quabevik.bean.UserDO;
import com.quabevik.core.QuabevikApplication;

import java.util.List;

public class ExUserDao {

    public static void insertUser(UserDO user){
        DaoSession daoSession = QuabevikApplication.getmDaoSession();
        UserDODao userDODao = daoSession.getUserDODao();
        clearUser();
        userDODao.insert(user);
    }

    public static UserDO query(){
        DaoSession daoSession = QuabevikApplication.getmDaoSession();
        UserDODao userDODao = daoSession.getUserDODao();
        // Clears cached entities so the row is read fresh from the database.
        userDODao.detachAll();
        List<UserDO>  userdos= userDODao.loadAll();
        if(userdos!=null&&userdos.size()>0){
            return userdos.get(0);
        }else{
            return null;
        }
    }

    public static void clearUser(){
        Log.w("Test","clearUser");
        DaoSession daoSession = QuabevikApplication.getmDaoSession();
        UserDODao userDODao = daoSession.getUserDODao();
        userDODao.deleteAll();
        // Detaching after deleteAll drops cached objects of the deleted rows.
        userDODao.detachAll();
    }

}
