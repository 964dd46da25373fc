/*
 * Handles a click in one of two ways chosen by action: 0 opens the unit-conversion picker for a
 * scanned line item, and every other value sends the user to the page where a subscription plan is
 * managed. Each branch casts target and argument to the types it expects, so the creator must pair
 * the action with matching objects, or the click throws ClassCastException. A store page that
 * cannot be launched ends in a short toast instead of a crash.
 */
package barcodeScan

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import app.subscription.SubscriptionFragment
import com.zoho.erp.retail.R
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.modules.transactions.common.create.handlers.ItemUnitConversionsFragment

class ActionClickListener(
    val action: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {

            0 -> {
                val lineItem = target as LineItem?
                val fragment = argument as NativeScanItemSelFragment
                // The tag lookup stops a second tap from stacking another picker while one is
                // still attached to the child fragment manager. A null line item does nothing.
                if (lineItem != null &&
                    fragment.childFragmentManager.findFragmentByTag("item_unit_conversions_fragment") == null) {
                    val args = bundleOf(
                        "unit_conversion_id" to (lineItem.unit_conversion_id ?: ""),
                        "unit_id" to lineItem.base_unit_id,
                        "unit_group_id" to lineItem.unit_group_id,
                        "cart_line_item_id" to lineItem.cartLineId
                    )
                    ItemUnitConversionsFragment().apply { arguments = args }
                        .show(fragment.childFragmentManager, "item_unit_conversions_fragment")
                }
            }

            else -> {
                val fragment = target as SubscriptionFragment
                val licenseDetails = argument as LicenseDetails
                val platform = licenseDetails.platform
                val planCode = licenseDetails.planCode
                // The platform is compared exactly against two literals, so any other value,
                // including a different letter case, takes the last branch.
                when {
                    platform.equals("PLAYSTORE") -> try {
                        // The format string is filled with the app's package name and then the
                        // plan code, in that order.
                        val url = fragment.getString(R.string.playstore_subscription_url, fragment.mActivity.packageName, planCode)
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        Toast.makeText(fragment.mActivity, fragment.getString(R.string.open_playstore_error_msg), Toast.LENGTH_SHORT).show()
                    }
                    platform.equals("APPSTORE") -> try {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.appstore_subscription_url))))
                    } catch (e: Exception) {
                        Toast.makeText(fragment.mActivity, fragment.getString(R.string.open_appstore_error_msg), Toast.LENGTH_SHORT).show()
                    }
                    else -> try {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.zoho_store_subscription_url))))
                    } catch (e: Exception) {
                        Toast.makeText(fragment.mActivity, fragment.getString(R.string.no_market_expception), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
