package com.zoho.accounts.zohoaccounts.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** What the sign-in SDK keeps for an account beside its profile and tokens (table AccountData). */
@Entity(tableName = "AccountData")
public class AccountData {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "ZUID")
    public String zuid = "";

    @ColumnInfo(name = "DATA")
    public String data;
}
