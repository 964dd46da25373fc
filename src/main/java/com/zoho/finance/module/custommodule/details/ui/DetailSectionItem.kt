package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import app.response.CustomFieldItem

/**
 * Represents an individual section of fields on a CustomModule Detail screen.
 *
 * @property items List containing display information of the section items.
 * @property sectionInfo General information about the displayed section.
 * @property viewModel ViewModel for `Custom Module Details`
 */
class DetailSectionItem(
    val items: ArrayList<*>,
    val sectionInfo: CustomFieldItem,
    val viewModel: CustomModuleDetailViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null subtitle or description is passed as an empty string. Field selection and actions
        // go straight to the view model through method references.
        CMDetailFieldsSection(
            items,
            sectionInfo.isVisible,
            sectionInfo.title,
            headerTitle = viewModel.title,
            subtitle = viewModel.subtitle ?: "",
            status = viewModel.description ?: "",
            onSelect = viewModel::onSelectCustomModuleField,
            onAction = viewModel::onAction
        )
        // The 20dp gap matches the other detail sections.
        CommonSpacer(R.dimen.zf_core_20dp)
    }
}
