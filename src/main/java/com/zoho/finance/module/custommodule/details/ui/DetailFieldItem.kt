package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CommonSpacer
import customtable.model.CustomField2
import app.response.CustomFieldItem

/**
 * Represents an individual table section on a CustomModule Detail screen.
 *
 * @property fieldItem Field item to render the table section UI.
 * @property headerInfo General information about the displayed table section.
 */
class DetailFieldItem(
    val fieldItem: CustomField2,
    val headerInfo: CustomFieldItem
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only the visibility flag and title of headerInfo are used, for the table header.
        CMDetailTableSection(
            fieldItem,
            headerInfo.isVisible,
            headerInfo.title
        )
        // The gap after the table matches the other detail sections.
        CommonSpacer(R.dimen.zf_core_20dp)
    }
}
