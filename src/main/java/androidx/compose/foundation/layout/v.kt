/*
 * Groups three unrelated one-argument callbacks in one Function1 object. The constructor's id
 * picks the branch, and target is cast to the object that branch acts on. Id 3 fills in an image
 * load request for the organization logo, id 4 sends a bitmap to the connected printer, and any
 * other id handles a printer connection Result on a bottom sheet fragment.
 */
package androidx.compose.foundation.layout

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import androidx.compose.foundation.text.contextmenu.modifier.SwitchingUnaryLambda
import com.zoho.erp.retail.R
import com.zoho.finance.imageLoader.ImageLoadRequest
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.util.APIUtil
import customModule.RetailCMFragment
import domain.usecases.PrintImage
import ui.bottomsheet.PrinterFailureBottomSheetFragment
import unnamed.PrintResultFunction
import unnamed.PrinterManger

public class v(
    public val target: Any?,
    public val id: Int,
) : Function1<Any?, Any?> {

    @kotlin.Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (this.id) {
            3 -> {
                val fragment = target as OrganizationProfileFragment
                val imageLoadRequest = p1 as ImageLoadRequest
                imageLoadRequest.enabled = true
                imageLoadRequest.url = APIUtil.getInvoiceLogoUrl()
                // The callback is w with id 10, which ignores its argument and calls
                // updateLogoView(false, false) on this same fragment.
                imageLoadRequest.callback = w(fragment, 10)
                Unit
            }

            4 -> {
                val target = target as RetailCMFragment
                val p1 = p1 as Bitmap

                val mActivity = target.mActivity
                val switchingUnaryLambda = SwitchingUnaryLambda(target, 14)
                // The printer is read once into a local, so the null check and the print call see
                // the same instance; with no connected printer, the bitmap is dropped and no
                // result callback is made.
                val printer = PrinterManger.connectedPrinter
                if (printer != null) {
                    PrintImage(printer.printManager)(
                        p1,
                        onResult = PrintResultFunction(mActivity, p1, 0, switchingUnaryLambda),
                    )
                }
                Unit
            }

            else -> {
                val fragment = target as PrinterFailureBottomSheetFragment
                val p1 = p1 as Result<*>
                // A Result is either a success or a failure, so only one of this block and the
                // exceptionOrNull block below acts on a given call.
                p1.isSuccess.let { isSuccess ->
                    if (isSuccess) {
                        fragment.setLoading(false)
                        val result = Bundle().apply { putBoolean("check_connection_status", true) }
                        fragment.parentFragmentManager.setFragmentResult("failure_bottom_sheet_result", result)
                        fragment.dismissWithCallback()
                        Toast.makeText(
                            fragment.mActivity,
                            fragment.mActivity.getString(R.string.printer_connection_successful),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                p1.exceptionOrNull()?.let {
                    fragment.setLoading(false)
                    val message = fragment.mActivity.getString(R.string.connection_failed)
                    val dialog = p2_2.d(
                        fragment.mActivity,
                        message ?: ""
                    )
                    a_2.f(dialog, DialogInterface.BUTTON_POSITIVE, fragment.mActivity.getString(R.string.zohoinvoice_android_common_ok))
                    try {
                        // If the window token is no longer valid, the BadTokenException is
                        // swallowed, so the sheet is still dismissed on the next line.
                        dialog.show()
                    } catch (_: WindowManager.BadTokenException) {
                    }
                    fragment.dismissWithCallback()
                }
                Unit
            }
        }
    }
}
