/*
 * Room migration from 9 to 10 that adds seven profile columns to APPUSER with ALTER TABLE ADD
 * COLUMN, so existing rows and indexes stay as they are without a rebuild.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$13 extends Migration {
                    @Override
                    public final void migrate(@NonNull SupportSQLiteDatabase database) {
                        androidx.compose.animation.f.c(database, "ALTER TABLE `APPUSER` ADD COLUMN LOCALE TEXT DEFAULT ''",
                                "ALTER TABLE `APPUSER` ADD COLUMN GENDER TEXT DEFAULT ''",
                                "ALTER TABLE `APPUSER` ADD COLUMN FIRST_NAME TEXT DEFAULT ''",
                                "ALTER TABLE `APPUSER` ADD COLUMN LAST_NAME TEXT DEFAULT ''");
                        // Existing rows get '' in each new column that declares a DEFAULT.
                        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN TIME_ZONE TEXT DEFAULT ''");
                        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN PROFILE_UPDATED_TIME TEXT DEFAULT ''");
                        // APP_LOCK_STATUS has no DEFAULT, so existing rows read NULL here rather
                        // than ''.
                        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN APP_LOCK_STATUS TEXT ");
                    }

                    /**
                     * DBHelper registers this for versions 9 to 10.
                     */
                    public DBHelper$13(int startVersion, int endVersion) {
                        super(startVersion, endVersion);
                    }
                }
