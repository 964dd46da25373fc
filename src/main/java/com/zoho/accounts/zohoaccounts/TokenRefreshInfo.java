package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** When a token of an account was last renewed and until when it holds (table TokenRefreshInfo). */
@Entity(tableName = "TokenRefreshInfo")
public class TokenRefreshInfo {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "token")
    public String token;

    @ColumnInfo(name = "ZUID")
    public String zuid;

    @ColumnInfo(name = "expiry")
    public long expiry;

    public TokenRefreshInfo(long expiry, String zuid, @NonNull String token) {
        this.expiry = expiry;
        this.zuid = zuid;
        this.token = token;
    }
}
