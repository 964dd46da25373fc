/*
 * Runs one of several unrelated callbacks chosen by the tag `a`, which is fixed at construction,
 * casting the captured `b` and the argument `p1` to the types that branch needs; an unknown tag
 * throws NoWhenBranchMatchedException. The largest branch takes picked URIs, copies each into
 * local storage through AttachmentUtils and passes the resulting AttachmentDetails to the
 * AttachmentsState. It never copies more files than there are free slots. Other branches add to a
 * view model's `apiNames`, clear focus, map tax treatments to spinner entries, end preview
 * loading, or match a currency against the stored one.
 */
package androidx.compose.foundation.lazy.grid

import android.net.Uri
import android.text.TextUtils
import androidx.compose.ui.focus.FocusManager
import com.finance.attachments.ui.AttachmentEvent
import com.finance.attachments.ui.AttachmentsState
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.finance.util.AttachmentUtils
import com.zoho.finance.util.DialogUtils
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import entity.TaxTreatment
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationState
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.AppUtils

class i(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (a) {
        2 -> {
            val state = b as AttachmentsState
            @Suppress("UNCHECKED_CAST")
            val uris = p1 as List<Uri>
            // The state is set to ready before any copying, so it changes even when the list is
            // empty.
            state.uploadState.value = AttachmentEvent.AttachmentsReadyState
            val entityId = state.entityId
            val allowMultiple = state.allowMultiple
            val maxAttachmentCount = state.maxCount
            val ctx = state.context
            val detailsList = ArrayList<AttachmentDetails>()

            if (uris.size > 1) {
                val urisCount = uris.size
                // Free slots are maxCount minus the items already held. For example, with maxCount
                // 5, 3 held and 4 URIs picked, maxImages is 2, so only the first two are copied.
                // If the held items reach maxCount, the value is zero or negative and the loop
                // does nothing.
                val maxImagesCount = maxAttachmentCount - state.items.size
                val maxImages = if (maxImagesCount > urisCount) urisCount else maxImagesCount
                for (i in 0 until maxImages) {
                    val uri = uris[i]
                    val mimeIsImage = AttachmentUtils.isImageMime(ctx, uri)
                    val pathPair = AttachmentUtils.copyToLocalStorage(entityId, mimeIsImage, ctx, uri = uri)
                    val finalImageUri = pathPair.first
                    val localPath = pathPair.second
                    // A copy counts only if it gives a non-null URI and a non-empty path. Other
                    // copies are dropped without notice.
                    if (localPath?.isEmpty() == false && finalImageUri != null) {
                        detailsList.addAll(state.buildOutput(finalImageUri, localPath!!))
                    }
                }

                // If multiple selection is allowed and exactly one copy succeeded, that file takes
                // the single-file route: gallery save, then handleSelection. Every other outcome,
                // including an empty list, goes to onFilesPicked.
                if (allowMultiple && detailsList.size == 1) {
                    val attFilePath = detailsList[0].fileLocalPath
                    val attFileUri = detailsList[0].uri!!
                    state.saveImageToGallery(attFilePath, attFileUri)
                    if (!TextUtils.isEmpty(attFilePath)) {
                        state.handleSelection(detailsList, attFilePath!!, Uri.parse(attFileUri))
                    } else {
                        androidx.compose.animation.k.f(ctx, R.string.attachment_unabletoget, ctx, 0)
                    }
                } else {
                    state.onFilesPicked(detailsList)
                }

                // In the example above, 4 > 2, so a dialog shows the maximum of 5.
                if (urisCount > maxImages) {
                    val msg = ctx.getString(R.string.zf_attach_maximum, maxAttachmentCount)
                    DialogUtils.createAlertDialog(ctx, msg).show()
                }
            } else if (uris.size == 1) {
                val uri = uris[0]
                val mimeIsImage = AttachmentUtils.isImageMime(ctx, uri)
                val pathPair = AttachmentUtils.copyToLocalStorage(entityId, mimeIsImage, ctx, uri = uri)
                val finalImageUri = pathPair.first
                val localPath = pathPair.second
                // In this branch the copy result is not filtered before the gallery save; the
                // empty-path check comes after it.
                state.saveImageToGallery(localPath, finalImageUri.toString())
                if (!TextUtils.isEmpty(localPath)) {
                    // In multiple mode handleSelection gets null instead of a list. In single mode
                    // the file is added only if the copied URI is non-null.
                    if (allowMultiple) {
                        state.handleSelection(null, localPath!!, finalImageUri)
                    } else if (finalImageUri != null) {
                        state.addFile(finalImageUri, false, localPath)
                    }
                }
            } else {
                androidx.compose.animation.k.f(ctx, R.string.attachment_unabletoget, ctx, 0)
            }
            Unit
        }
        4 -> {
            val vm = b as CustomFieldCreationViewModel
            val s = p1 as String
            // This compare-and-set loop retries until nothing else changed apiNames between the
            // read and the write, so concurrent additions are not lost.
            while (true) {
                val cur = vm.apiNames.value
                if (vm.apiNames.compareAndSet(cur, cur + s)) break
            }
            Unit
        }
        5 -> (b as FocusManager).clearFocus()
        6 -> {
            val vm = b as ExpenseSpinnerViewModel
            @Suppress("UNCHECKED_CAST")
            val list = p1 as List<TaxTreatment>
            // Null fields become empty strings, so each TaxTreatment yields exactly one entry, in
            // the same order.
            val mappedList: MutableList<SpinnerListItem> = ArrayList(list.size)
            for (item in list) {
                mappedList.add(
                    SpinnerListItem.Entry(
                        id = item.value ?: "",
                        nameFormatted = item.valueFormatted ?: "",
                    )
                )
            }
            vm.updateItems(mappedList)
            Unit
        }
        7 -> {
            val vm = b as TemplateCustomisationViewModel
            vm.uiState.value = vm.uiState.value.copy(isPreviewLoading = false)
            Unit
        }
        8 -> {
            // Returns a Boolean that is true when the item's currency_id equals the id in the
            // presenter's shared preferences.
            val it = b as BaseTransactionsFragment
            // p1 is the Currency item passed to the predicate
            AppUtils.getCurrencyId(it.presenter.mSharedPreference) == (p1 as Currency).currency_id
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
