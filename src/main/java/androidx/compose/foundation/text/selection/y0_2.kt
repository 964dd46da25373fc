package androidx.compose.foundation.text.selection

import com.zoho.modules.settings.senderEmailPreference.ui.Senders

/**
 * A sender e-mail domain header's selection: tapping the header hands on a sender standing for the
 * domain (its address is "@domain"), so the receiver reads the domain after the '@' as it does for a
 * sender row.
 */
class y0_2(@JvmField val onHeaderClicked: (Senders?) -> Unit) : (String?) -> Unit {
    override fun invoke(domainName: String?) {
        onHeaderClicked(Senders(email = "@" + domainName.orEmpty()))
    }
}
