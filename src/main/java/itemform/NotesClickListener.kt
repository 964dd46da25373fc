package itemform

import android.os.Bundle
import android.view.View
import app.constants.AppConstants
import com.zoho.erp.retail.R
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * The add button of the item form's revenue recognition row opens the recognition rule picker, with
 * the item's current rule preselected. The picked name comes back through the form's
 * "common_spinner_bottomsheet" result as a "revenue_recognition_rules" value. The kind value picks
 * the row; 1 is the recognition rule.
 */
class NotesClickListener(private val fragment: ItemCreateFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> with(fragment) {
                // A rule without a name is listed as an empty entry so positions match the rules.
                val ruleNames = ArrayList<String>()
                presenter.getRevenueRecognitionRules()?.forEach { ruleNames.add(it.name ?: "") }
                val sheet = CommonSpinnerBottomSheet(null)
                sheet.arguments = Bundle().apply {
                    putString("title", getString(R.string.zb_recognition_rules))
                    putString("entity", "revenue_recognition_rules")
                    putString("selectedFilter", presenter.itemDetails?.revenue_recognition_rule_name)
                    putStringArrayList(AppConstants.dataKey, ruleNames)
                }
                sheet.show(parentFragmentManager, "common_spinner_bottomsheet")
            }
        }
    }
}
