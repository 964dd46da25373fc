/*
 * Static helper over the Room AppDatabase that stores users and OAuth tokens. getInstance builds
 * the database once through initDatabase, which registers the migration classes, and keeps it in
 * the static database field. The token and user helpers read that field without a null check, so
 * getInstance or initDatabase must run first. Token writes go through insertToken, which deletes
 * every row for a ZUID and type before inserting one; saveToken and saveAccessToken fall back to
 * it whenever the row count is not exactly one. User reads turn UserTable rows into UserData by
 * mapping integer flags to booleans.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.accounts.zohoaccounts.database.AppDatabase;
import com.zoho.accounts.zohoaccounts.database.TokenTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

public class DBHelper {

    private DBHelper() {
    }

    /**
     * Set only after the database is built; volatile, so a thread that sees it non-null also sees
     * the assigned database.
     */
    public static volatile DBHelper instance;
    public static final Object lock = new Object();
    /**
     * Assigned in initDatabase and read by every token and user helper below.
     */
    public static AppDatabase database;
    /**
     * The first call builds the database before instance is set, so a non-null instance means
     * database is ready; later calls return the same object.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if(instance == null){
                    initDatabase(context);
                    instance = new DBHelper();
                }
            }
        }
        return instance;
    }


    public static void initDatabase(Context context){
        // allowMainThreadQueries lets these blocking DAO calls run on the UI thread.
        // fallbackToDestructiveMigration makes Room recreate the schema, losing all rows, when no
        // registered migration path reaches the target version. Several steps start from the same
        // version (1 to 3 through 1 to 6), so an old file can skip intermediate steps.
        database = Room.databaseBuilder(context.getApplicationContext(),AppDatabase.class,"iamoauthlib.db")
        .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addMigrations(new DBHelper$1(2, 3), new DBHelper$2(1, 3), new DBHelper$3(3, 4), new DBHelper$4(2, 4),
                        new DBHelper$5(1, 4), new DBHelper$6(1, 5), new DBHelper$7(4, 5), new DBHelper$8(1, 6),
                        new DBHelper$9(5, 6), new DBHelper$10(6, 7), new DBHelper$11(context), new DBHelper$12(8, 9),
                        new DBHelper$13(9, 10), new DBHelper$14(10, 11), new DBHelper$15(11, 12), new DBHelper$16(context),
                        new DBHelper$17(13, 14), new DBHelper$18(14, 15), new DBHelper$19(15, 16))
        .build();
    }

    public static boolean tableExists(SupportSQLiteDatabase database,String tableName){
        // A null or closed database reports every table as missing.
        if(database == null || !database.isOpen()) return false;
        Cursor cursor = database.query("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", tableName});
        // COUNT(*) without GROUP BY yields one row, so this only guards the cursor; the cursor is
        // closed on both paths.
        if(!cursor.moveToFirst()){
            cursor.close();
            return false;
        }
        int count = cursor.getInt(0);
        cursor.close();
        return count>0;
    }

    public static InternalIAMToken getToken(String ZUID,String type){
        TokenTable tokenTable = database.tokenDao().getToken(ZUID, type);
        // With no stored row, the result is still a token object, built from nulls, -1L and the
        // requested type, so callers never get null here.
        if(tokenTable!=null){
            return new InternalIAMToken(tokenTable.expiry,tokenTable.token,tokenTable.scopes,tokenTable.type,tokenTable.zuid,tokenTable.apiDomain);
        }else{
            return new InternalIAMToken(null,null,-1L,type);
        }
    }

    // Updates the stored token in place only when exactly one row exists for the user and type
    public static void saveToken(long expiry,String ZUID,String scopes,String type,String token,String apiBaseDomain){

        // A missing row goes straight to insert. When a row exists, getTokens decides: two rows
        // for the same user and type give a size of 2, which routes to insertToken and collapses
        // them into one new row. The refresh token passed on is null.
        if(database.tokenDao().getToken(ZUID,type)==null){
            insertToken(ZUID,scopes,type,token,expiry,apiBaseDomain,null);
        }else if(database.tokenDao().getTokens(ZUID, type).size() != 1){
            insertToken(ZUID,scopes,type,token,expiry,apiBaseDomain,null);
        }else{
            database.tokenDao().update(expiry, ZUID,scopes,type,token,apiBaseDomain);
        }
    }

    public static void insertToken(String ZUID,String scopes,String type,String token,long expiry,String apiDomain,String refreshToken){
        TokenTable table = new TokenTable();
        table.zuid = ZUID;
        table.scopes = scopes;
        table.type = type;
        table.token = token;
        table.expiry = expiry;
        table.apiDomain = apiDomain;
        // A null refreshToken leaves the field at TokenTable's own initial value.
        if(refreshToken != null) {
            table.refreshToken = refreshToken;
        }
        // Deleting before inserting leaves exactly one row for the ZUID and type; in the other
        // order the delete would remove the new row too.
        database.tokenDao().delete(ZUID,type);
        database.tokenDao().insert(table);
    }

    public static void saveRefreshInfo(long expiry,String ZUID, String token){
        // Each call inserts a new refresh record built from the expiry, ZUID and token.
        TokenRefreshInfo tokenRefreshInfo = new TokenRefreshInfo(expiry,ZUID,token);
        database.tokenRefreshInfoDao().insert(tokenRefreshInfo);
    }

    // Sorts comma separated scopes and lowercases the result
    public static String normalizeScopes(String scopes){
        // The TreeSet removes exact duplicates and sorts in case-sensitive String order before
        // lowercasing: "b,A,b" gives {A, b}, then "A,b", then "a,b". Spaces are not trimmed, so
        // "a, b" becomes " b,a", and "A,a" ends as "a,a" because lowercasing comes after
        // deduplication.
        if(scopes!=null && scopes.contains(",")) {
            StringBuilder normalizedScopes = new StringBuilder();
            TreeSet<String> localSet = new TreeSet<>();
            localSet.addAll(Arrays.asList(scopes.split(",")));
            for (String localScope : localSet) {
                normalizedScopes.append(",").append(localScope);
            }
            // substring(1) strips the comma appended before the first element.
            scopes = normalizedScopes.toString().substring(1);
        }
        // A null input stays null; input with no comma is only lowercased.
        return scopes == null ? null : scopes.toLowerCase();
    }

    public static void saveUser(UserData userData){
        String zuid = userData.zuid;
        // Starting from the stored row keeps the fields this method does not set, such as
        // oneAuthLoggedIn, for an existing user.
        UserTable userTable= database.userDao().getUser(zuid);
        if(userTable == null) userTable = new UserTable();
        userTable.zuid = zuid;
        userTable.email = userData.email;
        userTable.displayName = userData.displayName;
        userTable.isSsoAccount = userData.isSsoAccount ? 1 : 0;
        // Taken from the stored row, not from userData: a stored 1 stays 1, and anything else,
        // including a new row's value, becomes 0.
        userTable.enhancedVersion = userTable.enhancedVersion==1 ? 1 : 0;
        userTable.location = userData.location;
        userTable.currentScopes = userData.currentScopes;
        userTable.accountsBaseUrl = userData.accountsBaseUrl;
        userTable.gender = userData.gender;
        userTable.locale = userData.locale;
        userTable.firstName = userData.firstName;
        userTable.lastName = userData.lastName;
        userTable.timeZone =  userData.timeZone;
        userTable.photoUpdatedTime = userData.photoUpdatedTime;
        userTable.updatedTime= userData.updatedTime;
        userTable.appLockStatus = userData.appLockStatus;
        userTable.isActive = userData.isActive;
        userTable.isVerified = userData.isVerified;
        // A null or empty profileJson keeps the stored JSON instead of clearing it.
        if(userData.profileJson != null && !userData.profileJson.isEmpty())
            userTable.profileJson = userData.profileJson;
        // Every save marks the user as signed in.
        userTable.signedIn = 1;
        database.userDao().insert(userTable);
    }

    public static UserData getUser(String zuid){
        UserTable userTable = database.userDao().getUser(zuid);
        if(userTable == null) return null;
        return toUserData(userTable);
    }

    @Nullable
    public static UserData toUserData(@Nullable UserTable userTable){
        if(userTable == null)
            return null;
        // Integer flags become true only when equal to 1, so both 0 and 2 read as false.
        return new UserData(userTable.zuid, userTable.email,
                userTable.displayName, userTable.isSsoAccount==1, userTable.location,
                userTable.currentScopes, userTable.accountsBaseUrl, userTable.enhancedVersion==1,
                userTable.locale, userTable.gender, userTable.firstName,
                userTable.lastName, userTable.timeZone, userTable.photoUpdatedTime,
                userTable.updatedTime, userTable.appLockStatus,userTable.isVerified,userTable.isActive,userTable.profileJson);
    }
    public static void setUserStatus(int ONE_AUTH_LOGGED_IN,String zuid){
        // The user must already be stored, since the row returned here is written to without a
        // null check.
        UserTable userTable = database.userDao().getUser(zuid);
        userTable.oneAuthLoggedIn=ONE_AUTH_LOGGED_IN;
        database.userDao().update(userTable);
    }

    public static void saveAccessToken(String zuid,String token,long expiryTime,String apiDomain){
        // Access tokens use the fixed type "AT". With zero or several rows, a fresh row takes the
        // user's currentScopes, which needs the user row to exist. With exactly one row, its own
        // scopes are kept and only the token, expiry and apiDomain change.
        if(database.tokenDao().getTokens(zuid, "AT").size() != 1){
            insertToken(zuid,database.userDao().getUser(zuid).currentScopes,"AT",token,expiryTime,apiDomain, null);
        }else{
            TokenTable tokenTable = database.tokenDao().getToken(zuid, "AT");
            database.tokenDao().update(expiryTime,zuid,tokenTable.scopes,"AT",token,apiDomain);
        }
    }

    public static ArrayList<UserData> getAllUsers(){
        ArrayList<UserData>  result = new ArrayList<>();
        // Rows are converted one at a time in the order the DAO returns them.
        ArrayList<UserTable> users = (ArrayList<UserTable>) database.userDao().getAll();
        for (UserTable user : users){
            result.add(toUserData(user));
        }
        return result;
    }

    public static void deleteUser(String zuid){
        // Token, account-data and refresh-info rows are removed before the user row, so none is
        // left referring to a deleted user; token rows point to APPUSER through a foreign key.
        database.tokenDao().deleteByZuid(zuid);
        database.accountDataDao().deleteByZuid(zuid);
        database.tokenRefreshInfoDao().deleteByZuid(zuid);
        database.userDao().delete(zuid);
    }
}
