package lambdas

import com.zoho.invoice.ui.CreateExpenseActivity

/**
 * A one-argument callback bound to an activity, whose body is chosen by [kind]; it receives what
 * the finished work hands back (the loaded image).
 */
class ActivityLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            8 -> {
                // The receipt image is loaded: the expense form's spinner goes away.
                (target as CreateExpenseActivity).showProgressBar(false)
                return Unit
            }
            else -> throw IllegalStateException("Unknown ActivityLambda kind $kind")
        }
    }
}
