/*
 * Subclasses the generated greenDAO DaoMaster to pass database handles to its constructors and to
 * open a development session on the fixed database name "db_driver".
 */
package com.solraro.mifengtech.mmyueche.driver.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solraro.mifengtech.mmyueche.driver.greendao.DaoMaster;
import com.solraro.mifengtech.mmyueche.driver.greendao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * dao管理
 */
public class DaoMasterManager extends DaoMaster {

    private static final String DEFAULT_DB_NAME = "db_driver";

    public DaoMasterManager(SQLiteDatabase db) {
        super(db);
    }

    public DaoMasterManager(Database db) {
        super(db);
    }

    /**
     * Delegates to the inherited two-argument newDevSession with DEFAULT_DB_NAME.
     */
    public static DaoSession newDevSession(Context context) {
        return newDevSession(context, DEFAULT_DB_NAME);
    }
}
