/*
 * Lazily created singleton that holds the xUtils database settings. Callers get the instance, call
 * initDaoConfig to build the config once, and then call getDbManager to obtain a DbManager. The
 * config names a version-1 database, keeps its file in FileUtil's directory, and turns on
 * write-ahead logging each time the database opens.
 */
package com.valretec.mohusou.mvp.db;

import com.valretec.mohusou.utils.FileUtil;

import org.xutils.DbManager;
import org.xutils.x;

public class DbHelp {
    private static DbHelp dbHelp;
    private DbManager.DaoConfig daoConfig;

    private DbHelp() {
    }

    public static DbHelp getInstance(){
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (dbHelp == null){
            synchronized (DbHelp.class){
                if (dbHelp == null){
                    dbHelp = new DbHelp();
                }
            }
        }
        return dbHelp;
    }

    public DbManager.DaoConfig initDaoConfig(){
        if (daoConfig == null){
            synchronized (DbHelp.class){
                if (daoConfig == null){
                    daoConfig = new DbManager.DaoConfig()
                            .setDbName("mohusou.db")//数据库名
                    .setDbDir(FileUtil.getDbDir())//设置数据库文件保存路径
                            .setDbVersion(1)//版本号
                    .setDbOpenListener(new DbManager.DbOpenListener() {
                        @Override
                        public void onDbOpened(DbManager db) {
                            // 开启WAL
                            db.getDatabase().enableWriteAheadLogging();
                        }
                    })
                            ;

                }
            }
        }
        return daoConfig;
    }

    public DbManager getDbManager() {
        // Uses whatever daoConfig currently holds, so initDaoConfig must already have run.
        return x.getDb(daoConfig);
    }
}
