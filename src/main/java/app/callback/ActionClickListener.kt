/*
 * Routes a click to one of fourteen branches chosen by the integer code, casting the stored target
 * to the type that branch expects and calling into it. Codes 0 to 12 each map to a fixed screen or
 * action, and any other code is treated as a search-filter layout. A target that does not match
 * its code fails with ClassCastException only when the click happens, not when the listener is
 * built. Codes 11 and 12 hand off to two private helpers that show a toast and a dialog.
 */
package app.callback

import android.content.DialogInterface
import app.dialog.ButtonClickListener
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.gallelia.GalleLiaFragment
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.list.TransactionBottomSheet
import com.zoho.invoice.modules.payment.details.PaymentSubDetailsFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.ui.EwayBillsSettingsActivity
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.modules.listFilters.kotlin.ListFilterSearchLayout
import app.payment.RecordPaymentFragment
import ui.listeners.SearchFragment
import app.listeners.TaxSettingsFragment

/** Click listener shared by several screens; [type] selects the handler for [target]. */
class ActionClickListener(val target: Any, val type: Int) : View.OnClickListener {

    /**
     * The suppression covers the cast to a function type in code 3, which can only check that the
     * target is a no-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (type) {
            // Code 0 finishes the whole hosting activity, not just the fragment.
            0 -> (target as ExceptionListFragment).mActivity.finish()
            1 -> TaxSettingsFragment.openFilingStartDatePicker(target as TaxSettingsFragment)
            2 -> (target as SearchFragment).handleAction()
            // Code 3 lets a caller supply any behavior as a lambda instead of a typed target.
            3 -> (target as () -> Unit).invoke()
            4 -> {
                (target as AlertDialog).dismiss()
                TrackingUtils.trackEvent("Cancel_click", "Grow_Plan_Banner")
            }
            5 -> {
                val bottomSheet = target as TransactionBottomSheet
                // A null view throws here. The view's id is used as an index into the sort
                // options.
                val selectedView = view!!
                // An id outside the options list gives null, so the column becomes an empty string
                // unless the current column is also null.
                val sortDetails = bottomSheet.sortOptions?.getOrNull(selectedView.id)
                // Example: if sortColumn is "date" and "date" is tapped again, ascending becomes
                // descending. Any order other than "ascending" becomes "ascending".
                if (sortDetails?.value == bottomSheet.sortColumn) {
                    // Same column tapped again: flip the sort order
                    bottomSheet.sortOrder = if (bottomSheet.sortOrder == "ascending") "descending" else "ascending"
                } else {
                    // Picking a new column keeps the current sort order.
                    bottomSheet.sortColumn = sortDetails?.value ?: ""
                }
                // Runs in both branches, so the sheet applies every change.
                bottomSheet.onSortOptionSelected()
            }
            6 -> {
                val fragment = target as PaymentSubDetailsFragment
                val intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("entity", "retainer_invoices")
                // A null paymentDetails puts a null id into the extra.
                intent.putExtra("entity_id", fragment.paymentDetails?.retainerinvoiceid)
                // Launching through the fragment's launcher sends the activity result back to this
                // fragment.
                fragment.activityLauncher.launch(intent)
            }
            7 -> {
                val fragment = target as OrganizationProfileFragment
                val dateText = fragment.binding?.dateValueText
                DatePickerHelper.showDatePicker(dateText, fragment.mActivity, null, false, null)
                // The helper holds a single shared callback, so the date chosen in the picker is
                // delivered to whichever fragment assigned it last.
                DatePickerHelper.callback = fragment
            }
            8 -> {
                val fragment = target as DetailsFragment
                fragment.mActivity.hideKeyboard()
                fragment.handleConvertAction(true)
            }
            9 -> {
                val fragment = target as OtherDetailsFragment
                val section = fragment.binding?.otherDetailsSection
                // A missing binding passes nulls to the toggle.
                FabAnimationUtil.toggleArrow(section?.fieldsContainer, section?.sectionArrow, fragment.mActivity)
            }
            10 -> {
                val context: Context = target as EwayBillsSettingsActivity
                try {
                    val uri = Uri.parse("https://www.vendor.example/help/e-way-bill/#generate")
                    context.startActivity(
                        Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), context.getString(R.string.choose_browser))
                    )
                } catch (e: ActivityNotFoundException) {
                    // Reached when no activity can handle the view intent.
                    Toast.makeText(context, context.getString(R.string.no_browser), Toast.LENGTH_LONG).show()
                }
            }
            11 -> showScanInProgressToast(target as GalleLiaFragment)
            12 -> showSupplyDescriptionDialog(target as RecordPaymentFragment)
            else -> {
                // Catches every code not listed above, including negative codes.
                val layout = target as ListFilterSearchLayout
                val binding = layout.binding
                // Clearing only non-empty text avoids calling onSearchCleared for a field that is
                // already empty.
                if (!TextUtils.isEmpty(binding.searchInput.text.toString())) {
                    binding.searchInput.setText("")
                    layout.onSearchCleared()
                }
            }
        }
    }


    private fun showScanInProgressToast(fragment: GalleLiaFragment) {
        val mActivity = fragment.mActivity
        val barcodeInprogressMsg = fragment.getString(R.string.zb_barcode_scan_in_progress)
        Toast.makeText(mActivity, barcodeInprogressMsg, Toast.LENGTH_SHORT).show()
    }


    private fun showSupplyDescriptionDialog(fragment: RecordPaymentFragment) {
        val mActivity = fragment.mActivity
        val dialog = AlertDialog.Builder(mActivity).setMessage(mActivity.getString(R.string.description_of_supply_hint)).create()
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
        // The dialog has only an OK button. If the activity window is gone, showing it throws
        // BadTokenException, which is ignored, so the tap does nothing.
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {}
    }
}
