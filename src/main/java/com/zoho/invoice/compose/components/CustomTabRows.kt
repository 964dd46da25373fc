/*
 * Renders a horizontally scrollable row of text tabs in a full-width column, with a 1dp grey rule
 * underneath. The caller owns the selection. selectedTab decides which tab is highlighted and
 * where the indicator sits. A tap only reports its index through onTabClick, so the highlight
 * moves only when the caller recomposes with a new selectedTab. The enabled flag applies to every
 * tab at once.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import textsizes.DimensionResources

/**
 * selectedTab must lie in 0 until tabs.size, because both the row and its indicator look it up by
 * position; an empty tabs list leaves no valid value. The caller's modifier is applied before
 * fillMaxWidth.
 */
@Suppress("DEPRECATION")
@Composable
@JvmName("CustomTabRows")
fun CustomTabRows(modifier: Modifier = Modifier,
                  selectedTab: Int,
                  tabs: List<String>,
                  enabled: Boolean,
                  edgePadding: Dp,
                  onTabClick: (Int) -> Unit) = Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
) {
        // The row has a white background and 10dp of top padding, and edgePadding sets the inset
        // before the first tab and after the last. The indicator is a 3dp theme-coloured bar
        // placed by tabIndicatorOffset on the tab-position entry at selectedTab, so it follows
        // whichever tab is selected.
        ScrollableTabRow(
                selectedTabIndex = selectedTab,
                backgroundColor = colorResource(id = R.color.zb_white),
                edgePadding = edgePadding,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_10dp)),
                indicator = {
                        TabRowDefaults.Indicator(
                                modifier = Modifier.tabIndicatorOffset(it[selectedTab]),
                                height = dimensionResource(R.dimen.dp_3),
                                color = colorResource(id = R.color.primary_theme_color)
                        )
                },
                divider = SecondaryLambdas.lambda as @Composable () -> Unit,
        ) {
                // One Tab is built per string, in list order, so a tab's index equals its position
                // in tabs and that index is what onTabClick receives; for example, tapping the
                // third label calls onTabClick(2). Each tab gets 15dp of horizontal padding.
                tabs.forEachIndexed { index, it ->
                        Tab(
                                selected = selectedTab == index,
                                onClick = { onTabClick(index) },
                                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp)),
                                enabled = enabled
                        ) {
                                // The selected tab uses larger text in the theme colour, lifted
                                // 5px by its graphics layer without changing its layout bounds.
                                if (selectedTab == index) {
                                        // Both branches keep the same 13dp vertical padding, so
                                        // the height difference between selected and unselected
                                        // tabs comes from the font size alone, 20sp against 16sp.
                                        // No lineHeight is passed here, unlike the unselected
                                        // branch.
                                        HighlightedText(
                                                text = it,
                                                modifier = Modifier
                                                        .padding(
                                                                horizontal = 0.dp,
                                                                vertical = dimensionResource(R.dimen.zf_size_13dp)
                                                        )
                                                        .graphicsLayer { translationY = -5f },
                                                color = colorResource(id = R.color.primary_theme_color),
                                                fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_20sp)
                                        )
                                } else {
                                        // Unselected labels use 16sp with a fixed 21sp line height
                                        // and pass no colour, so StyledText picks it.
                                        StyledText(
                                                text = it,
                                                modifier = Modifier.padding(
                                                        horizontal = 0.dp,
                                                        vertical = dimensionResource(R.dimen.zf_size_13dp)
                                                ),
                                                fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_16sp),
                                                lineHeight = DimensionResources.textUnitResource(R.dimen.zf_dimen_21sp)
                                        )
                                }
                        }
                }
        }

        // It is placed after the tab row inside the column, so it sits beneath the tabs and does
        // not scroll with them.
        VerticalSpacer(
                height = dimensionResource(R.dimen.dp1),
                color = colorResource(id = R.color.zb_grey_30)
        )
}
