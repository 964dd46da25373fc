/*
 * Reads and writes IAMOAuthTokens rows, selected by account (ZUID) and token kind (type).
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TokenDao {
    /**
     * The unique (type, ZUID) index allows at most one match, and null is returned when there is
     * none.
     */
    @Query("SELECT * FROM IAMOAuthTokens WHERE ZUID = :zuid AND type = :type")
    TokenTable getToken(String zuid, String type);

    @Query("SELECT * FROM IAMOAuthTokens WHERE ZUID = :zuid AND type = :type")
    List<TokenTable> getTokens(String zuid, String type);

    /**
     * REPLACE deletes any row that clashes on the token key or on the (type, ZUID) index before
     * inserting, so a new token of a kind supersedes the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TokenTable token);

    /**
     * Changes the existing row in place. When that account has no row of that kind, nothing is
     * written, unlike insert.
     */
    @Query("UPDATE IAMOAuthTokens SET expiry = :expiry, scopes = :scopes, token = :token, apiDomain = :apiDomain WHERE ZUID = :zuid AND type = :type")
    void update(long expiry, String zuid, String scopes, String type, String token, String apiDomain);

    @Query("DELETE FROM IAMOAuthTokens WHERE ZUID = :zuid AND type = :type")
    void delete(String zuid, String type);

    /**
     * Removes every kind of token of the account.
     */
    @Query("DELETE FROM IAMOAuthTokens WHERE ZUID = :zuid")
    void deleteByZuid(String zuid);
}
