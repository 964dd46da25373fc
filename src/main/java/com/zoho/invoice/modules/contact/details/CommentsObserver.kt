/*
 * Prepends each newly posted comment to the presenter's contact comments. A value that is not
 * CommentDetails, or a missing contact or comment list, changes nothing.
 */
package com.zoho.invoice.modules.contact.details

import androidx.lifecycle.Observer
import com.zoho.finance.model.comments.CommentDetails

class CommentsObserver(val fragment: ContactDetailsFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val entry = value as? CommentDetails
        if (entry != null) {
            val details = fragment.mContactDetailsPresenter.contactDetails
            details?.comments?.add(0, entry)
        }
    }
}
