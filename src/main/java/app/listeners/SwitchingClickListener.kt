package app.listeners

import android.view.View
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.util.IntentHelper

/**
 * Click listener of the privacy settings rows, one class for several rows; [kind] picks the row.
 * Kind 9 is the acknowledgments row: it opens the third-party acknowledgments page of the
 * configured domain, the way the privacy policy row builds its page address.
 */
class SwitchingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            9 -> {
                val activity = target as PrivacySettingsActivity
                // told first, so coming back from the browser does not ask for the app lock
                activity.onTermsLinkClick()
                val domain = DensityUtils.getDomain()
                val url = if (domain.isNullOrEmpty()) "https://www.company.example/acknowledgements.html"
                else "https://www.$domain/acknowledgements.html"
                IntentHelper.openUrl(activity, url)
            }
        }
    }
}
