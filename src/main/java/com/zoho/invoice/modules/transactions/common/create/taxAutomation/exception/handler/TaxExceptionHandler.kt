package com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.InvalidEntitiesType
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.constants.InvalidEntitiesViewModel
import events.InvalidEntitiesEvent

/**
 * The tax automation exception banner of a list: the records of [invalidEntitiesType] whose tax
 * details are missing are loaded by [viewModel] with [queryHelper]'s params, and shown in
 * [containerView] (a ComposeView) as a banner whose action runs [contentCallback]. The list
 * reloads them on resume and dismisses them when its view goes.
 */
class TaxExceptionHandler(
    fragment: Fragment,
    containerView: View?,
    val invalidEntitiesType: InvalidEntitiesType,
    val contentCallback: () -> Any?,
) {

    val viewModel: Lazy<InvalidEntitiesViewModel> = fragment.viewModels()

    val queryHelper = InvalidEntitiesQueryHelper(invalidEntitiesType)

    /** What the banner is about: the kind of records of this list. */
    val contentParams: InvalidEntitiesType
        get() = invalidEntitiesType

    init {
        // A list without tax exceptions (NONE) gets no banner and loads nothing.
        if (invalidEntitiesType != InvalidEntitiesType.NONE) {
            (containerView as? ComposeView)?.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { InvalidEntitiesContent(viewModel, contentParams, contentCallback) }
            }
            viewModel.value.handleEvent(InvalidEntitiesEvent.LoadInvalidEntities(queryHelper.getQueryParams()))
        }
    }
}
