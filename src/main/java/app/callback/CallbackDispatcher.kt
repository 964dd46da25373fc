package app.callback

import android.hardware.camera2.CameraCharacteristics
import android.view.View
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.ListenableWorker
import com.google.android.material.internal.ViewUtils
import com.google.android.material.search.SearchView
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.zoho.apptics.remoteconfig.AppticsRemoteConfig
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.workmanager.NotificationConfigListener
import com.zoho.invoice.workmanager.UserEngagementNotificationWorker
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.HashMap
import kotlin.jvm.internal.Ref
import reflect.ReflectionUtil

/**
 * Each instance wraps one target, and every interface method casts it to a different type. Only
 * the method that matches the wrapped object can be called.
 */
class CallbackDispatcher(val target: Any) : 
    SwipeRefreshLayout.OnRefreshListener, 
    CameraCharacteristicsProvider, 
    ViewUtils.OnApplyWindowInsetsListener, 
    ObjectConstructor<Any>, 
    CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat, relativePadding: ViewUtils.RelativePadding): WindowInsetsCompat {
        val target = target as SearchView
        val searchBarContainer = target.g
        val isRtl = ViewUtils.isLayoutRtl(searchBarContainer)
        // In RTL the start edge is on the right, so the two sides swap. With start=16, end=8, RTL
        // and systemInsets.left=24, the left padding is 8+24=32.
        val leftRtlPadding = if (isRtl) relativePadding.end else relativePadding.start
        val rightRtlPadding = if (isRtl) relativePadding.start else relativePadding.end

        val typeMask = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        val systemInsets = insets.getInsets(typeMask)
        // Only the horizontal system-bar and cutout insets are added. Top and bottom keep the
        // original relative padding.
        searchBarContainer.setPadding(
            leftRtlPadding + systemInsets.left,
            relativePadding.top,
            rightRtlPadding + systemInsets.right,
            relativePadding.bottom
        )
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onRefresh() {
        val target = target as ExceptionListFragment
        target.reloadData()
    }

    override fun construct(): Any {
        val constructor = target as Constructor<*>
        try {
            // The target must be a constructor that takes no arguments.
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionUtil.constructorToString(constructor) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            // The cause is unwrapped, so the constructor's own exception is reported instead of
            // the reflection wrapper.
            throw RuntimeException("Failed to invoke constructor '" + ReflectionUtil.constructorToString(constructor) + "' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    override fun <T> get(key: CameraCharacteristics.Key<T>): T? {
        return (target as CameraCharacteristicsCompat).get(key)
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

            AppticsRemoteConfig.d(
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
