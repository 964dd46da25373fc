package actions

import android.view.View
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * A tap on the item form's primary image opens that image (the first document), downloading it
 * first when it is not on the device, as a tap on an attachment does. The kind value picks the
 * screen; 6 is the item form.
 */
class ImageClickAction(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> with(target as ItemCreateFragment) {
                presenter.itemDetails?.documents?.firstOrNull()?.let { onAttachmentUpdated(it, 0) }
            }
        }
    }
}
