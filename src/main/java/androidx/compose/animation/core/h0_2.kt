/*
 * Runs one of four callback bodies picked by caseIndex, taking its two captured values from first
 * and second and its single argument from p1. Index 6 hides the keyboard and reports a search,
 * index 7 stores a new query and requests a fetch, index 8 fills a lazy list with a fixed item,
 * one row per address and another fixed item, and any other index builds paged query parameters.
 * Each branch casts first, second and p1 to the types its body needs, so a creator that passes
 * other types for that index gets a ClassCastException on invoke.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ComposableLambdas
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressItemComposable
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ListOrClassLookup
import customfields.CustomFieldInteraction

/** Single-argument lambda whose body is selected by [caseIndex]. */
class h0_2(val caseIndex: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            6 -> {
                val softwareKeyboardController = first as androidx.compose.ui.platform.SoftwareKeyboardController?
                val fieldInteractionHandler = second as kotlin.jvm.functions.Function1<CustomFieldInteraction, Unit>
                // A null controller only skips hiding the keyboard; the search event is still sent
                // after it.
                softwareKeyboardController?.hide()
                fieldInteractionHandler.invoke(CustomFieldInteraction.OnSearchTriggered)
                Unit
            }

            7 -> {
                val internalSearchQuery = first as androidx.compose.runtime.MutableState<String>
                val shouldFetchData = second as androidx.compose.runtime.MutableState<Boolean>
                val newQuery = p1 as String
                // Each change writes the new text and sets the fetch flag to true, even when the
                // text is the same as before.
                internalSearchQuery.value = newQuery
                shouldFetchData.value = true
                Unit
            }

            8 -> {
                val lookupItemState = first as List<Any?>?
                val selectedItemsState = second as androidx.compose.runtime.MutableIntState
                val addressList = p1 as LazyListScope
                // The leading fixed item is added with a null key and a null content type.
                addressList.item(null, null, itemContent(ComposableLambdas.contentLambda))
                // A null lookup list gives zero address rows, but both fixed items are still added
                // around them.
                val addresses = lookupItemState ?: emptyList<Any?>()
                // One row per address, so three addresses give indices 0 to 2 and five list
                // entries in all; the row content also gets the nullable lookup list and the
                // selection state.
                addressList.items(
                    count = addresses.size,
                    key = null,
                    contentType = ListOrClassLookup(addresses, 0),
                    itemContent = itemContent(composableLambdaInstance(2039820996, true, ContactAddressItemComposable(addresses, lookupItemState, selectedItemsState)))
                )
                addressList.item(null, null, itemContent(ComposableLambdas.previewLambda))
                Unit
            }
            else -> {
                val dateFilter = first as String?
                val toDate = second as String?
                val page = p1 as Int
                // Any index other than 6, 7 or 8 lands here, and the parameters start from the
                // last_modified_time entry with the first captured string.
                val queryParams = androidx.constraintlayout.core.state.b_2.c("last_modified_time", dateFilter)
                queryParams["page"] = page.toString()
                // The page number becomes decimal text, so page 2 gives "2", and the page size is
                // always the text "1000".
                queryParams["per_page"] = "1000"
                // The location_id entry is added only when StringUtils.isNotEmpty accepts the
                // second captured string; otherwise the key is absent.
                if (com.zoho.invoice.util.StringUtils.isNotEmpty(toDate)) {
                    queryParams["location_id"] = toDate
                }
                // Unlike the other branches, this one returns the parameter map as the lambda's
                // result.
                queryParams
            }
        }

    }
}

/**
 * [lambda] as the item content it is, by a plain cast: Kotlin's cast to a function type checks the
 * arity, and reads a ComposableLambda (a Function2 as well as a Function3 and Function4) as 2.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> itemContent(lambda: Any): T = lambda as T
