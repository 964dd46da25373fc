/*
 * Renders the user picker as a composable object. It reads the search handler's query and
 * filtered-user flows, sends typed text back through onSearchTextChange, and shows the result
 * below a search row. Users whose email fails StringUtils.isValidEmail are dropped before display.
 * If none remain, or the flow emits null, EmptyListView is shown. Otherwise a single
 * SelectUserItem instance renders every LazyColumn row by index. Both a row tap and the add button
 * call onDismiss after their own callback.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.fabButton
import com.zoho.invoice.compose.components.SearchTextField
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.util.StringUtils
import email.Users

/**
 * Bottom sheet body: a search row with an add button, then the users with a valid email, or an empty view.
 */
internal class SelectUserBottomSheetContent(
    val searchHandler: UserAutoCompleteSearchHandler,
    val selectedEmail: String?,
    val onUserSelected: (Users) -> Unit,
    val onDismiss: () -> Unit,
    val onAddUserClicked: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The query starts as an empty string until the handler's flow emits, and collection
        // pauses while the lifecycle is below the started state.
        val searchQuery by searchHandler.searchQuery.collectAsStateWithLifecycle(initialValue = "")
        val configuration = LocalConfiguration.current
        // In portrait the sheet is limited to three quarters of the available height. Any other
        // orientation lets it use the full height.
        Column(
            modifier = Modifier.fillMaxHeight(fraction = if (configuration.orientation == ORIENTATION_PORTRAIT) 0.75f else 1f,),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_13dp)), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                SearchTextField(
                    modifier = Modifier.weight(1f),
                    hint = stringResource(R.string.zb_search_by_email_address),
                    text = searchQuery,
                    onValueChange = searchHandler::onSearchTextChange
                )

                // The add-user callback runs first, and only then is the sheet dismissed.
                fabButton(
                    modifier = Modifier.size(dimensionResource(R.dimen.dimens_43dp)),
                    elevation = FloatingActionButtonDefaults.loweredElevation(),
                    onClick = { onAddUserClicked(); onDismiss() }
                )
                VerticalSpacer(R.dimen.zb_dimen_16dp)
            }
            val filteredUsersFromSearch by searchHandler.filteredUsers.collectAsStateWithLifecycle(initialValue = emptyList())
            // The filter runs again on every recomposition. For example, 5 emitted users with 2
            // failing isValidEmail give 3 rows. A null emission stays null because of the safe
            // calls.
            val filteredUsers = filteredUsersFromSearch?.filter { StringUtils.isValidEmail(it.email) }?.toList()
            if (filteredUsers == null || filteredUsers.isEmpty()) {
                EmptyListView()
            } else {
                // The row renderer is rebuilt only when the list, the selection or either callback
                // changes. Kotlin lists compare by content, so a newly filtered list with the same
                // users keeps the cached renderer.
                val userRow = remember(filteredUsers, selectedEmail, onUserSelected, onDismiss) {
                    SelectUserItem(filteredUsers, selectedEmail, onUserSelected, onDismiss)
                }
                LazyColumn {
                    // Indices come from the same filteredUsers list that SelectUserItem indexes
                    // into, so each index is in range.
                    items(filteredUsers.size) { index -> userRow(this, index) }
                }
            }
        }
    }
}
