/*
 * Room migration from 1 to 3 that works whether or not APPUSER already exists, using
 * DBHelper.tableExists to pick the branch. With a user table, APPUSER and IAMOAuthTokens are each
 * rebuilt under a temporary name, filled from the old table, dropped and renamed back. Without
 * one, both tables are created empty with their unique indexes, and any existing token table is
 * dropped with its rows.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$2 extends Migration {
                    @Override
                    public final void migrate(@NonNull SupportSQLiteDatabase database) {
                        // A version-1 database may lack APPUSER, and the copy statements below
                        // would fail when reading a missing table.
                        if(DBHelper.tableExists(database,"APPUSER")) {
                            // SELECT * copies by position, so an existing APPUSER must already
                            // have these eight columns in this order.
                            androidx.compose.animation.f.c(database, "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))",
                                    "INSERT INTO APPUSER2 SELECT * FROM APPUSER;",
                                    "DROP TABLE APPUSER;",
                                    "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
                            // Indexes vanish with the dropped tables, so each one is recreated
                            // after its rename. The token table follows APPUSER so that its
                            // foreign key refers to the rebuilt table.
                            androidx.compose.animation.f.c(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                                    "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                                    "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;",
                                    "DROP TABLE IAMOAuthTokens;");
                            database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                        }else {
                            // IF NOT EXISTS keeps this statement from failing if the table is
                            // somehow present.
                            database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
                            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
                            // Token rows are not kept without a user table: an old IAMOAuthTokens
                            // is dropped, and the recreated one starts empty.
                            if(DBHelper.tableExists(database,"IAMOAuthTokens")){
                                database.execSQL("DROP TABLE IAMOAuthTokens;");
                            }
                                // Created after APPUSER because its foreign key references
                                // APPUSER(ZUID).
                                database.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                        }
                    }

                    public DBHelper$2(int startVersion, int endVersion) {
                        super(startVersion, endVersion);
                    }
                }
