/*
 * Room migration from 1 to 6 that yields the layout where APPUSER carries ENHANCED_VERSION and
 * SIGNED_IN. An existing APPUSER is rebuilt, its seven base columns are copied by name, and
 * IAMOAuthTokens is rebuilt by a positional copy. Otherwise APPUSER and IAMOAuthTokens are created
 * empty, with any old token table dropped first. IAMOAuthTokens has the same five columns and
 * (ZUID, token) index either way.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$8 extends Migration {
                    @Override
                    public final void migrate(@NonNull SupportSQLiteDatabase database) {
                        // tableExists returns false for a null or closed database too, which leads
                        // to the create branch.
                        if(DBHelper.tableExists(database,"APPUSER")){
                            // Neither new column is in the INSERT list, so each copied user gets
                            // ENHANCED_VERSION 0 and SIGNED_IN 1; users carried over from an older
                            // file therefore count as signed in. PHOTO is not copied.
                            androidx.compose.animation.f.c(database, "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, `SIGNED_IN` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`ZUID`))",
                                    "INSERT INTO APPUSER2 (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL`) SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
                                    "DROP TABLE APPUSER;",
                                    "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
                            // Indexes are recreated because they were dropped with the old tables.
                            // The token copy is positional, so the old table needs ZUID, token,
                            // scopes, expiry and type in that order.
                            androidx.compose.animation.f.c(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                                    "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                                    "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;",
                                    "DROP TABLE IAMOAuthTokens;");
                            database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                        }else {
                            // The fresh table uses the same defaults, so a row inserted without
                            // SIGNED_IN reads 1 and one without ENHANCED_VERSION reads 0.
                            database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, `SIGNED_IN` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`ZUID`))");
                            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
                            // Token rows are discarded rather than copied when there was no user
                            // table.
                            if(DBHelper.tableExists(database,"IAMOAuthTokens")){
                                database.execSQL("DROP TABLE IAMOAuthTokens;");
                            }
                                // Created after APPUSER because its foreign key references
                                // APPUSER(ZUID).
                                database.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                        }
                    }

                    public DBHelper$8(int startVersion, int endVersion) {
                        super(startVersion, endVersion);
                    }
                }
