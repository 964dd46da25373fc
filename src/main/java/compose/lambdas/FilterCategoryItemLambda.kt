/*
 * Adapts a composable header into a plain three-argument function, so a lazy list can run it with
 * its item scope, Composer and change flags. invoke casts those arguments and forwards them to
 * content, which maps the captured category to a string resource and draws it as padded grey text.
 */
package compose.lambdas

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.filter.FilterCategory
import com.zoho.finance.core.ui.components.fontDimensionResource

// Header item showing the title of a filter category.
class FilterCategoryItemLambda(val category: FilterCategory) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Captures category at construction, so one instance always draws the same title.
     */
    private val content: @Composable LazyItemScope.() -> Unit = {
        val titleRes = when (category) {
            // This when is an expression with no else branch, so it compiles only while it covers
            // every FilterCategory entry; a new entry needs a title here.
            FilterCategory.CREATED_BY_ME -> R.string.zf_core_created_by_me_filter
            FilterCategory.DEFAULT_FILTERS -> R.string.zf_core_default_filter
            FilterCategory.FAVORITES -> R.string.zf_core_favourites_filter
            FilterCategory.SHARED_WITH_ME -> R.string.zf_core_shared_with_me_filter
        }
        AppText(
            text = stringResource(titleRes),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.zf_core_12dp),
                top = dimensionResource(R.dimen.zf_core_20dp),
                bottom = dimensionResource(R.dimen.zf_core_8dp),
            ),
            color = colorResource(R.color.zf_grey_60),
            fontSize = fontDimensionResource(R.dimen.zf_core_text_13sp),
            letterSpacing = fontDimensionResource(R.dimen.zf_core_text_1sp),
        )
    }

    /** p1 is the lazy item scope, p2 the Composer and p3 the change flags. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The compiled form of a composable lambda takes the composer and change flags last.
        (content as (LazyItemScope, Composer, Int) -> Unit)(p1 as LazyItemScope, p2 as Composer, p3 as Int)
        // Function3 must return a value, so Unit stands in for the composable's empty result.
        return Unit
    }
}
