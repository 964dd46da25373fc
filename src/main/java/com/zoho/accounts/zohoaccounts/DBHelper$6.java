/*
 * Room migration from 1 to 5 that brings a database to the layout where APPUSER has an
 * ENHANCED_VERSION flag. If APPUSER exists, it is rebuilt with the flag and IAMOAuthTokens is
 * rebuilt by a positional copy. If it does not, both tables are created fresh and any leftover
 * token table is dropped. tableExists chooses the branch.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$6 extends Migration {
                    @Override
                    public final void migrate(@NonNull SupportSQLiteDatabase database) {
                        // tableExists returns false for a null or closed database as well as for a
                        // missing table.
                        if(DBHelper.tableExists(database,"APPUSER")){
                            // The INSERT names seven target columns, so ENHANCED_VERSION takes its
                            // default: a user copied from an older file ends with ENHANCED_VERSION
                            // 0. PHOTO is not copied.
                            androidx.compose.animation.f.c(database, "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ZUID`))",
                                    "INSERT INTO APPUSER2 (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL`) SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
                                    "DROP TABLE APPUSER;",
                                    "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
                            // Indexes are recreated because they went with the dropped tables. The
                            // token copy uses SELECT *, so the old IAMOAuthTokens must have
                            // exactly five columns in this order.
                            androidx.compose.animation.f.c(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                                    "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                                    "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;",
                                    "DROP TABLE IAMOAuthTokens;");
                            database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                        }else {
                            // NOT NULL DEFAULT 0 lets later inserts omit ENHANCED_VERSION and
                            // still satisfy the constraint.
                            database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ZUID`))");
                            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
                            // Old token rows are dropped with their table instead of copied,
                            // leaving the new token table empty.
                            if(DBHelper.tableExists(database,"IAMOAuthTokens")){
                                database.execSQL("DROP TABLE IAMOAuthTokens;");
                            }
                                // Created after APPUSER, whose ZUID its foreign key references.
                                database.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                        }
                    }

                    public DBHelper$6(int startVersion, int endVersion) {
                        super(startVersion, endVersion);
                    }
                }
