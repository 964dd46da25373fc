package androidx.compose.animation.core

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import attachments.AttachmentPreviewer
import badgeanchor.BadgeAnchorRunnable
import com.google.android.material.badge.a_2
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
                // Opens the file using the previewer's own context and file type.
                AttachmentUtils.openAttachment(attachmentPreviewer.context, attachmentPreviewer.filePath, attachmentPreviewer.fileType)
                Unit
            }
            7 -> {
                val homeFragment = b as HomeFragment
                // A null map or a missing key gives a count of 0. A value of another type makes
                // the `as Int?` cast throw.
                val map = p1 as HashMap<*, *>?
                val count = map?.get("notifications_count") as Int? ?: 0
                val binding = homeFragment.binding
                // While the fragment has no binding, nothing is shown and the call still returns
                // Unit.
                if (binding != null) {
                    val toolbar = binding.toolbarLayout.toolbar
                    // A new badge is built on each call.
                    val badgeDrawable = a_2(homeFragment.mActivity, null)
                    // Negative counts clamp to 0, e.g. -2 gives 0.
                    val max = Math.max(0, count)
                    val badgeState = badgeDrawable.e
                    val current = badgeState.b
                    val overriding = badgeState.a
                    // Both badgeState.a and badgeState.b receive the value. The refresh calls run
                    // only when badgeState.b.k actually changes.
                    if (current.k != max) {
                        overriding.k = max
                        current.k = max
                        if (!badgeState.a()) {
                            badgeDrawable.c.e = true
                            badgeDrawable.i()
                            badgeDrawable.k()
                            badgeDrawable.invalidateSelf()
                        }
                    }
                    val color = ContextCompat.getColor(homeFragment.mActivity, R.color.zb_notification_color)
                    // Each setting below is written to both badgeState.a and badgeState.b so the
                    // two stay in step.
                    badgeState.a.b = color
                    badgeState.b.b = color
                    val colorList = ColorStateList.valueOf(badgeState.b.b)
                    val shapeDrawable = badgeDrawable.b
                    // This is a reference comparison, not equality, so any other ColorStateList
                    // instance triggers a repaint.
                    if (shapeDrawable.drawableState.fillColor !== colorList) {
                        shapeDrawable.setFillColor(colorList)
                        badgeDrawable.invalidateSelf()
                    }
                    // The badge shows only for a positive count. Zero hides it even though the
                    // count is still stored.
                    val visible = count > 0
                    badgeState.a.t = visible
                    badgeState.b.t = visible
                    badgeDrawable.setVisible(badgeState.b.t, false)
                    badgeState.a.x = 10
                    badgeState.b.x = 10
                    badgeDrawable.k()
                    badgeState.a.z = 10
                    badgeState.b.z = 10
                    badgeDrawable.k()
                    overriding.w = 30
                    badgeState.b.w = 30
                    badgeDrawable.k()
                    overriding.y = 30
                    badgeState.b.y = 30
                    badgeDrawable.k()
                    // View.post queues the runnable on the toolbar's message queue, so it runs
                    // after this call returns.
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
