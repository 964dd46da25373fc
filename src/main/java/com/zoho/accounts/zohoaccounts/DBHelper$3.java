/*
 * Room migration from 3 to 4 whose SQL rebuilds APPUSER without the PHOTO column, copying the
 * other seven columns by name, so stored photo data is discarded.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$3 extends Migration {
                    @Override
                    public final void migrate(@NonNull SupportSQLiteDatabase database) {
                        // The explicit column list is what leaves PHOTO behind; SELECT * would
                        // supply eight values for seven columns.
                        androidx.compose.animation.f.c(database, "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))",
                                "INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;",
                                "DROP TABLE APPUSER;",
                                "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
                        // Recreated because dropping the old APPUSER removed its index;
                        // IAMOAuthTokens is not touched here.
                        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
                    }

                    public DBHelper$3(int startVersion, int endVersion) {
                        super(startVersion, endVersion);
                    }
                }
