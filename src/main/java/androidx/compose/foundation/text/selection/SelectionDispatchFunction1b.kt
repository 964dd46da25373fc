package androidx.compose.foundation.text.selection

import android.content.Context
import androidx.arch.core.util.Function
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.sqlite.SQLiteConnection
import coil.request.ImageRequest
import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod
import com.stripe.android.paymentsheet.verticalmode.NewPaymentMethodVerticalLayoutUIKt
import com.stripe.android.uicore.text.HtmlKt
import com.stripe.core.bbpos.hardware.DefaultReaderInfoFetcher
import com.zoho.erp.retail.R
import com.zoho.finance.imageLoader.ImageLoadRequest
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.model.email.User
import com.zoho.invoice.ui.ExpenseDetailsFragment
import app.dao.CommonSpinnerValueDaoImpl
import kotlinx.coroutines.Deferred

/** One-argument lambda whose body is chosen by [a]; [b] and [c] are the captured values. */
class d1(val a: Int, val b: Any?, val c: Any?) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Values of a from 0 to 6 have their own branches. Any other value, including negatives,
        // goes to the DAO insert branch.
        when (a) {
            0 -> return SelectionManager_androidKt.b(b as Density, c as MutableState<Any?>, p1 as DpSize)
            1 -> return Transformations.b(b as MediatorLiveData<Any?>, c as Function<Any?, Any?>, p1)
            2 -> return NewPaymentMethodVerticalLayoutUIKt.c(
                b as Function2<Any?, Any?, Any?>, c as DisplayablePaymentMethod,
                p1 as LayoutCoordinates
            )
            3 -> return HtmlKt.h(b as Function1<Any?, Any?>, c as AnnotatedString, p1 as Int)
            // p1 may be null here; the cast is to a nullable Throwable.
            4 -> return DefaultReaderInfoFetcher.a(b as DefaultReaderInfoFetcher, c as Deferred<Any?>, p1 as Throwable?)
            5 -> {
                val user = b as User
                val context = c as Context
                val request = p1 as ImageLoadRequest
                request.crossfade = true
                // The URL is built from the context and the user's zuID, so every user of this
                // lambda gets a request set up the same way.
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
                // This branch returns null, while branch 5 and the insert branch return Unit.
                return null
            }
            else -> {
                val dao = b as CommonSpinnerValueDaoImpl
                val items = c as ArrayList<Any?>
                val connection = p1 as SQLiteConnection
                // The whole captured list is written through the given connection in one insert
                // call.
                dao.insertAdapter.insert(connection, items)
                return Unit
            }
        }
    }
}
