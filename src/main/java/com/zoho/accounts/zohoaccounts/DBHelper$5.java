/*
 * Room migration from 1 to 4 that branches on whether APPUSER exists. An existing APPUSER is
 * rebuilt without PHOTO, and IAMOAuthTokens is rebuilt by a positional copy. Otherwise both tables
 * are created empty with their indexes, and any old token table is dropped with its rows. Both
 * branches end with seven user columns, five token columns and the same two unique indexes.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$5 extends Migration {
                    @Override
                    public final void migrate(@NonNull SupportSQLiteDatabase database) {
                        // tableExists also returns false for a null or closed database, which
                        // sends control to the create branch.
                        if(DBHelper.tableExists(database,"APPUSER")){
                            // The copy is by column name, so an APPUSER with or without PHOTO
                            // loads either way; PHOTO data is not kept.
                            androidx.compose.animation.f.c(database, "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))",
                                    "INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
                                    "DROP TABLE APPUSER;",
                                    "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
                            // The token copy is positional: the old IAMOAuthTokens must hold ZUID,
                            // token, scopes, expiry and type in that order, or the INSERT fails.
                            androidx.compose.animation.f.c(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                                    "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                                    "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;",
                                    "DROP TABLE IAMOAuthTokens;");
                            database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                        }else {
                            // This create has no IF NOT EXISTS. It is only reached after
                            // tableExists reported APPUSER missing, so the table cannot already be
                            // there unless that check failed on a closed database.
                            database.execSQL("CREATE TABLE `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
                            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
                            // Token rows are not carried over without users, so an old token table
                            // is dropped rather than copied.
                            if(DBHelper.tableExists(database,"IAMOAuthTokens")){
                                database.execSQL("DROP TABLE IAMOAuthTokens;");
                            }
                                // Built after APPUSER because its foreign key names that table.
                                database.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                        }
                    }

                    public DBHelper$5(int startVersion, int endVersion) {
                        super(startVersion, endVersion);
                    }
                }
