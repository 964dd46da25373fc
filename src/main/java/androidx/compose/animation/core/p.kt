/*
 * Runs one of four UI actions against a captured object, chosen by a fixed selector. The actions
 * are opening an attachment, drawing a notification-count badge on the home toolbar, selecting an
 * organisation contact as sender, or finishing the retail home screen's activity. The captured
 * object must match the cast in its branch. Any selector other than 6, 7 or 8 takes the finishing
 * branch, and every branch returns Unit.
 */
package androidx.compose.animation.core

import androidx.core.content.ContextCompat
import attachments.AttachmentPreviewer
import badgeanchor.BadgeAnchorRunnable
import com.google.android.material.badge.BadgeDrawable
import com.zoho.erp.retail.R
import com.zoho.finance.util.AttachmentUtils
import com.zoho.invoice.modules.home.presentation.HomeFragment
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import common.ui.RetailHomeFragment

/** Shared single-argument lambda with one captured value; [a] selects which body runs. */
class p(obj: Any?, i: Int) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = obj

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            6 -> {
                val attachmentPreviewer = b as AttachmentPreviewer
                // Ignores the argument, because all file details come from the captured previewer.
                AttachmentUtils.openAttachment(attachmentPreviewer.context, attachmentPreviewer.filePath, attachmentPreviewer.fileType)
                Unit
            }
            7 -> {
                val homeFragment = b as HomeFragment
                val map = p1 as HashMap<*, *>?
                val count = map?.get("notifications_count") as Int? ?: 0
                val binding = homeFragment.binding
                // When the binding is null, no badge is drawn.
                if (binding != null) {
                    val toolbar = binding.toolbarLayout.toolbar
                    val badgeDrawable = BadgeDrawable.create(homeFragment.mActivity)
                    // Negative counts clamp to 0, and the badge shows only for a positive count: 5
                    // shows "5", while 0 or -2 leave it hidden. A null map or a missing key gives
                    // 0, but a value that is not an Int makes the cast above throw.
                    badgeDrawable.number = Math.max(0, count)
                    badgeDrawable.backgroundColor = ContextCompat.getColor(homeFragment.mActivity, R.color.zb_notification_color)
                    badgeDrawable.setVisible(count > 0)
                    // 10 down and 30 in, with or without a number shown.
                    badgeDrawable.verticalOffset = 10
                    badgeDrawable.horizontalOffset = 30
                    // Anchoring is posted to the toolbar's message queue, so it runs later on the
                    // UI thread rather than during this call.
                    toolbar.post(BadgeAnchorRunnable(toolbar, badgeDrawable))
                }
                Unit
            }
            8 -> {
                (b as SenderEmailPreferenceViewModel).selectOrgContact(p1 as String)
                Unit
            }
            else -> {
                (b as RetailHomeFragment).mActivity.finish()
                Unit
            }
        }
    }
}
