/*
 * Renders the telriFen list from the expense UI state. An empty list shows the associateTags root
 * view and hides the tags flex box. A non-empty list rebuilds the flex box with one chip per
 * entry, followed by a trailing clickable item.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View

import com.zoho.finance.util.ActionClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

import app.databinding.ReportingTagItemBinding

import kotlinx.coroutines.flow.MutableStateFlow

import app.reporting.tags.ReportingTagViews

/**
 * Collects the selected reporting tags and shows them, followed by a clickable item,
 * or shows the empty layout when there are none.
 */
internal suspend fun ExpenseFragment.collectTelriFenView(flow: MutableStateFlow<ExpenseUIState>) = collectState(flow,
    mapper = { it.telriFen },
    updateUI = { tags ->
        binding?.let { viewBinding ->
            val layout = viewBinding.tagsFlexBox
            val empty = tags.isEmpty()
            viewBinding.associateTags.rootView.visibility = if (empty) View.VISIBLE else View.GONE
            layout.visibility = if (!empty) View.VISIBLE else View.GONE
            if (!empty) {
                // Clearing first keeps repeated emissions from stacking duplicate chips.
                layout.removeAllViews()
                for (tag in tags) {
                    ReportingTagViews.inflateTagChip(layout, mActivity, tag)
                }
                // The current state value is read at render time and handed to the listener along
                // with action code 2.
                val value = viewModel.uiState.value
                val view = ReportingTagItemBinding.inflate(layoutInflater, layout).root
                view.setOnClickListener(ActionClickListener(2, this, value))
                layout.addView(view)
            }
        }
    }
)
