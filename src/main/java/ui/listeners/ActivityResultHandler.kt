/*
 * Sends each launched activity's result back to the fragment that launched it. The branch is
 * picked by the resultType given at construction, not by anything in the result. Depending on the
 * branch, it reloads search data, reacts to a return from notification settings, ends a details
 * loading state, or copies a picked vendor into the item being created.
 */
package ui.listeners

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.NotificationManagerCompat
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.FCMUtil

/**
 * resultType 0 expects a SearchFragment, 1 a ListFragment, 2 a DetailsFragment and any other value
 * an ItemCreateFragment; a mismatched pair throws ClassCastException at the cast.
 */
class ActivityResultHandler(private val target: BaseFragment, private val resultType: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (resultType) {
            0 -> {
                val fragment = target as SearchFragment
                result as ActivityResult
                // Reloads from the cloud only on RESULT_OK with is_changes_made set; a null data
                // intent or a missing extra counts as no change.
                if (result.resultCode == Activity.RESULT_OK && result.data != null && result.data!!.getBooleanExtra("is_changes_made", false)) {
                    fragment.isChangesMade = true
                    fragment.presenter.getDataFromCloud(true)
                }
            }
            1 -> {
                val fragment = target as ListFragment
                result as ActivityResult?
                if (NotificationManagerCompat.from(fragment.mActivity).areNotificationsEnabled()) {
                    fragment.binding?.let { it.notificationBanner.root.visibility = View.GONE }
                    FCMUtil(fragment.mActivity).registerDevice()
                }
                val properties = HashMap<String, String>().also {
                    it["screen"] = "_list_fragment"
                    // Recorded as "true" or "false", read after any registration above.
                    it["notification"] = NotificationManagerCompat.from(fragment.mActivity).areNotificationsEnabled().toString()
                }
                TrackingUtils.trackEventWithProperties("open_app_info_notification", "notification", properties)
            }
            2 -> {
                val fragment = target as DetailsFragment
                result as ActivityResult
                // A cancelled result leaves the loading state as it is.
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.setLoading(false)
                }
            }
            else -> {
                val fragment = target as ItemCreateFragment
                val activityResult = result as ActivityResult?
                if (activityResult?.data != null && activityResult.resultCode == Activity.RESULT_OK) {
                    // Missing extras become empty strings, not null; if itemDetails is null the
                    // assignments are skipped but selectValue still runs.
                    val vendorName = activityResult.data?.getStringExtra("contact_name") ?: ""
                    val vendorId = activityResult.data?.getStringExtra("contact_id") ?: ""
                    fragment.presenter.itemDetails?.vendor_id = vendorId
                    fragment.presenter.itemDetails?.vendor_name = vendorName
                    fragment.commonHandler?.selectValue(vendorName)
                }
            }
        }
    }
}
