/*
 * Implements one dialog button handler whose effect is picked by kind: copying a coupon code,
 * starting an in-app update and logging the click, storing an OS update dialog preference, sending
 * invalid-client feedback, passing an empty date to a shared date picker callback, or emailing a
 * callback request from settings. Neither the dialog nor the button index is read, so every button
 * wired to one instance does the same thing. The target must have the type that its kind casts to,
 * or the click throws a ClassCastException.
 */
package cart.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.View
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.apptics.appupdates.AppticsNativeAlertFragment
import com.zoho.erp.retail.R
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.util.InvoiceUtil

// Shared dialog click listener; kind selects what target is and what the click does.
class DialogClickHandler(val target: Any, val kind: Int) :
  DialogInterface.OnClickListener {
  override fun onClick(
    di: DialogInterface?,
    i: Int
  ) {
    when (kind) {
      0 -> {
        (target as RetailCouponFragment).copyCouponCode()
      }
      1 -> {
        (target as AppticsNativeAlertFragment).let { fragment ->
          AppticsInAppUpdates.startUpdate(
            fragment.requireActivity(),
            fragment.updateData
          )
          // The click is logged against the same update id after the update has been started.
          AppticsInAppUpdates.sendStats(
            fragment.updateData.updateId,
            AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED
          )
          // When option is "3" the alert stays showing after the click; any other value dismisses it.
          if (fragment.updateData.option != "3") {
            fragment.dismiss()
          }
        }
      }
      // Stores false under can_show_update_os_dialog in the private UserPrefs preferences (mode
      // 0); the click changes no UI here.
      2 -> {
        (target as ZFMileageGPS).let { activity ->
          com.zoho.invoice.util.PreferenceUtil.putValue(
            activity.getSharedPreferences(
              "UserPrefs", 0
            ),
            "can_show_update_os_dialog", false
          )
        }
      }
      // The click is tracked before feedback is composed from the invalid-client message and its
      // subject string.
      3 -> {
        (target as Context).let { context ->
          com.zoho.finance.util.TrackingUtils.trackEvent("Contact_Support", "Invalid_CLient_Banner")
          InvoiceUtil.sendFeedback(context, context.getString(R.string.zf_invalid_client), context.getString(R.string.zohoinvoice_sdk_invalid_client_feedback_subject))
        }
      }
      // An empty date string goes to the static callback only if one is set; with no callback the
      // click has no effect.
      4 -> {
        (target as View).let { view ->
          com.zoho.invoice.handler.dialog.DatePickerHelper.callback?.onDateSelected(view, "")
        }
      }
      else -> {
        (target as SettingsFragment).let { fragment ->
          val androidVersion = Build.VERSION.SDK_INT
          // The subject format receives the app name, a fixed version string, formatted app and
          // device details, and the numeric SDK level.
          val subject = fragment.getString(
            R.string.zohofinance_callback_request_subject,
            fragment.getString(R.string.app_name),
            "1.8.0",
            com.zoho.invoice.util.AppDetailsUtil.formatDetails(com.zoho.invoice.util.AppDetailsUtil.getDetails(fragment.mActivity)),
            "$androidVersion"
          )
          // The body is a blank contact details template followed by the support footer, sent to
          // the support address for the fragment's activity.
          InvoiceUtil.sendEmail(
            fragment.mActivity,
            "===== Give your Contact Details =====\nContact number : \nEnter your query : \nBest time to call you : \n================================" + InvoiceUtil.getSupportFooter(
              fragment.mActivity,
              fragment.getString(R.string.zohofinance_android_common_callus)
            ),
            subject,
            InvoiceUtil.getSupportEmail(fragment.mActivity)
          )
        }
      }
    }
  }
}
