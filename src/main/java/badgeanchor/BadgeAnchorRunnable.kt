package badgeanchor

import androidx.appcompat.widget.Toolbar
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

/**
 * Anchors [badge] on [toolbar]'s notifications action (menu item id 1, as the home toolbar adds
 * it). Posted to the toolbar so it runs once the menu item's view is laid out.
 */
class BadgeAnchorRunnable(
    private val toolbar: Toolbar,
    private val badge: BadgeDrawable,
) : Runnable {

    override fun run() {
        BadgeUtils.attachBadgeDrawable(badge, toolbar, NOTIFICATIONS_ITEM_ID)
    }

    private companion object {
        const val NOTIFICATIONS_ITEM_ID = 1
    }
}
