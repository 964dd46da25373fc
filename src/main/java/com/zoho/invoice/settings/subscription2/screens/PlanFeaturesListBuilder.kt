/*
 * Builds the lazy-list content for one plan's feature page. The header item holds the plan name in
 * the plan's colour, a short description and a key-features heading. Next comes one item per plan
 * entry, then a footer. PlanFeaturesListBuilder is a function over LazyListScope, so it can be
 * passed where a lazy list's content lambda is expected, and invoke adds the items in that fixed
 * order. PlanFeatureItem draws each entry, and PlanItemFooter passes the nav controller on to
 * ComparePlansView.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.BodyText
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

/**
 * planColor is a colour resource id, resolved with colorResource only when the header is composed.
 */
class PlanFeaturesListBuilder(
    private val plans: ArrayList<plans.PlanItem>?,
    private val planCode: String,
    private val planColor: Int,
    private val viewModel: InAppSubscribeViewModel,
    private val navController: NavHostController
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Column(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.zb_dimen_15dp),
                    vertical = dimensionResource(id = R.dimen.zb_dimen_15dp)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Any planCode other than "premium" (case ignored) gets the standard name, so
                // "PREMIUM" shows premium and "pro" shows standard.
                StyledText(
                    text = if (
                        planCode.equals("premium", ignoreCase = true)
                    ) stringResource(id = R.string.zb_premium) else stringResource(
                        id = R.string.zb_standard
                    ),
                    color = colorResource(id = planColor),
                    fontSize = 24.sp,
                    lineHeight = 1.25.sp
                )
                VerticalSpacer(id = R.dimen.zb_dimen_5dp, 0)
                // The description template follows this builder's planCode, while the name
                // inserted as its format argument follows viewModel.planCode.
                BodyText(
                    text = stringResource(
                        if (
                            planCode.equals("premium", ignoreCase = true)
                        ) R.string.zb_premium_short_desc else R.string.zb_standard_short_desc,
                        if (
                            viewModel.planCode.equals("premium", ignoreCase = true)
                        ) stringResource(id = R.string.zb_premium) else stringResource(id = R.string.zb_standard)
                    ),
                    textAlign = TextAlign.Start,
                    textColor = colorResource(id = R.color.zb_plan_short_desc_color),
                    lineHeight = 1.sp
                )
            }
            StyledText(
                text = stringResource(id = R.string.zb_key_features),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_15dp)),
                fontSize = 18.sp
            )
        }
        // A null plans list adds no feature items, but the header and footer are still added.
        scope.items(plans ?: arrayListOf()) { plan ->
            PlanFeatureItem(data = plan)
        }
        // Added last, so the footer comes after every feature item.
        scope.item {
            PlanItemFooter(navController = navController)
        }
    }
}

/** One plan's row: its title (in its colour) when it has one, then its feature lines. */
@Composable
fun PlanFeatureItem(data: plans.PlanItem) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // An entry without titleRes shows only its features, and a missing titleColorRes passes
        // Color.Unspecified as the colour.
        data.titleRes?.let { title ->
            StyledText(
                text = stringResource(id = title),
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_15dp)),
                color = data.titleColorRes?.let { colorResource(id = it) } ?: Color.Unspecified,
                textAlign = TextAlign.Start
            )
        }
        // A null features list draws nothing below the title.
        data.features.orEmpty().forEach { feature ->
            featureRow(feature)
        }
    }
}

/** The list's footer: the explore-all-features text and the compare-plans button. */
@Composable
fun PlanItemFooter(navController: NavHostController) {
    ComparePlansView(navController)
}
