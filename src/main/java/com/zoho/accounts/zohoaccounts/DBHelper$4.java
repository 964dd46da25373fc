/*
 * Room migration from 2 to 4 that reaches, in one pass, the state of the 2-to-3 and 3-to-4 steps
 * together. APPUSER is rebuilt without PHOTO by a copy by column name, then IAMOAuthTokens is
 * rebuilt with its foreign key to APPUSER and a unique (ZUID, token) index.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$4 extends Migration {
                    @Override
                    public final void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Columns are copied by name, so the old table may carry PHOTO as long as
                        // the seven listed columns exist; photo data is not kept.
                        androidx.compose.animation.f.c(database, "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))",
                                "INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
                                "DROP TABLE APPUSER;",
                                "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
                        // The APPUSER index is recreated after the rename. The token copy is
                        // positional, so the old IAMOAuthTokens must hold ZUID, token, scopes,
                        // expiry and type in that order.
                        androidx.compose.animation.f.c(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                                "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                                "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;",
                                "DROP TABLE IAMOAuthTokens;");
                        // Renamed only after the old table is dropped, since the name must be
                        // free.
                        database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                    }

                    /**
                     * DBHelper registers this for versions 2 to 4.
                     */
                    public DBHelper$4(int startVersion, int endVersion) {
                        super(startVersion, endVersion);
                    }
                }
