/*
 * Room migration from 13 to 14 that rebuilds IAMOAuthTokens with an apiDomain column and keeps one
 * row per (type, ZUID) pair so that a unique index on that pair can be created.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DBHelper$17 extends Migration {
                    @Override
                    public final void migrate(@NonNull SupportSQLiteDatabase database) {
                            // For each (type, ZUID) group the WHERE keeps only the row whose token
                            // sorts lowest: rows AT/u1/'b' and AT/u1/'a' leave only 'a'. Without
                            // this pruning, the unique index below could not be built over
                            // duplicate pairs. apiDomain is not copied, so it takes its default
                            // ''.
                            androidx.compose.animation.f.c(database, "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT,`apiDomain` TEXT DEFAULT '',PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                                    "INSERT INTO IAMOAuthTokens2(ZUID,token,scopes,expiry,type) SELECT ZUID,token,scopes,expiry,type FROM IAMOAuthTokens WHERE token IN (SELECT MIN(token) FROM IAMOAuthTokens GROUP BY type,ZUID)",
                                    "DROP TABLE IAMOAuthTokens;",
                                    "ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
                            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_type_zuid` ON `IAMOAuthTokens` (`type`, `ZUID`)");
                    }

                    public DBHelper$17(int startVersion, int endVersion) {
                        super(startVersion, endVersion);
                    }
                }
