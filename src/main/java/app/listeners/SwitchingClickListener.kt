package app.listeners

import android.view.View

import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.util.DensityUtils

/**
 * Click listener of the privacy settings screen; [kind] picks the row. Kind 9 is the
 * acknowledgment row: like the terms row, the delegate is told an outside page starts (so coming
 * back does not ask for the app lock) and the acknowledgment page opens in the browser. The page
 * path takes the privacy and terms pages' form, as the code names none.
 */
class SwitchingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            9 -> {
                val activity = target as PrivacySettingsActivity
                activity.onTermsLinkClick()
                DensityUtils.openUrl(activity, "https://www.company.example/acknowledgment.html")
            }
            else -> error("SwitchingClickListener has no body for kind $kind")
        }
    }
}
