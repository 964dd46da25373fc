/*
 * Clickable text span that expands the card title and sets the card subtitle text, drawn without
 * an underline.
 */
package app.ui.listeners

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.databinding.CardItemBinding
import com.zoho.erp.retail.R
import com.zoho.invoice.util.FabAnimationUtil

class ReturnLinkSpan(val link: CardItemBinding?, val fragment: CreateCreditNoteFragment): ClickableSpan() {
    override fun onClick(textView: View) {
        link?.titleText.run { FabAnimationUtil.expand(this) }
        link?.subtitleText?.text = fragment.getString(R.string.zb_create_sales_return_for_shipped_items)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        // Runs after super, which sets the link color and underline, so the color stays and only
        // the underline is removed.
        textPaint.isUnderlineText = false
    }

}
