package callbacks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.datastore.core.CorruptionException
import com.zoho.erp.retail.R
import com.zoho.finance.imageLoader.ImageLoadRequest
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.util.APIUtil
import datastore.EInvoiceLabelsHolder
import transitions.TransitionFunction

/**
 * Single-argument callback whose behaviour is selected by [kind]. Kinds 1-6 were Compose's
 * (semantics, text, TextFieldValue saver) and Stripe's (customer sheet, US bank account form,
 * Terminal transaction coordinator) own lambdas merged into this class; the libraries keep their
 * own and nothing in the app builds this class with them, so they are dropped.
 */
class CallbackFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind casts its argument to one fixed type, so a mismatch throws. Every kind above 10
     * takes the last branch.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            // The cast only enforces the type. The exception itself is ignored and a holder built
            // from null is returned.
            it as CorruptionException
            EInvoiceLabelsHolder(null)
        }
        7 -> (it as ExpenseUIState).value
        8 -> {
            // Any Int maps to the constant 150. A non-Int argument throws.
            it as Int
            150
        }
        9 -> {
            val request = it as ImageLoadRequest
            // The request is changed in place and nothing new is returned. The size is 45 dp
            // converted to pixels.
            request.isCircular = true
            request.headers = APIUtil.getHeaders()
            request.placeholder = R.drawable.ic_empty_person
            request.size = DensityUtils.dpToPx(45.0f)
            Unit
        }
        10 -> {
            // A String is accepted and ignored. Any other type throws.
            it as String
            Unit
        }
        else -> {
            // The content slides in horizontally over 500 ms, with the initial offset taken from
            // TransitionFunction(15).
            it as AnimatedContentTransitionScope<*>
            slideInHorizontally(tween(500), TransitionFunction(15) as (Int) -> Int)
        }
    }
}
