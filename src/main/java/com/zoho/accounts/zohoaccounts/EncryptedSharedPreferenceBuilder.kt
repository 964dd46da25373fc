/*
 * Supplies the SharedPreferences the library reads and writes, preferring an encrypted store and
 * falling back to the plain iamlib.properties file. The sharedPreferences getter returns the plain
 * file once the enc_pref_failed flag is set. Otherwise it builds the encrypted store on first
 * access and caches it in preferences. createPreferences retries through recursion: each failure
 * wipes the stored file and increments failureCount, and the fourth call sets the flag and returns
 * plain preferences.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.zoho.erp.retail.R

import java.io.File

class EncryptedSharedPreferenceBuilder(val context: Context) {
    var preferences: SharedPreferences? = null
    var failureCount = 0

    val sharedPreferences: SharedPreferences
        get() {
            val isPreviousFailed =
                PreferenceHelper.getSharedPrefRef(context).getBoolean("enc_pref_failed", false)
            // The flag lives in PreferenceHelper's preferences and nothing here clears it, so
            // after one fallback, later instances use the plain file too.
            if (isPreviousFailed) return context.getSharedPreferences(
                "iamlib.properties", Context.MODE_PRIVATE
            )
            if (preferences == null) {
                preferences = createPreferences()
            }
            return preferences!!
        }

    fun createPreferences(): SharedPreferences {
        // After three failed attempts, remember the failure and use plain preferences
        if (failureCount >= 3) {
            PreferenceHelper.getSharedPrefRef(context).edit()
                .putBoolean("enc_pref_failed", true).apply()
            return context.getSharedPreferences("iamlib.properties", Context.MODE_PRIVATE)
        }

        return try {
            // The master key uses AES-256-GCM. Preference keys are encrypted with deterministic
            // AES256_SIV so they can be looked up by name, and values with AES256_GCM.
            val masterKeySpec =
                MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
            EncryptedSharedPreferences.create(
                context, context.getString(R.string.Encrypted_shared_preference),
                masterKeySpec,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // Example: failures on calls one to three raise the count to 3, so the fourth call
            // takes the fallback branch instead of trying again.
            failureCount++
            LogUtil.log(e)
            try {
                // The preferences file sits in the shared_prefs directory beside filesDir, named
                // after the preference name plus ".xml". Clearing and deleting it lets the retry
                // start without the existing contents, in memory or on disk.
                context.getSharedPreferences(
                    context.getString(R.string.Encrypted_shared_preference), Context.MODE_PRIVATE
                ).edit().clear().commit()
                val dir = File(context.filesDir.parent + "/shared_prefs")
                File(dir, context.getString(R.string.Encrypted_shared_preference) + ".xml")
                    .delete()
            } catch (ex: Exception) {
                LogUtil.log(ex)
                // If the stale file cannot be cleared, the error is thrown instead of retried, so
                // the caller gets an exception rather than the plain file.
                throw RuntimeException("Failed to delete SharedPreferences: ${ex.message}", ex)
            }
            createPreferences()
        }
    }
}
