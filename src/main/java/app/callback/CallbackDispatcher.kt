package app.callback

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.ListenableWorker
import com.zoho.apptics.remoteconfig.AppticsRemoteConfig
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.workmanager.NotificationConfigListener
import com.zoho.invoice.workmanager.UserEngagementNotificationWorker
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * Each instance wraps one target, and every interface method casts it to a different type. Only
 * the method that matches the wrapped object can be called.
 * The Material SearchView window-insets listener, Gson's no-argument ObjectConstructor and the
 * CameraX camera-characteristics provider merged into this class were those libraries' own; the
 * libraries keep their own and nothing in the app builds this class for them, so they are dropped.
 */
class CallbackDispatcher(val target: Any) : 
    SwipeRefreshLayout.OnRefreshListener, 
    CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {

    override fun onRefresh() {
        val target = target as ExceptionListFragment
        target.reloadData()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any? {
        val target = target as UserEngagementNotificationWorker
        
        target.mListenableWorker = completer
        // runAttemptCount starts at 0, so at most three runs (0, 1, 2) reach the notification
        // path. Later runs, or a logged-out user, go to the failure path below.
        if (target.runAttemptCount <= 2 && InvoiceUtil.isUserLoggedIn()) {
            val context = target.context
            // Overdue invoices is the fallback when the type matches none of the cases below
            val notificationTitle = Ref.ObjectRef<String>()
            notificationTitle.element = context.getString(R.string.zohoinvoice_notification_overdue_invoices_title)
            val notificationMessage = Ref.ObjectRef<String>()
            notificationMessage.element = context.getString(R.string.zohoinvoice_notification_overdue_invoices_body)
            val eventPropertyType = Ref.ObjectRef<String>()
            eventPropertyType.element = "notification_overdue_invoices"
            val sharedPrefKey = Ref.ObjectRef<String>()
            sharedPrefKey.element = "overdue_invoices_shown"

            when (target.notificationType) {
                1000 -> {
                    notificationTitle.element = context.getString(R.string.zohoinvoice_notification_create_customer_title)
                    notificationMessage.element = context.getString(R.string.zohoinvoice_notification_create_customer_body)
                    eventPropertyType.element = "notification_create_customer"
                    sharedPrefKey.element = "create_customer_shown"
                }
                2000 -> {
                    notificationTitle.element = context.getString(R.string.zohoinvoice_notification_create_invoice_title)
                    notificationMessage.element = context.getString(R.string.zohoinvoice_notification_create_invoice_body)
                    eventPropertyType.element = "notification_create_invoice"
                    sharedPrefKey.element = "create_invoice_shown"
                }
                3000 -> {
                    notificationTitle.element = context.getString(R.string.zohoinvoice_notification_create_pmt_title)
                    notificationMessage.element = context.getString(R.string.zohoinvoice_notification_create_pmt_body)
                    eventPropertyType.element = "notification_record_payment"
                    sharedPrefKey.element = "record_pmt_shown"
                }
            }

            AppticsRemoteConfig.fetchValue(
                "user_engagement_notification_data",
                NotificationConfigListener(target, notificationTitle, notificationMessage, sharedPrefKey, eventPropertyType)
            )
            // The future is left pending here. The completer was stored in mListenableWorker
            // above, so the result has to be set through it later.
            return Unit
        }
        val properties = HashMap<String, String>()
        // The logged-out reason wins even when the attempt limit was also exceeded.
        if (!InvoiceUtil.isUserLoggedIn()) {
            properties["reason"] = "user_logged_out"
        } else {
            properties["reason"] = "max_attempts_reached"
        }
        TrackingUtils.trackEventWithProperties("failure", "user_engagement_notification_worker", properties)
        // failure() rather than retry(), so WorkManager does not schedule this work again.
        return target.mListenableWorker.set(ListenableWorker.Result.failure())
    }
}
