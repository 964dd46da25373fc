/*
 * Builds the body of a sort bottom sheet as a composable lambda: a scrollable list of sort
 * options, an info hint, and a footer showing the current choice next to a sort button. The
 * selection lives in two MutableState values owned by the caller. Option rows receive both states,
 * the footer reads them to show the chosen option, and the button hands their values to
 * onSortSelected and then calls onDone. Resources and theme colours are resolved only when the
 * returned lambda is composed, so the lambda must be invoked inside a composition.
 */
package sort.ui

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ActionButton
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.finance.core.ui.components.CommonDivider
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.core.ui.components.ResourceAccessorUtil
import com.zoho.finance.core.ui.components.clipToRoundedCorner

/**
 * The opt-in is required by the FlowRow used in the footer.
 */
@OptIn(ExperimentalLayoutApi::class)
fun SortBottomSheetContent(
    sortOptions: List<SortOptionData>,
    selectedKey: MutableState<String>,
    selectedOrder: MutableState<String>,
    context: Context,
    onSortSelected: (key: String, order: String) -> Unit,
    onDone: () -> Unit
): (@Composable () -> Unit)? {
    // A lambda literal is returned, so the nullable return type is never null here; nothing is
    // composed until the caller invokes it.
    return {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
            // Weight with fill = false lets this list area shrink to its content, but it can grow
            // at most into the space left after the hint, divider and footer are measured, so the
            // footer stays on screen when there are many options.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.zf_core_10dp),
                        vertical = dimensionResource(id = R.dimen.zf_core_15dp)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The LazyColumn also carries a weight so it gets a bounded height and scrolls
                // instead of measuring every option at full length.
                LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f, fill = false)) {
                    // Each sortKey becomes a lazy item key, so keys must be unique; LazyColumn
                    // rejects a duplicate key at runtime.
                    sortOptions.forEach { option ->
                        item(key = option.sortKey) {
                            // The states are passed, so a tap on a row changes the selection
                            // that the sort button submits.
                            SortOptionItem(
                                option = option,
                                selectedKey = selectedKey,
                                selectedOrder = selectedOrder,
                            )
                        }
                    }
                }
            }

            // Modifier order matters: the first horizontal padding acts as an outer margin, clip
            // and background then draw the rounded tinted box, and the later paddings inset the
            // icon and text inside that box.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.zf_core_12dp))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_8dp)))
                    .background(color = colorResource(id = R.color.zf_core_sort_info_bg))
                    .padding(vertical = dimensionResource(id = R.dimen.zf_core_12dp))
                    .padding(
                        start = dimensionResource(id = R.dimen.zf_core_10dp),
                        end = dimensionResource(id = R.dimen.zf_core_15dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This button only draws the info icon with its content description ahead of the
                // hint text.
                CloseIconButton(
                    iconRes = R.drawable.ic_zf_info_rounded,
                    modifier = Modifier.padding(end = dimensionResource(id = R.dimen.zf_core_5dp)),
                    contentDescription = stringResource(id = R.string.zf_core_info)
                )

                AppText(
                    text = stringResource(id = R.string.zf_core_sort_info_hint),
                    color = colorResource(id = R.color.zf_core_secondary_text),
                    textAlign = TextAlign.Start
                )
            }

            // A spacer and a one-dp divider separate the hint box from the footer.
            CommonSpacer(height = R.dimen.zf_core_10dp)

            CommonDivider(
                thickness = dimensionResource(id = R.dimen.dp1),
                color = colorResource(id = R.color.zf_core_divider_bg)
            )

            // With SpaceBetween and the weighted column on the left, the text side takes all
            // leftover width and the sort button keeps its natural size at the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.zf_core_white))
                    .padding(
                        vertical = dimensionResource(id = R.dimen.zf_core_8dp),
                        horizontal = dimensionResource(id = R.dimen.zf_core_15dp)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f).padding(end = dimensionResource(id = R.dimen.zf_core_10dp)),
                    verticalArrangement = Arrangement.spacedBy(
                        dimensionResource(
                            id = R.dimen.zf_core_3dp
                        )
                    ),
                ) {
                    // Colour comes from the theme's action button attribute
                    val selectedTextColor = TypedValue()
                    // Passing true follows attribute references, so resourceId names the final
                    // colour resource that colorResource loads below; this lookup runs again on
                    // every recomposition.
                    context.theme.resolveAttribute(R.attr.actionButtonColor, selectedTextColor, true)
                    AppText(
                        text = stringResource(id = R.string.zf_core_sort_selected),
                        color = colorResource(id = selectedTextColor.resourceId),
                        fontSize = ResourceAccessorUtil.fontDimensionResource(id = R.dimen.zf_core_text_15sp)
                    )
                    // Reading selectedKey.value here makes the footer recompose when a row changes
                    // the selection; find returns the first matching option, or null when no
                    // option has that key.
                    val selectedOption = sortOptions.find { it.sortKey == selectedKey.value }
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(id = R.dimen.zf_core_5dp)
                        ),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // SortOptionRowContent returns a composable lambda that is invoked at once
                        // so its pieces are laid out and wrapped by the FlowRow; the option passed
                        // in may be null.
                        SortOptionRowContent(
                            option = selectedOption,
                            selectedColumn = selectedKey,
                            selectedOrder = selectedOrder
                        ).invoke()
                    }
                }

                // The same theme attribute is resolved again to colour the sort button background.
                val buttonColor = TypedValue()
                context.theme.resolveAttribute(R.attr.actionButtonColor, buttonColor, true)
                // The click handler reads both states at click time, so it submits whatever
                // selection is current, and it reports the selection before onDone runs.
                ActionButton(
                    text = stringResource(id = R.string.zf_core_sort),
                    icon = null,
                    iconRes = null,
                    textSize = ResourceAccessorUtil.fontDimensionResource(id = R.dimen.zf_size_16sp),
                    modifier = Modifier.clipToRoundedCorner(R.dimen.zf_core_10dp),
                    backgroundColor = colorResource(id = buttonColor.resourceId),
                    textColor = colorResource(id = R.color.zf_core_white),
                    contentPadding = PaddingValues(
                        horizontal = dimensionResource(id = R.dimen.zf_core_50dp),
                        vertical = dimensionResource(id = R.dimen.zf_core_13dp)
                    ),
                    onClick = {
                        onSortSelected(selectedKey.value, selectedOrder.value)
                        onDone()
                    }
                )
            }
        }
    }
}
