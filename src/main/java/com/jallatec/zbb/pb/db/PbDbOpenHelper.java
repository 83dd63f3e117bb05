/*
 * SQLiteOpenHelper subclass that passes both framework constructors through unchanged; with
 * onCreate and onUpgrade left empty, opening it creates or re-versions the database file without
 * defining any tables.
 */
package com.jallatec.zbb.pb.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;

public class PbDbOpenHelper extends SQLiteOpenHelper {
    public PbDbOpenHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public PbDbOpenHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version, @Nullable DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Raising the version runs no migration here; existing tables stay as they are while
     * SQLiteOpenHelper records the new version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


}
