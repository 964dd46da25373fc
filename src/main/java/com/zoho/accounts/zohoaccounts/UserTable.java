/*
 * Each field maps to one APPUSER column named by its ColumnInfo. Room checks on open that the
 * migrated table matches these declarations, defaults included, so every defaultValue here must
 * equal the one the migrations add. EMAIL and ZUID together are unique.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A signed-in account as the sign-in database keeps it (table APPUSER). */
@Entity(tableName = "APPUSER", indices = {@Index(value = {"EMAIL", "ZUID"}, unique = true)})
public class UserTable {
    // Set to "" so the NonNull primary key is never null before a real ZUID is assigned.
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "ZUID")
    public String zuid = "";

    @ColumnInfo(name = "EMAIL")
    public String email;

    @ColumnInfo(name = "DISPLAYNAME")
    public String displayName;

    @ColumnInfo(name = "ONEAUTHLOGGEDIN")
    public int oneAuthLoggedIn;

    @ColumnInfo(name = "LOCATION")
    public String location;

    @ColumnInfo(name = "CURR_SCOPES")
    public String currentScopes;

    @ColumnInfo(name = "BASE_URL")
    public String accountsBaseUrl;

    // Default 0 matches the column that DBHelper$7 adds.
    @ColumnInfo(name = "ENHANCED_VERSION", defaultValue = "0")
    public int enhancedVersion;

    // Both the Java initial value and the column default are 1, so new objects and migrated rows
    // agree. DBHelper$9 adds the column with the same default.
    @ColumnInfo(name = "SIGNED_IN", defaultValue = "1")
    public int signedIn = 1;

    // INTEGER NOT NULL DEFAULT 0 here matches what DBHelper$19 adds.
    @ColumnInfo(name = "IS_SSO_ACCOUNT", defaultValue = "0")
    public int isSsoAccount;

    @ColumnInfo(name = "LOCALE", defaultValue = "")
    public String locale;

    @ColumnInfo(name = "GENDER", defaultValue = "")
    public String gender;

    @ColumnInfo(name = "FIRST_NAME", defaultValue = "")
    public String firstName;

    @ColumnInfo(name = "LAST_NAME", defaultValue = "")
    public String lastName;

    @ColumnInfo(name = "TIME_ZONE", defaultValue = "")
    public String timeZone;

    // Room uses the column name PROFILE_UPDATED_TIME, not the field name.
    @ColumnInfo(name = "PROFILE_UPDATED_TIME", defaultValue = "")
    public String photoUpdatedTime;

    @ColumnInfo(name = "UPDATED_TIME", defaultValue = "")
    public String updatedTime;

    @ColumnInfo(name = "APP_LOCK_STATUS")
    public String appLockStatus;

    // Room stores a boolean as INTEGER 0 or 1. Default 0 matches DBHelper$19, as it does for
    // IS_ACTIVE.
    @ColumnInfo(name = "IS_VERIFIED", defaultValue = "0")
    public boolean isVerified;

    @ColumnInfo(name = "IS_ACTIVE", defaultValue = "0")
    public boolean isActive;

    @ColumnInfo(name = "PROFILE_JSON", defaultValue = "")
    public String profileJson;
}
