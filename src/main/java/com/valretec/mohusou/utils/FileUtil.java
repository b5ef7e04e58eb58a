package com.valretec.mohusou.utils;

import com.valretec.mohusou.mohusou.MyContext;

import java.io.File;

public class FileUtil {

    /**
     * The app's private databases folder, where the local database file lives.
     */
    public static File getDbDir() {
        return MyContext.getInstance().getDatabasePath("mohusou.db").getParentFile();
    }
}
