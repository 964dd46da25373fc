package androidx.compose.animation

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import database.PersistHelper

class d {
    companion object {
        @JvmStatic
        fun a(i: Int, multiplier: Int, function: Function0<*>): Int {
            // Example: hash 10, i 3, multiplier 31 gives 403. Int overflow wraps silently.
            return (function.hashCode() + i) * multiplier
        }

        @JvmStatic
        fun b(context: Context, uri: Uri?, databaseHelper: PersistHelper?): ContentResolver {
            // The resolver is fetched first, but it is only returned once both checks below pass.
            val contentResolver = context.getContentResolver()
            // fails on a missing uri or helper before the resolver is handed out
            uri!!
            databaseHelper!!
            return contentResolver
        }
    }
}
