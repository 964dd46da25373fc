/*
 * Each row points at its account's APPUSER row by ZUID through a foreign key. The unique (type,
 * ZUID) index enforces the one-per-kind rule, while the token value itself is the primary key.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.zoho.accounts.zohoaccounts.UserTable;

/** A token of an account (table IAMOAuthTokens): one per account and kind. */
@Entity(tableName = "IAMOAuthTokens",
        indices = {@Index(value = {"type", "ZUID"}, unique = true)},
        foreignKeys = {@ForeignKey(entity = UserTable.class, parentColumns = "ZUID", childColumns = "ZUID")})
public class TokenTable {
    @ColumnInfo(name = "ZUID")
    public String zuid;

    // Set to "" so the NonNull key holds before a token is assigned.
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "token")
    public String token = "";

    @ColumnInfo(name = "scopes")
    public String scopes;

    @ColumnInfo(name = "expiry")
    public long expiry;

    @ColumnInfo(name = "type")
    public String type;

    // Default "" matches the TEXT DEFAULT '' that DBHelper$19 adds, which Room checks on open.
    @ColumnInfo(name = "apiDomain", defaultValue = "")
    public String apiDomain;

    // No default, matching the plain TEXT column that DBHelper$19 adds.
    @ColumnInfo(name = "refreshToken")
    public String refreshToken;
}
