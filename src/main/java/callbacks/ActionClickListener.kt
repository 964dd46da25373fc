package callbacks

import android.content.Intent
import android.view.View
import com.zoho.invoice.modules.item.create.common.BaseItemFragment
import com.zoho.invoice.modules.common.create.CreateTransactionActivity

/**
 * Merged click listeners over [target]; [kind] selects the body. Kind 12 is the item form's
 * select-category prompt: it opens the category picker, whose choice comes back to categoryLauncher.
 */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            12 -> {
                val fragment = target as BaseItemFragment
                val intent = Intent(fragment.mActivity, CreateTransactionActivity::class.java)
                intent.putExtra("entity", "category")
                intent.putExtra("source", "select_category")
                fragment.categoryLauncher.launch(intent)
            }
        }
    }
}
