/*
 * Room migration from version 2 to 3 whose SQL rebuilds APPUSER and then IAMOAuthTokens the same
 * way: create the table under a temporary name with the wanted columns and keys, copy the old rows
 * in, drop the old table and rename the new one into its place.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$1 extends Migration {
                    @Override
                    public final void migrate(@NonNull SupportSQLiteDatabase database) {
                        // SELECT * copies by position, so the old APPUSER must have exactly these
                        // eight columns in this order, or the INSERT fails.
                        androidx.compose.animation.f.c(database, "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))",
                                "INSERT INTO APPUSER2 SELECT * FROM APPUSER;",
                                "DROP TABLE APPUSER;",
                                "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
                        // The index is recreated because dropping the old APPUSER dropped its
                        // indexes too. The token table is rebuilt after APPUSER so that its
                        // foreign key names the final APPUSER table.
                        androidx.compose.animation.f.c(database, "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                                "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                                "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;",
                                "DROP TABLE IAMOAuthTokens;");
                        // The rename can only happen once the old IAMOAuthTokens is dropped and
                        // its name is free.
                        database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                    }

                    /**
                     * DBHelper registers this with start version 2 and end version 3.
                     */
                    public DBHelper$1(int startVersion, int endVersion) {
                        super(startVersion, endVersion);
                    }
                }
