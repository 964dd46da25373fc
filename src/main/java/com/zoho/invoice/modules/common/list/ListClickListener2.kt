/*
 * Shows `text` on click, either as a toast from a ListFragment (kind 0) or as a tooltip balloon
 * from an InviteUserFragment (any other kind); `target` is cast accordingly.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.util.InvoiceUtil

class ListClickListener2 : View.OnClickListener {
    val target: BaseFragment?
    val text: String?
    val kind: Int

    // 0 = toast shown from a ListFragment
    // 1 = tooltip balloon shown from an InviteUserFragment
    constructor(target: BaseFragment?, text: String?, kind: Int) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    override fun onClick(view: View) {
        when(kind){
            0->{
                val fragment = target as ListFragment
                InvoiceUtil.showToast(fragment.mActivity, text)
            }
            else->{
                val fragment = target as InviteUserFragment
                // The balloon path asserts `text` is non-null and throws on null, while the toast
                // path passes null straight through.
                val balloon =
                    fragment.createBalloon(text!!, 0.75F, R.color.zb_user_tooltip_bg,
                        R.color.white, 3000L
                    )
                // Showing is posted to the view's queue, so it runs after the current click
                // handling, with the view still as the anchor.
                view.post { balloon.showAlignBottom(view) }

            }
        }
    }
}
