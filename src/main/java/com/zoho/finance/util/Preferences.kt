/*
 * SharedPreferences helpers. getSharedPreferences opens a private preferences file by name, and
 * putPreferenceValue writes one value chosen by its runtime type, each write in its own androidx
 * edit block. That block applies asynchronously by default. A top-level overload taking the
 * preferences first forwards to the extension.
 */
@file:JvmName("PreferencesKt")

package com.zoho.finance.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

fun getSharedPreferences(context: Context, name: String):SharedPreferences{
    return context.getSharedPreferences(name, Context.MODE_PRIVATE)
}

fun SharedPreferences.putPreferenceValue(key:String,value:Any?){
    // A null value goes through putString with null, which Android treats as removing the key. Set
    // elements are cast as strings unchecked. Double and every other unlisted type throw
    // UnsupportedOperationException.
    when(value) {
        null,is String->{
            edit {
                putString(key,value as? String?)
            }
        }
        is Int-> {
            edit {
                putInt(key,value)
            }
        }
        is Boolean-> {
            edit {
                putBoolean(key,value)
            }
        }
        is Float-> {
            edit {
                putFloat(key,value)
            }
        }
        is Long-> {
            edit {
                putLong(key,value)
            }
        }
        is Set<*>-> {
            edit {
                putStringSet(key,value as MutableSet<String>)
            }
        }
        else-> throw UnsupportedOperationException("Not yet implemented")
    }
}

/**
 * [putPreferenceValue] with the preferences as the first argument, the form many Kotlin callers
 * use (it is also how Java sees the extension).
 */
@JvmName("putPreferenceValueIn")
fun putPreferenceValue(preferences: SharedPreferences, key: String, value: Any?) = preferences.putPreferenceValue(key, value)
