package androidx.compose.foundation.gestures

import address.review.AddressReviewAction
import com.google.android.gms.location.LocationServices
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

/**
 * No-argument action shared by several screens; [kind] picks what runs on [target]. It is also
 * the callback an e-invoice push confirmation runs when its send button is pressed.
 */
class f(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The mileage screen's location client, built for the activity on first use.
        8 -> LocationServices.getFusedLocationProviderClient(target as ZFMileageGPS)
        // Leaving the verified-address review returns the address sheet to its list.
        14 -> (target as ContactAddressBS).viewModel.dispatch(AddressReviewAction.CancelAddressReview)
        // The details screen's e-invoice push confirmation: send pressed, push allowed.
        15 -> (target as DetailsFragment).mPresenter.pushToIRP(true)
        else -> Unit
    }
}
