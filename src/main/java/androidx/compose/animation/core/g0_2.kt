/*
 * Handles two one-argument callbacks selected by a. Selector 3 adds one lazy-list item per
 * template name, and selector 4 upserts account list rows through the SQLite connection given as
 * the argument. Any other selector throws NoWhenBranchMatchedException.
 */
package androidx.compose.animation.core

import app.account.db.AccountListDaoImpl
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateEditorState
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ListOrClassLookup
import compose.lambdas.LazyItemsLambda

class g0_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (a) {
        3 -> {
            val state = b as TemplateEditorState
            val onSelect = c as Function1<*, *>
            val scope = value as LazyListScope
            val templates: List<String>? = state.templates
            // With no templates the scope gets no items, leaving the list empty.
            if (templates != null) {
                // Adds one item per template with null keys, so items are identified by position.
                scope.items(
                    templates.size,
                    null,
                    ListOrClassLookup(templates, 1),
                    itemContent<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(composableLambdaInstance(2039820996, true, LazyItemsLambda(templates, state, onSelect as (String) -> Unit)))
                )
            }
            Unit
        }
        4 -> {
            val dao = b as AccountListDaoImpl
            val list = c as List<entity.AccountListEntity>
            val connection = value as SQLiteConnection
            // An upsert updates rows that already exist instead of failing on a conflict.
            dao.__upsertAdapterOfAccountListEntity.upsert(connection, list)
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
