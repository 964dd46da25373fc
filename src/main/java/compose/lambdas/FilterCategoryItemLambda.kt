package compose.lambdas

import androidx.compose.foundation.gestures.x0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.filter.FilterCategory
import com.zoho.finance.core.ui.components.fontDimensionResource
import composehelpers.stringResourceInGroup

// Header item showing the title of a filter category.
class FilterCategoryItemLambda(val category: FilterCategory) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // The item body is skipped only when bits 0 and 4 of changed read as 16 and skipping is
        // allowed. Otherwise it runs.
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1762603942, changed, -1, "com.zoho.finance.core.ui.components.filter.FilterBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FilterBottomSheet.kt:64)")
            }
            // A second trace section wraps only the title lookup. It ends before the text is
            // drawn, inside the outer section, so the two ends must stay in this order.
            if (isTraceInProgress()) {
                traceEventStart(503397291, 0, -1, "com.zoho.finance.core.ui.components.filter.getCategoryTitle (FilterBottomSheet.kt:280)")
            }
            // Each category uses its own group key and string, so switching category replaces the
            // string-resource group instead of reusing another's.
            val groupKey: Int
            val titleRes: Int
            when (category) {
                FilterCategory.CREATED_BY_ME -> {
                    groupKey = -1566503584
                    titleRes = R.string.zf_core_created_by_me_filter
                }
                FilterCategory.DEFAULT_FILTERS -> {
                    groupKey = -1566500486
                    titleRes = R.string.zf_core_default_filter
                }
                FilterCategory.FAVORITES -> {
                    groupKey = -1566497763
                    titleRes = R.string.zf_core_favourites_filter
                }
                FilterCategory.SHARED_WITH_ME -> {
                    groupKey = -1566494783
                    titleRes = R.string.zf_core_shared_with_me_filter
                }
                else -> throw x0_2.c(composer, -1566505224)
            }
            // The title is resolved inside a group keyed by groupKey, which matches the branch
            // taken above.
            val text = stringResourceInGroup(composer, groupKey, titleRes, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // The 13sp size, 1sp letter spacing and 60-grey colour style the header apart from the
            // filter rows. Its padding is 12dp at the start, 20dp on top and 8dp at the bottom.
            val textSizeResource = fontDimensionResource(composer, R.dimen.zf_core_text_13sp)
            val mediumGreyColor = colorResource(R.color.zf_grey_60, composer, 0)
            val letterSpacing = fontDimensionResource(composer, R.dimen.zf_core_text_1sp)
            val topPadding = dimensionResource(R.dimen.zf_core_20dp, composer, 0)
            val bottomPadding = dimensionResource(R.dimen.zf_core_8dp, composer, 0)
            AppText(
                0,
                0,
                932,
                mediumGreyColor,
                0L,
                letterSpacing,
                composer,
                Modifier.padding(
                    start = dimensionResource(R.dimen.zf_core_12dp, composer, 0),
                    top = topPadding,
                    bottom = bottomPadding,
                ),
                null,
                null,
                textSizeResource,
                text,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the slot table aligned with the header's previous composition.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
