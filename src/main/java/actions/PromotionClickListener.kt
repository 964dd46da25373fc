package actions

import android.view.View
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.util.SubscriptionDialogs

/**
 * "Try now" on a list's billing promotion footer opens the subscription page. The button's tag is
 * the list's entity (users or projects), which goes along as the source. The kind value picks the
 * screen; 4 is the list screen.
 */
class PromotionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> with(target as ListFragment) {
                val source = v?.tag as? String ?: mListPresenter.entity
                TrackingUtils.trackEvent("billing_promotion_try_now", source)
                SubscriptionDialogs.openSubscriptionPage(mActivity, source)
            }
        }
    }
}
