package playstore

import android.content.Context

/**
 * A link to the publisher's apps on the Play Store, opened from [context] when clicked (the
 * click is app.listeners.ClickActionListener's kind 15).
 */
class PlayStoreLink(val context: Context)
