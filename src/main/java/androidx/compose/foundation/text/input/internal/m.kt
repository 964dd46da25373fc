/*
 * Turns one integer code plus one captured object into a single no-argument callback, so each
 * instance stands for one small action picked at construction. Both values are fixed fields, and
 * each call casts the object to the type its branch expects. If the two do not match, the call
 * throws ClassCastException. Lookup branches return a value, such as part of a view binding, a
 * paging flag, a media type or a new state holder. Action branches return Unit.
 */
package androidx.compose.foundation.text.input.internal


import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf

import com.zoho.erp.retail.R
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.modules.transactions.common.details.TaxDetailsBottomSheetFragment
import com.zoho.invoice.util.InvoiceUtil

import common.worker.RetailPrefetchWorker


import http.CacheRequestHolder

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import com.finance.attachments.ui.photopicker.UCropViewModel
import app.listeners3.CreateTransactionFragment

/**
 * Function0 whose behaviour is selected by [a]; [b] is the captured object the chosen branch works on.
 */
class m(@JvmField val b: Any?, @JvmField val a: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (a) {
            3 -> (b as CreateTransactionFragment).binding?.contentLayout
            // The Int read back under "requestCode" is null when that key was never saved, so the
            // new state can hold null.
            4 -> mutableStateOf((b as UCropViewModel).savedStateHandle.get<Int>("requestCode"))
            10 -> {
                val context = b as GSFragmentActivity
                val rootedMessage = context.getString(R.string.zb_rooted_device)
                val subject = context.getString(
                    R.string.zohofinance_feedback_without_login_subject,
                    context.getString(R.string.app_name)
                )
                // Given subject S and message M, the subject sent is "S (M)", and M is also the
                // message body.
                InvoiceUtil.sendFeedback(context, rootedMessage, "$subject ($rootedMessage)")
                Unit
            }
            // Returns the presenter's boolean as is.
            11 -> (b as ListFragment).mListPresenter.hasMorePage()
            12 -> (b as PaymentsDetailsFragment).binding?.includedBottomBar
            13 -> {
                (b as TaxDetailsBottomSheetFragment).dismiss()
                Unit
            }
            14 -> RetailPrefetchWorker.getRepository(b as RetailPrefetchWorker).prefetch(true, false)
            16 -> b
            // Returns null when the header is absent or cannot be parsed as a media type.
            17 -> (b as CacheRequestHolder).headers["Content-Type"]?.toMediaTypeOrNull()
            else -> {
                (b as MutableIntState).intValue = 0
                Unit
            }
        }
    }
}
