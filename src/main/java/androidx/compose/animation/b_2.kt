package androidx.compose.animation

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.DateUtil
import vellaTor.viewmodel.BaseApiState

// The Gson object-constructor and constraint-layout interpolator lambdas merged into this class were
// those libraries' own internals; nothing in the app builds this class with them, so they are dropped.
class b_2: OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only top and bottom take the system-bar insets, and left and right padding are kept. The
        // insets are returned unconsumed, so children still receive them.
        v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
        return insets
    }

    companion object {
        @JvmStatic
        fun a(fragment: BaseTransactionsFragment, plainText: String): String {
            // The text is formatted with the transaction view model's current date format.
            return DateUtil.convertToStandardDate(plainText, fragment.presenter.getDateFormat())
        }

        @JvmStatic
        fun c(baseApiState: BaseApiState, loading: Boolean, errorState: ErrorState?, success: Boolean): BaseApiState {
            return BaseApiState(loading, errorState, success)
        }

        @JvmStatic
        fun d(sb: StringBuilder, number: Long, collectedValues: ArrayList<String>) {
            // sb keeps the appended number, so later calls build on it. Example: sb "a", number 5
            // adds "a5" and sb stays "a5".
            sb.append(number)
            collectedValues.add(sb.toString())
        }
    }
}
