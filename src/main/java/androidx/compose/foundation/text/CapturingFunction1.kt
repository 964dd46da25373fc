/*
 * Works as a one-argument function over two captured values with three actions picked by symbolId.
 * Id 2 ties a lifecycle observer to a DisposableEffect. Id 3 updates one comment row through a
 * given SQLite connection. Any other id sets up an image load request for an item's picture. The
 * captured values and p0 are cast per branch, so they must fit the id.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.DispatchingFunction1
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.sqlite.SQLiteConnection
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.imageLoader.ImageLoadRequest
import com.zoho.finance.module.custommodule.creation.ui.LifecycleStopObserver
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.finance.module.custommodule.details.commentrepo.CommentDetailsDaoImpl
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/** A [Function1] over two captured values; the action is selected by [symbolId]. */
class CapturingFunction1(val symbolId: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (symbolId) {
        2 -> {
            val lifecycleOwner = first as LifecycleOwner
            val customFieldCreationViewModel = second as CustomFieldCreationViewModel
            p0 as DisposableEffectScope
            val lifecycleStopObserver = LifecycleStopObserver(customFieldCreationViewModel)
            // The observer is added when the effect starts. onDispose removes this same instance,
            // so it does not outlive the effect. The DisposableEffectResult from onDispose is what
            // this branch returns.
            lifecycleOwner.lifecycle.addObserver(lifecycleStopObserver)
            p0.onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleStopObserver) }
        }
        3 -> {
            val commentDetailsDaoImpl = first as CommentDetailsDaoImpl
            val commentDetails = second as CommentDetails
            val sQLiteConnection2 = p0 as SQLiteConnection
            // The update adapter writes commentDetails on the caller's connection. Opening the
            // connection and any transaction around the write is left to the caller.
            commentDetailsDaoImpl.__updateAdapterOfCommentDetails.handle(sQLiteConnection2, commentDetails)
            Unit
        }
        else -> {
            val itemCreateFragment = first as ItemCreateFragment
            val str2 = second as String
            val imageLoadRequest = p0 as ImageLoadRequest
            // The request is enabled and given its url before its callback is set.
            imageLoadRequest.enabled = true
            imageLoadRequest.url = DensityUtils.buildImageData(itemCreateFragment.mActivity, str2, "")
            // The load callback is a DispatchingFunction1 with id 14, bound to the same fragment.
            imageLoadRequest.callback = DispatchingFunction1(itemCreateFragment, 14)
            Unit
        }
    }
}
