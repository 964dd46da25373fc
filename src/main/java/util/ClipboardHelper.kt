package util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts text on the system clipboard. */
object ClipboardHelper {

    /** Makes [text] the clipboard's plain-text clip (no label), replacing what was there. */
    @JvmStatic
    fun copyText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
