package images

import android.view.View
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * The add-image button of the item form opens the picker of its attachments section, which takes
 * images only for items. The kind value picks the screen; 19 is the item form.
 */
class AddImageClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            19 -> (target as ItemCreateFragment).attachmentsFragment?.openFilePicker()
        }
    }
}
