package androidx.compose.foundation

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import com.google.android.gms.tasks.OnFailureListener
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.zoho.finance.util.TrackingUtils
import java.util.Random

/**
 * Acts as an object constructor that returns a new empty ArrayList on each call. It also acts as a
 * failure listener that records a scan_failed tracking event before logging the exception as
 * non-fatal. The companion holds static helpers that use no instance state.
 */
class k : ObjectConstructor<Any?>, OnFailureListener {
    override fun construct(): Any? {
        return ArrayList<Any?>()
    }

    override fun onFailure(exception: Exception) {
        TrackingUtils.trackEvent("scan_failed", "barcode_scan")
        TrackingUtils.logNonFatal(exception)
    }

    companion object {
        @JvmStatic
        fun randomInt(n: Int): Int {
            // A new Random is made per call, and the result lies in 0 to n-1; n must be positive
            // or nextInt throws IllegalArgumentException.
            return Random().nextInt(n)
        }

        @JvmStatic
        fun setFloatProperty(
            value: Float,
            sequence: ValueElementSequence,
            name: String,
            info: InspectorInfo,
        ): ValueElementSequence {
            // Writes value under name into the sequence passed in, but returns info.properties,
            // which can be a different sequence.
            sequence.set(name, value)
            return info.properties
        }

        @JvmStatic
        fun wrapValue(value: Any?, prefix: String, suffix: String): String {
            // For example, wrapValue(5, "[", "]") gives "[5]", and a null value becomes the text
            // "null".
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        // Rethrows the exception of a failed result; otherwise returns a new empty map.
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun newHashMap(result: Any?): HashMap<Any?, Any?> {
            if (result is Result.Failure) throw result.exception
            return HashMap()
        }

        @JvmStatic
        fun addFourStrings(first: String?, second: String?, third: String?, fourth: String?, out: ArrayList<String?>) {
            // Appends in argument order, and null strings are kept as entries.
            out.add(first)
            out.add(second)
            out.add(third)
            out.add(fourth)
        }
    }
}
