package handlers

import android.view.View
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * The remove button of the item form's revenue recognition row drops the item's recognition rule;
 * the deferred revenue account stays. The kind value picks the screen; 13 is the item form.
 */
class RemoveClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            13 -> with(target as ItemCreateFragment) {
                presenter.itemDetails?.revenue_recognition_rule_id = null
                presenter.itemDetails?.revenue_recognition_rule_name = null
                binding?.notesBinding?.revenueRecognitionRuleText?.text = ""
            }
        }
    }
}
