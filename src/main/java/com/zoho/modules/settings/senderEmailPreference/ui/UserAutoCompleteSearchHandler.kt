/*
 * Filters a fixed user list against a search query that changes over time. Each new query is
 * trimmed, and users whose email or name contains it, ignoring case, are kept. With flatMapLatest,
 * the latest query's result replaces the earlier one. A null user list yields null.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.lifecycle.ViewModel
import email.Users
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

internal class UserAutoCompleteSearchHandler(
    private val allUsers: ArrayList<Users>?
) : ViewModel() {
    val mutableSearchQuery = MutableStateFlow("")
    val searchQuery = mutableSearchQuery
    val filteredUsers: Flow<List<Users>?> = searchQuery.flatMapLatest { query ->
        val trimmedQuery = query.trim()
        val filtered = allUsers?.filter { user ->
            user.email?.contains(trimmedQuery, ignoreCase = true) == true || user.name?.contains(
                trimmedQuery,
                ignoreCase = true
            ) == true
        }
        MutableStateFlow(filtered)
    }

    /** The search field's text changed: the list is filtered by it. */
    fun onSearchTextChange(text: String) {
        mutableSearchQuery.value = text
    }
}
