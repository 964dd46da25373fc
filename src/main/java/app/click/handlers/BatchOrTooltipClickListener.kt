/*
 * Runs one of two click actions, chosen by an integer kind, and casts both untyped operands only
 * when the click happens. Kind 0 opens a dialog with details for one batch, using the adapter
 * state's child fragment manager. Every other kind hides the tax category tooltip and saves a
 * preference flag recording that it was closed.
 */
package app.click.handlers

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.util.ModuleDetailsHelper
import util.NavigationUtil

class BatchOrTooltipClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                @Suppress("DEPRECATION")
                val currentBatch = first as BatchDetails?
                val adapter = second as GalleLiaAdapter
                currentBatch?.let { batchDetails ->
                    if (adapter.state.childFragmentManager.findFragmentByTag("batch_information_fragment")?.isVisible != true) {
                        val bundle = Bundle().apply {
                            putSerializable("batch_details", batchDetails)
                        }
                        // NavigationUtil is tried first and ModuleDetailsHelper is the fallback; a
                        // result that is not a DialogFragment is never shown.
                        val fragment = NavigationUtil.createModuleFragment(bundle, "batches") ?: ModuleDetailsHelper.createDetailsFragment(bundle, "batches")
                        (fragment as? DialogFragment)?.show(adapter.state.childFragmentManager, "batch_information_fragment")
                    }
                }
            }

            else -> {
                val clTooltip = first as ConstraintLayout
                val itemsFragment = second as ItemCreateFragment
                clTooltip.visibility = View.GONE
                itemsFragment.presenter.mSharedPreference.putPreferenceValue("is_tax_category_tooltip_closed", true)
            }
        }
    }
}
