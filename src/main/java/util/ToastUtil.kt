package util

import android.content.Context
import android.widget.Toast

/** Short toasts shown from places that have only a context. */
object ToastUtil {
    /** Shows [message] as a short toast; an empty message still shows an (empty) toast. */
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
