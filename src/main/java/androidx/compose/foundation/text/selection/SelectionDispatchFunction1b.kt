/*
 * Adapts captured objects to a one-argument callback chosen by a. Branch 5 sets up a circular user
 * photo request whose address is built from the context and the user's zuID. Branch 6 points a
 * Coil request builder at a receipt image. Every other value of a, not only one reserved value,
 * falls through to a database insert of spinner values. Because of that, a wrong a ends in a
 * ClassCastException on b rather than a missing-branch error.
 */
package androidx.compose.foundation.text.selection

import android.content.Context
import androidx.sqlite.SQLiteConnection
import coil.request.ImageRequest
import com.zoho.erp.retail.R
import com.zoho.finance.imageLoader.ImageLoadRequest
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.model.email.User
import com.zoho.invoice.ui.ExpenseDetailsFragment
import app.dao.CommonSpinnerValueDaoImpl

/** One-argument lambda whose body is chosen by [a]; [b] and [c] are the captured values. */
class d1(val a: Int, val b: Any?, val c: Any?) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (a) {
            5 -> {
                // b and c are read as fixed at construction, and only the request comes from the
                // caller.
                val user = b as User
                val context = c as Context
                val request = p1 as ImageLoadRequest
                request.crossfade = true
                request.url = DensityUtils.photoUrl(context, user.zuID)
                request.placeholder = R.drawable.ic_zb_user_thumbnail
                request.isCircular = true
                return Unit
            }
            6 -> {
                val fragment = b as ExpenseDetailsFragment
                val imageUri = c as String
                // The block CoilUtil.loadImage runs on its request builder.
                val request = p1 as ImageRequest.Builder
                request.data(imageUri)
                request.crossfade(true)
                // Loaded or failed, the receipt preview leaves its loading state.
                request.listener(
                    onSuccess = { _, _ -> fragment.updateAttachmentPreview(false) },
                    onError = { _, _ -> fragment.updateAttachmentPreview(false) }
                )
                // This branch returns null, while the others return Unit.
                return null
            }
            else -> {
                val dao = b as CommonSpinnerValueDaoImpl
                val items = c as ArrayList<spinner.CommonSpinnerValue>
                val connection = p1 as SQLiteConnection
                // The whole list goes through the DAO's insert adapter in one call on the
                // connection the caller passes in. An empty list still makes that call.
                dao.__insertAdapterOfCommonSpinnerValue.insert(connection, items)
                return Unit
            }
        }
    }
}
