package listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * Clicks of the item form; [kind] picks the action on [target] (the form):
 * 12: a picker field was tapped: the keyboard goes away so the picker isn't covered, and the unit
 *     field opens the unit picker;
 * 14: the item code's scan button scans a code into the item code field.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = target as ItemCreateFragment
        when (kind) {
            12 -> {
                val focused = fragment.mActivity.currentFocus
                if (focused != null) {
                    val inputMethodManager = fragment.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(focused.windowToken, 0)
                    focused.clearFocus()
                }
                if (v != null && v == fragment.getBasicDetailsBinding()?.unitSpinner) {
                    fragment.openUnitSelector()
                }
            }
            14 -> {
                fragment.initBarcodeScanner()
                fragment.setBarcodeValue("item_code_scan")
            }
        }
    }
}
