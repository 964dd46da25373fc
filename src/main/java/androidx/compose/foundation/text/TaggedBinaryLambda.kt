/*
 * Runs one of several stored bodies, chosen by kind, as a single-argument function: a table-cell
 * lookup click, a currency upsert, a radio-button selection or the e-way bill navigation graph.
 * The two captured values and the call argument are cast inside each branch, so whoever builds an
 * instance must pair a kind with matching objects. Only the last expression of a branch is
 * returned, which is Unit except for kind 5, whose value is whatever the selection callback
 * returns.
 */
package androidx.compose.foundation.text

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.sqlite.SQLiteConnection
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import com.zoho.invoice.modules.currency.kotlin.data.database.dao.CurrencyDao_Impl
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioButton
import java.util.LinkedHashSet
import kotlin.collections.indexOf
import app.lookup.toLookupShowParams
import app.entity.CurrencyEntity
import customtable.model.FieldClickParams
import customtable.model.FieldSelectionEvent
import customtable.model.FieldSelectionParams
import ewaybill.navigation.PartAScreenComposable
import ewaybill.navigation.PartBScreenComposable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.updatePartADisplay
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.updatePartBDisplay
import com.zoho.invoice.settings.subscription2.navigation.NavigationAction

/**
 * Single-argument function that runs one of several lambda bodies, chosen by [kind],
 * with [first] and [second] as the captured values.
 */
class TaggedBinaryLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each kind casts first, second and p1 to the types its body expects, so a mismatch throws
     * ClassCastException. Every kind other than 5 to 7 builds the e-way bill navigation graph.
     */
    override fun invoke(p1: Any?): Any? {
        // Kinds below 5 and above 7 all fall to the else branch, so any unrecognised kind is
        // treated as the navigation-graph builder.
        return when (kind) {
            // Kinds 0-4 were Compose's and Stripe's own lambdas (BasicTextField, TextLinkScope,
            // BasicTooltip, EditProcessor, BbposAdapter internals) merged into this class; nothing
            // in the app builds them, so they are dropped.
            5 -> {
                // first is called on each click rather than stored as a state, so the lookup
                // always sees the current field values.
                val fieldValuesProvider = first as Function0<*>
                val onFieldSelected = second as Function1<FieldSelectionEvent, Unit>
                val params = p1 as FieldClickParams
                val state = fieldValuesProvider() as CustomFieldValuesState
                // Only lookup and external lookup values carry an id; a missing key or any other
                // value type gives null, so the sheet opens with nothing preselected.
                val selectedOptionId =
                    when (val fieldValue = state.fieldValues[params.fieldApiName]) {
                        is FieldValue.LookupValue -> fieldValue.id
                        is FieldValue.ExternalLookupValue -> fieldValue.id
                        else -> null
                    }
                // The autocomplete, entity, view and filter settings of the event all come from
                // this conversion, not from params directly.
                val showParams = params.toLookupShowParams()
                onFieldSelected(
                    FieldSelectionEvent.ShowLookup(
                        fieldParams =
                            FieldSelectionParams(
                                fieldId = params.fieldId.orEmpty(),
                                fieldApiName = params.fieldApiName.orEmpty(),
                                fieldLabel = params.fieldLabel.orEmpty(),
                                relatedEntityFormatted = params.relatedEntityFormatted,
                                placeholder = params.placeholder,
                                fieldContext = FieldContext.TABLE,
                            ),
                        autoCompleteUrl = showParams.autoCompleteUrl,
                        isExternalLookup = showParams.isExternalLookup,
                        lookupFieldValue = params.lookupField,
                        selectedLookupId = selectedOptionId,
                        relatedEntity = showParams.relatedEntity,
                        customFieldId = showParams.customFieldId,
                        searchEntity = showParams.searchEntity,
                        customViewId = showParams.customViewId,
                        filterBy = showParams.filterBy,
                        hasAutocompleteParams = showParams.hasAutocompleteParams,
                    ),
                )
            }
            6 -> {
                // The insert-or-update runs on the connection passed in as p1, so it joins
                // whatever transaction that connection holds.
                val currencyDaoImpl = first as CurrencyDao_Impl
                val entity = second as CurrencyEntity
                val _connection = p1 as SQLiteConnection
                currencyDaoImpl.__currencyUpsertAdapter.upsert(_connection, entity)
                Unit
            }
            7 -> {
                // indexOf on a set follows insertion order; text that is not in the set gives -1,
                // and the listener still runs.
                val value = first as LinkedHashSet<String>
                val listener = second as Function2<Any?, Any?, Any?>
                val button = p1 as ExpenseRadioButton
                // The listener gets two arguments: the index of the button text in the set and
                // the button text, then the text alone.
                listener(value.indexOf(button.text), button.text)
                Unit
            }
            else -> {
                // The view model is shared by both screens, so Part A and Part B read and write
                // the same state.
                val eWayBillViewModel = first as EWayBillViewModel
                val navController = second as NavHostController
                val navGraphBuilder = p1 as NavGraphBuilder
                // navigateUp returns a Boolean that this lambda passes through; Part A gets this
                // to leave the screen.
                val navigateBack = { navController.navigateUp() }
                // Both destinations fade in and out; the route strings are what other code must
                // navigate to.
                navGraphBuilder.composable(
                    route = "part_a_screen",
                    enterTransition = { fadeIn() },
                    exitTransition = { fadeOut() },
                    content = PartAScreenComposable(eWayBillViewModel, navigateBack) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                // Part B gets a navigation action wrapping the same controller instead of the
                // plain back lambda used for Part A.
                val onNavigate = NavigationAction(navController, 0)
                navGraphBuilder.composable(
                    route = "part_b_screen",
                    enterTransition = { fadeIn() },
                    exitTransition = { fadeOut() },
                    content = PartBScreenComposable(eWayBillViewModel, onNavigate) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                Unit
            }
        }
    }
}
