package app.ui.dialogs

import android.view.View
import com.zoho.invoice.util.IntentHelper

/**
 * Click on a help resource card of the help screen: opens the help document whose address the
 * card holds as its tag. A card without one does nothing.
 */
class HelpCardClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val url = view.tag as? String ?: return
        IntentHelper.openUrl(view.context, url)
    }
}
