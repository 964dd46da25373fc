package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import customtable.model.CustomField2
import customtable.model.DropdownOption
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import cmfield.CMFieldDetail
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

/**
 * Extracted from: CustomModuleCreationScreen()
 *
 * Composable lambda for custom field section content.
 */
class CustomFieldSectionContent(val isCompact: Boolean, val addBottomPadding: Boolean, val formState: CMFieldDetail, val viewModel: CustomFieldCreationViewModel, val dataType: CustomFieldDataType, val options: List<Any?>?) : (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val content: @Composable LazyItemScope.() -> Unit = {
            // Compact rows take the zf_core_8dp top padding and regular rows zf_core_20dp.
            // Start and end always use zf_core_16dp. Bottom is zf_core_16dp or 0dp, depending on
            // addBottomPadding.
            val topPadding = dimensionResource(if (isCompact) R.dimen.zf_core_8dp else R.dimen.zf_core_20dp)
            val bottomPadding = if (addBottomPadding) dimensionResource(R.dimen.zf_core_16dp) else 0.dp
            Column(
                modifier = Modifier.fillMaxWidth().padding(
                    dimensionResource(R.dimen.zf_core_16dp),
                    topPadding,
                    dimensionResource(R.dimen.zf_core_16dp),
                    bottomPadding
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The attachment/image section is the column's only child.
                CustomFieldAttachmentImageSection(formState, viewModel, dataType, (options ?: emptyList<String>()) as List<String>)
            }
        }
        (content as Any as ComposableLambda).invoke(scope, composer, changed)
    }
}

/**
 * An attachment or image field of the creation list, as CustomModuleFieldsLazyList's items call it:
 * the first field of a section takes the compact top padding and the last the bottom padding. The
 * section entry's config options name the file extensions the field accepts.
 */
@Composable
fun LazyItemScope.CustomFieldSectionContent(
    isFirstItem: Boolean,
    isLastItem: Boolean,
    field: CustomField2,
    viewModel: CustomFieldCreationViewModel,
    dataType: CustomFieldDataType?,
    configDropdownOptions: List<DropdownOption>
) {
    val formState = remember(field) { CMFieldDetail(fieldId = field.fieldId.orEmpty(), label = field.label, dataType = field.dataType) }
    val extensions = remember(configDropdownOptions) { configDropdownOptions.mapNotNull { it.name } }
    val content = CustomFieldSectionContent(
        isFirstItem, isLastItem, formState, viewModel, dataType ?: CustomFieldDataType.ATTACHMENT, extensions
    )
    content(this, currentComposer, 0)
}
