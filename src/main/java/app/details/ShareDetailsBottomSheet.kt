/*
 * Bottom sheet that renders transaction details and share icons with Compose, reading both from
 * its arguments, and notifies a listener when it is dismissed.
 */
package app.details

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.constants.AppConstants
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.transactions.common.details.ScreenshotShareListener

class ShareDetailsBottomSheet : BaseBottomSheetFragment() {

    @JvmField var listener: ScreenshotShareListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments or values of the wrong type give null for the details or the list
        // instead of throwing.
        val details = (arguments?.getSerializable(AppConstants.detailsKey)) as? Details
        val shareIconDetailsList = (arguments?.getSerializable("shareIconDetailsList") as? ArrayList<*>)

        return ComposeView(mActivity).apply {
            setContent { DetailsContent(details, this@ShareDetailsBottomSheet, shareIconDetailsList) }
        }

    }

    override fun getTheme(): Int = R.style.Grey_Theme_For_Bottom_Sheet_Transparent

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener hears of the dismissal only after the base class has handled it, and only
        // if a listener was set.
        listener?.onDismiss()
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean = false
}
