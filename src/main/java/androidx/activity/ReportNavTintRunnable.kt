/*
 * Runs one of two UI setup steps on target: opcode 1 attaches a GSTIN text watcher to a contact
 * form, and any other opcode tints the navigation drop-down icons. A target of the wrong type
 * throws ClassCastException.
 */
package androidx.activity

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.create.contact.GstinTextWatcher
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity

/**
 * Runs one of several actions on [target], chosen by [opcode].
 */
class ReportNavTintRunnable(
    val target: Any,
    val opcode: Int
) : Runnable {
  override fun run() {
    // Any opcode except 1, such as 0 or 5, takes the else branch.
    when (this.opcode) {
      1 -> {
        val fragment = this.target as ContactCreateFragment
        val binding = fragment.contactBindings
        // With null bindings, no watcher is attached.
        if (binding != null) {
          binding.gstinEditText.addTextChangedListener(GstinTextWatcher(fragment))
        }
      }
      else -> {
        val activity = this.target as MainNavigationActivity
        val navColor = ContextCompat.getColorStateList(activity, R.color.zp_nav_icon_tint)
        for (view in MainNavigationActivity.findGroupDropDowns(activity.mNavigationViewBinding.root)) {
          // Views that are not ImageViews keep their tint.
          if (view is ImageView) {
            view.imageTintList = navColor
          }
        }
      }
    }
  }
}
