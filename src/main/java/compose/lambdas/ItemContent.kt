package compose.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.fontDimensionResource

/**
 * One row of the filter sheet's option list: the option's text, in bold when it is the filter's
 * chosen value. A tap hands the option to [onValueChange].
 */
class ItemContent(
    val list: List<Map.Entry<String, FilterOption>>,
    val filterState: FilterState,
    val onValueChange: Function1<*, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val option = list[index].value
        val isSelected = option.value == filterState.selectedValue
        AppText(
            text = option.value,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { (onValueChange as (FilterOption) -> Unit)(option) }
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_core_12dp),
                    vertical = dimensionResource(R.dimen.zf_core_12dp),
                ),
            color = colorResource(R.color.zf_core_primary_text),
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            fontSize = fontDimensionResource(R.dimen.zf_core_text_15sp),
        )
    }

    /** p1 is the lazy item scope, p2 the row index, p3 the Composer and p4 the change flags. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // The compiled form of a composable lambda takes the composer and change flags last.
        (content as (LazyItemScope, Int, Composer, Int) -> Unit)(p1, p2, p3, p4)
    }
}
