/*
 * Builds the Compose screen that shows one subscription plan: its name, its feature list, a
 * compare-plans link, and a bottom panel for choosing monthly or yearly billing and starting a
 * purchase. PlanFeaturesScreen collects the view model's UI state and shows a placeholder while it
 * loads. Otherwise it lays out a scrolling feature list above ChooseAndPayView. ChooseAndPayView
 * maps the selected plan name to a monthly and a yearly product id, finds their price entries with
 * filterPlansByName, and keeps the chosen period in remembered state. The period cards, save
 * badge, tick marks and subscribe button all read that state. Purchases go through the caller's
 * getProductDetails and launchBillingFlow callbacks.
 */
@file:JvmName("PlanFeaturesScreenKt")

package com.zoho.invoice.settings.subscription2.screens

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.text.contextmenu.internal.q
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.HeadingText
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.TextWithStyle
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.badge
import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.getPlanColors
import com.zoho.invoice.util.getPlanDetails
import uistate.InAppSubscribeUiState
import inappsubscribe.PlanDetails2
import com.android.billingclient.api.ProductDetails
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Draws the bottom purchase panel. Product ids are kept as a pair, with the monthly id at index 0
 * and the yearly id at index 1. Prices come from the plans in the UI state. What the panel shows
 * depends on the user's current licence. If that licence is already one of these plan codes and
 * not monthly, only an "already subscribed" line is drawn. Otherwise the user sees the period
 * cards and a subscribe button.
 */
@Composable
fun ChooseAndPayView(
    inAppSubscribeUIState: InAppSubscribeUiState,
    getSelectedPlan: () -> String,
    getProductDetails: () -> ArrayList<ProductDetails>,
    launchBillingFlow: (ProductDetails, Activity) -> Unit
) {
    // Entry set of the plans map; it is null when the UI state has no plans yet. It is passed
    // whole to filterPlansByName, which ignores the integer keys.
    val plansEntriesSet: Set<Map.Entry<Int, ArrayList<PlanDetails2>>>? = inAppSubscribeUIState.plans?.entries
    val context = LocalContext.current
    // This is null when the composition is not hosted by NewSubscriptionActivity. In that case the
    // subscribe button's click does nothing, because launchBillingFlow needs this activity.
    val subscribeActivity = context as? NewSubscriptionActivity

    // Licence details of the first entry in the current plan details. Any null link along the
    // chain makes this null, so both subscription flags below become false.
    val currentSubscription = inAppSubscribeUIState.currentSubscription?.data?.currentPlanDetails?.get(0)?.licensedetails

    // The whole panel is emitted only when StringUtils.isNotEmpty accepts the plan entries.
    // Otherwise this composable draws nothing.
    if (StringUtils.isNotEmpty(plansEntriesSet)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(0.5.dp)
                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp), vertical = dimensionResource(R.dimen.zb_dimen_10dp)),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ){
            // The plan name is read on every recomposition, so a change in the caller's selection
            // is picked up here. The feature list screen, by contrast, remembers its first value.
            val selectedPlan = getSelectedPlan()
            // Branches on a fixed package string. For the "com.zoho.zsm" branch, the plan name is
            // matched case-insensitively, and "premium" is tested before "standard". A name
            // containing both words therefore resolves to the premium ids.
            val iapPlans: ArrayList<String> = when ("com.zoho.erp.retail") {
                "com.zoho.zsm" -> {
                    when {
                        selectedPlan.contains("premium", ignoreCase = true) -> arrayListOf(
                            "com.zoho.billing.premium.monthly",
                            "com.zoho.billing.premium.yearly"
                        )
                        selectedPlan.contains("standard", ignoreCase = true) -> arrayListOf(
                            "com.zoho.billing.standard.monthly",
                            "com.zoho.billing.standard.yearly"
                        )
                        else -> arrayListOf()
                    }
                }
                else -> arrayListOf()
            }
            // True for a known licence billed per year to a paid user. Both this flag and the
            // monthly flag remove the monthly card and switch the heading from "choose option" to
            // "summary".
            val isCurrentSubscriptionActiveandPayThroughGooglePlay = currentSubscription != null && currentSubscription.payPeriod == "YEAR" && currentSubscription.isPaidUser
            // The plan code must be one of this panel's two ids and the period must be "MONT". So
            // a monthly licence on some other plan leaves this false.
            val isCurrentSubscriptionMonthly = iapPlans.contains(currentSubscription?.planCode) && currentSubscription?.payPeriod == "MONT"
            // Collects every plan entry, from all map groups, whose name equals the monthly id;
            // the yearly line below does the same for the yearly id. Only the first match of each
            // is used for its price and currency.
            val allFilteredPlansWithMonthly = filterPlansByName(iapPlans[0], plansEntriesSet)
            val allFilteredPlansWithYearly = filterPlansByName(iapPlans[1], plansEntriesSet)
            val monthly = allFilteredPlansWithMonthly[0]
            val yearly = allFilteredPlansWithYearly[0]

            // 1 means the monthly card is selected and 2 means the yearly card. The default is 2,
            // so yearly starts selected. The value is also used as a 1-based index into the
            // product list when the user subscribes.
            var selectedPeriod by remember { mutableIntStateOf(2) }
            // An existing yearly (non-monthly) licence on one of these plan codes stops here with
            // a text line. A monthly licence on them falls through, so it can still be moved to
            // yearly.
            if (iapPlans.contains(currentSubscription?.planCode) && !isCurrentSubscriptionMonthly) {
                VerticalSpacer(R.dimen.zb_dimen_5dp)
                TextWithStyle(
                    text = stringResource(R.string.zb_already_subscribed), color = colorResource(R.color.zf_grey_color), textAlign = TextAlign.Center
                )
            } else {
                // The same base modifier is reused for both period cards.
                val boxModifier = Modifier.weight(.5f)
                val monthlyPrice = monthly.price
                val currencySymbol = monthly.currencyCode
                val yearlyPrice = yearly.price
                val yearlyCurrencySymbol = yearly.currencyCode
                val context = LocalContext.current
                // Dividing by 1,000,000 treats the stored price as millionths of a unit. For
                // example, 4,990,000 becomes 4.99. A null price is shown as 0.0, and only the
                // first character of the currency code is passed to the formatter.
                val monthlyPricePerUnit = monthlyPrice?.div(1000000)?.toDouble() ?: 0.0
                val formattedPrice = InvoiceUtil.getFormattedAmount(context, monthlyPricePerUnit, currencySymbol?.first()?.toString())
                // Yearly price shown as a monthly amount
                val yearlyPricePerUnit = yearlyPrice?.div(12000000)?.toDouble() ?: 0.0
                val formattedYearlyPrice = InvoiceUtil.getFormattedAmount(LocalContext.current, yearlyPricePerUnit, yearlyCurrencySymbol?.first()?.toString())
                // The percentage compares the monthly price with one twelfth of the yearly price,
                // both in raw units. For example, monthly 5,000,000 and yearly 48,000,000 give a
                // twelfth of 4,000,000. That is (5,000,000 − 4,000,000) / 5,000,000 × 100 = 20,
                // shown as a 20% saving on the yearly card.
                val savingPercentage = (((monthlyPrice ?: 0f) - (yearlyPrice?.div(12f) ?: 0f)) / (monthlyPrice
                    ?: 0f) * 100f).roundToInt()
                VerticalSpacer(R.dimen.zb_dimen_5dp)
                // Locale.ROOT makes the upper-casing independent of the device language.
                val text = stringResource(if (isCurrentSubscriptionActiveandPayThroughGooglePlay || isCurrentSubscriptionMonthly) R.string.zb_summary else R.string.zb_choose_option).uppercase(Locale.ROOT)
                StyledText(
                    text = text, textAlign = TextAlign.Start
                )
                VerticalSpacer(R.dimen.zb_dimen_15dp)
                Row(
                    horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically
                ) {
                    // The monthly card is drawn only when the user has neither a yearly paid
                    // licence nor a monthly licence on these plans. In those cases the yearly card
                    // stands alone in the row.
                    if (!isCurrentSubscriptionActiveandPayThroughGooglePlay && !isCurrentSubscriptionMonthly) {
                        // Modifier order matters here. The card is clipped first so the border,
                        // the background and the click ripple all follow the 15dp rounded corners.
                        // Border colour and fill switch to the highlight colours while
                        // selectedPeriod is 1.
                        Row(
                            modifier = boxModifier.clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))).border(
                                dimensionResource(R.dimen.dp1),
                                if (selectedPeriod == 1) colorResource(R.color.green_primary_dark_theme_color) else colorResource(
                                    R.color.zb_grey_border_color
                                ), RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
                            ).background(
                                if (selectedPeriod == 1) colorResource(R.color.zb_nav_item_selected_bg)
                                else colorResource(R.color.white), RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
                            ).height(IntrinsicSize.Max).clickable {
                                selectedPeriod = 1
                            },
                            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                        ) {
                            Column(modifier = Modifier.weight(1f)) {
                                Column(
                                    modifier = Modifier.padding(
                                        top = dimensionResource(R.dimen.zb_dimen_10dp), start = dimensionResource(R.dimen.zb_dimen_10dp)
                                    )
                                ) {
                                    TextWithStyle(
                                        text = formattedPrice,
                                        color = MaterialTheme.colorScheme.onPrimary,
                                        style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp)
                                    )
                                    VerticalSpacer(R.dimen.zb_dimen_5dp)
                                    Row {
                                        StyledText(
                                            text = stringResource(R.string.zb_per_org),
                                            color = colorResource(R.color.zb_per_org_per_year)
                                        )
                                        VerticalSpacer(R.dimen.dp8)
                                        IconComponents(
                                            id = R.drawable.diagonal_square_dot,
                                            modifier = Modifier.size(dimensionResource(R.dimen.dp4)).rotate(45f).align(Alignment.CenterVertically),
                                            colorFilter = ColorFilter.tint(colorResource(R.color.black))
                                        )
                                        VerticalSpacer(R.dimen.dp8)
                                        StyledText(
                                            text = stringResource(R.string.zb_per_month),
                                            color = colorResource(R.color.zb_per_org_per_year)
                                        )
                                    }
                                    VerticalSpacer(R.dimen.zb_dimen_5dp)
                                }
                                Row(verticalAlignment = Alignment.Bottom) {
                                    StyledText(
                                        text = stringResource(R.string.zb_billed_period, stringResource(R.string.monthly)),
                                        modifier = Modifier.padding(
                                            start = dimensionResource(R.dimen.zb_dimen_10dp), bottom = dimensionResource(R.dimen.zb_dimen_10dp)
                                        ),
                                        textAlign = TextAlign.Start,
                                        fontSize = 14.sp
                                    )
                                    // The tick is placed in a weighted Box aligned bottom-end, so
                                    // it is pushed to the card's lower right corner beside the
                                    // "billed monthly" text.
                                    if (selectedPeriod == 1) {
                                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.BottomEnd) {
                                            TickMark(this@Column)
                                        }
                                    }
                                }
                            }
                        }
                        VerticalSpacer()
                    }
                    // The yearly card's fill and border follow the same rule as the monthly
                    // card's, keyed on period 2 instead of 1.
                    val yearlyBackgroundColor = if (selectedPeriod == 2) R.color.zb_nav_item_selected_bg else R.color.white
                    // Here border comes before clip, unlike the monthly card. CardContainer
                    // receives the corner radius resource and the background colour resource
                    // separately.
                    CardContainer(
                        boxModifier.border(
                            dimensionResource(R.dimen.dp1),
                            if (selectedPeriod == 2) colorResource(R.color.green_primary_dark_theme_color) else colorResource(
                                R.color.zb_grey_border_color
                            ), RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
                        ).clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))).clickable {
                            selectedPeriod = 2
                        },
                        R.dimen.zb_dimen_15dp,
                        yearlyBackgroundColor
                    ) {
                        Column {
                            // The badge always shows on the yearly card. It is passed the period
                            // so its colours can flip with the selection.
                            SavePercentage(savingPercentage, selectedPeriod)
                            Column(
                                modifier = Modifier.padding(start = dimensionResource(R.dimen.zb_dimen_10dp))
                            ) {
                                TextWithStyle(
                                    text = formattedYearlyPrice,
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp)
                                )
                                VerticalSpacer(R.dimen.zb_dimen_5dp)
                                Row {
                                    StyledText(
                                        text = stringResource(R.string.zb_per_org),
                                        color = colorResource(R.color.zb_per_org_per_year)
                                    )
                                    VerticalSpacer(R.dimen.dp8)
                                    IconComponents(
                                        id = R.drawable.diagonal_square_dot,
                                        modifier = Modifier.size(dimensionResource(R.dimen.dp4)).rotate(45f).align(Alignment.CenterVertically),
                                        colorFilter = ColorFilter.tint(colorResource(R.color.black))
                                    )
                                    VerticalSpacer(R.dimen.dp8)
                                    StyledText(
                                        text = stringResource(R.string.zb_per_month),
                                        color = colorResource(R.color.zb_per_org_per_year)
                                    )
                                }
                            }
                            // The tick is added as the last child of the card column. TickMark
                            // aligns it to the column's end.
                            if (selectedPeriod == 2) {
                                TickMark(this@Column)
                            }
                        }
                    }
                }
                VerticalSpacer(R.dimen.zb_dimen_20dp)
                // The subscribe button spans the full width. The price text on its right follows
                // the selected period.
                Row(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))).background(
                        colorResource(R.color.primary_theme_color), RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
                    ).clickable {
                        // Launch the purchase of the plan matching the selected period
                        val index = selectedPeriod - 1
                        // selectedPeriod − 1 turns the period into an index: 0 picks the monthly
                        // product and 1 the yearly one. getOrNull returns null instead of throwing
                        // when the caller's list is shorter than that.
                        val productDetails = getProductDetails().getOrNull(index)
                        // All three conditions must hold before the purchase starts: the index
                        // must fall within the id pair, product details must exist at that index,
                        // and the host must be NewSubscriptionActivity. If any check fails, the
                        // click is silently ignored.
                        if (index in iapPlans.indices && productDetails != null && subscribeActivity != null) {
                            launchBillingFlow(productDetails, subscribeActivity)
                        }
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    StyledText(
                        text = stringResource(R.string.zb_subscribe_for),
                        modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp)).weight(1f),
                        textAlign = TextAlign.Start,
                        color = colorResource(R.color.white)
                    )
                    // Concatenates the chosen period's currency code, or an empty string when it
                    // is null, with a "/month" or "/year" suffix.
                    val priceText = (if (selectedPeriod == 1) currencySymbol else yearlyCurrencySymbol).orEmpty() +
                        (if (selectedPeriod == 1) "/month" else "/year")
                    TextWithStyle(
                        text = priceText,
                        color = colorResource(R.color.white),
                        modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp)),
                        style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp),
                        textAlign = TextAlign.End
                    )
                }
            }
            VerticalSpacer(R.dimen.zb_dimen_5dp)
        }
    }
}

/**
 * The scope is passed explicitly because align(Alignment.End) is only available inside a
 * ColumnScope; callers pass this@Column. Only the top-start and bottom-end corners are rounded, so
 * the tick sits flush in the card's bottom-right corner.
 */
@Composable
fun TickMark(columnScope: ColumnScope) {
    IconComponents(
        id = R.drawable.ic_list_selected_tick, modifier = with(columnScope) { Modifier.align(Alignment.End) }.background(
            colorResource(R.color.primary_theme_color),
            RoundedCornerShape(
                topStart = dimensionResource(R.dimen.zb_dimen_15dp),
                bottomEnd = dimensionResource(R.dimen.zb_dimen_15dp)
            )
        )
    )
}
/**
 * A bordered, rounded text button. It is used both in the top app bar actions and at the end of
 * the feature list.
 */
@Composable
fun CompareButtonInTopAppBar(
    navController: NavHostController
) {
    val compareText = stringResource(R.string.zb_compare_plans)
    val colorCode = colorResource(R.color.primary_theme_color)
    val modifier = Modifier.clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp)))
    // The clip comes before clickable so the ripple stays inside the rounded shape. Padding comes
    // last, so the 10dp × 5dp inset lies inside the border.
    StyledText(
        text = compareText, modifier = modifier.clickable {
            // This navigates to the compare-plans route the subscribe nav graph registers.
            navController.navigate("in_app_subscribe_compare_plans_page")
        }.border(
            dimensionResource(R.dimen.dp1),
            colorResource(R.color.primary_theme_color),
            RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
        ).padding(
            horizontal = dimensionResource(R.dimen.zb_dimen_10dp), vertical = dimensionResource(R.dimen.zb_dimen_5dp)
        ), textAlign = TextAlign.Center, color = colorCode
    )
    VerticalSpacer(R.dimen.zb_dimen_5dp)

}
/** The plan features page's top-bar actions: the compare-plans button. */
@Composable
fun PlanFeaturesActions(navController: NavHostController) {
    CompareButtonInTopAppBar(navController)
}
/**
 * The last item of the feature list: an "explore all features" line with the compare button below
 * it. The end padding is 25dp against a 15dp start.
 */
@Composable
fun ComparePlansView(
    navController: NavHostController
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.zb_dimen_15dp),
                top = dimensionResource(R.dimen.zb_dimen_20dp),
                end = dimensionResource(R.dimen.zf_size_25dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(
            text = stringResource(R.string.zb_explore_all_features)
        )
        VerticalSpacer()
        CompareButtonInTopAppBar(
            navController
        )
        VerticalSpacer()
    }
}
/**
 * One row of a plan's feature list: a spacer, then the feature's heading and description. Its
 * restart goes through the first commit's restart lambda (contextmenu.internal.q, default kind).
 */
@NonRestartableComposable
@Composable
fun featureRow(feature: Pair<String, String>?) {
    // A start and end restart group must come in pairs, with nothing returning in between.
    // Otherwise the composer's group stack goes out of balance.
    val composer = currentComposer
    composer.startRestartGroup(1747209871)
    VerticalSpacer()
    FeatureLineItemView(feature)
    // endRestartGroup returns a scope only when the group needs to be able to recompose. The
    // lambda given to updateScope is what the runtime calls then, here passing the same feature.
    composer.endRestartGroup()?.updateScope { c, _ ->
        q(feature, 0, 5).invoke(c, 0)
    }
}

/**
 * Draws one feature as a star icon followed by a heading, with the description on the line below.
 * A null pair draws an empty heading and an empty description rather than failing.
 */
@Composable
fun FeatureLineItemView(featureDetails: Pair<String, String>?) {
    Column(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            IconComponents(
                id = R.drawable.zb_bulletin_star, modifier = Modifier.padding(end = dimensionResource(R.dimen.zb_dimen_10dp)).size(dimensionResource(R.dimen.zb_dimen_16dp)), colorFilter = ColorFilter.tint(
                    colorResource(R.color.action_text_color)
                )
            )
            // orEmpty turns a missing pair or a missing first value into an empty string.
            val featureHeading = featureDetails?.first.orEmpty()

            HeadingText(
                text = featureHeading, textAlign = TextAlign.Start, sp = 16.sp
            )
        }

        // This local shadows the parameter of the same name. From here on, featureDetails is the
        // description string, not the pair.
        val featureDetails = featureDetails?.second.orEmpty()

        // The 26dp start padding equals the icon's 16dp size plus its 10dp end padding. This lines
        // the description up under the heading text rather than under the star.
        StyledText(
            text = featureDetails,
            modifier = Modifier.padding(start = 26.dp),
            textAlign = TextAlign.Start
        )
    }
}
/**
 * Top-level content of the plan features page. It shows a placeholder while loading, then the plan
 * heading, features and compare link in a scrolling list, with the purchase panel pinned below it.
 * The list's Column takes weight(1f), so the list fills the leftover height and scrolls while
 * ChooseAndPayView keeps its own size at the bottom.
 */
@NonRestartableComposable
@Composable
fun PlanFeaturesScreen(
    model: InAppSubscribeViewModel,
    getSelectedPlan: () -> String,
    navController: NavHostController,
    getProductDetails: () -> ArrayList<ProductDetails>,
    launchBillingFlow: (ProductDetails, Activity) -> Unit
)
{
    val composer = currentComposer
    composer.startRestartGroup(1312213974)
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Each new
    // state recomposes this screen and the purchase panel it receives.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // The name is captured once. It is the key for the product ids and feature list below, so
    // later changes in the caller's selection do not reach the list on this screen.
    val selectedPlan = remember { getSelectedPlan() }
    // The same package-keyed mapping as in ChooseAndPayView: monthly id first, yearly id second.
    // The result is remembered, so it is computed once per composition lifetime.
    val prodId: ArrayList<String> = remember {
        when ("com.zoho.erp.retail") {
            "com.zoho.zsm" -> {
                when {
                    selectedPlan.contains("premium", ignoreCase = true) -> arrayListOf(
                        "com.zoho.billing.premium.monthly",
                        "com.zoho.billing.premium.yearly"
                    )
                    selectedPlan.contains("standard", ignoreCase = true) -> arrayListOf(
                        "com.zoho.billing.standard.monthly",
                        "com.zoho.billing.standard.yearly"
                    )
                    else -> arrayListOf()
                }
            }
            else -> arrayListOf()
        }
    }
    // Only the first product id, the monthly one, is used to look up the feature list. The result
    // is null when there is no id or no matching details, and then no feature rows are drawn.
    val planDetails = remember(prodId) {
        getPlanDetails(prodId.firstOrNull())?.second
    }
    val selectedTextColor = remember(prodId) {
        val prodcode = prodId.firstOrNull()
        val colors = prodcode?.let { getPlanColors(it) }
        // The colour resource comes from the plan colour map's "textColor" entry. When there is no
        // product id or no such entry, it falls back to the black text colour.
        colors?.get("textColor") as Int? ?: R.color.black_text_color
    }
    if (uiState.isLoading) {
        Placeholder(placeHolderType = null)
    } else {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            val listState = rememberLazyListState()
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // List order is fixed: the plan heading, one featureRow per feature pair, then
                    // the compare-plans block. listState is remembered, so the scroll position
                    // survives recomposition.
                    LazyColumn(state = listState) {
                        item {
                            HeadingText(
                                text = selectedPlan, color = colorResource(selectedTextColor)
                            )
                        }
                        planDetails?.let { features ->
                            items(features) { feature ->
                                featureRow(feature)
                            }
                        }
                        item {
                            ComparePlansView(navController)
                        }
                    }
                }
                VerticalSpacer(R.dimen.zb_dimen_10dp)
                // The panel receives the unremembered getSelectedPlan callback, so it re-reads the
                // plan name on every composition.
                ChooseAndPayView(
                    uiState,
                    getSelectedPlan,
                    getProductDetails,
                    launchBillingFlow)
            }
        }
    }
    // Closes the group opened at the top of this function. When the runtime returns a scope, the
    // lambda builds SubscribeNavHostLambda from the same five arguments and invokes it with the
    // composer.
    composer.endRestartGroup()?.updateScope { c, _ ->
        SubscribeNavHostLambda(model, getSelectedPlan, navController, getProductDetails, launchBillingFlow, 0).invoke(c, 0)
    }
}

/**
 * The "save N%" badge in the yearly card's top-end corner. Its colours swap with the selection:
 * when monthly (1) is selected it takes a light green fill with a white badge colour, and
 * otherwise a white fill with a light green one.
 */
@Composable
fun SavePercentage(percentage: Int, selectedPeriod: Int) {
    Box(
        modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
    ) {
        // The percent sign is appended here, so the string resource gets a value such as "20%"
        // rather than a bare number.
        val saveText = stringResource(R.string.zb_save_percentage, "$percentage%")
        // Rounding only the top-end and bottom-start corners lets the badge tuck into the card's
        // rounded top-right corner. Clip comes before the background so the fill follows that
        // shape.
        StyledText(
            text = saveText, modifier = Modifier.align(Alignment.TopEnd).clip(
                RoundedCornerShape(
                    topEnd = dimensionResource(R.dimen.zb_dimen_15dp),
                    bottomStart = dimensionResource(R.dimen.zb_dimen_15dp)
                )
            ).background(
                if (selectedPeriod == 1)
                    colorResource(R.color.zb_iap_light_green) else colorResource(R.color.white)
            ).badge(
                colorResource(if (selectedPeriod == 1) R.color.white else R.color.zb_iap_light_green), 0
            ).padding(horizontal = dimensionResource(R.dimen.zb_dimen_10dp), vertical = dimensionResource(R.dimen.zb_dimen_5dp)),
            textAlign = TextAlign.Center, color = colorResource(R.color.green), fontSize = 12.sp
        )
    }
}

/**
 * Flattens the lists of every map entry and keeps the plans whose name equals planName exactly
 * (case-sensitive). Order follows the set's iteration order, then each list's own order. A null
 * set, or no match, gives an empty list.
 */
fun filterPlansByName(
    planName: String, plansLinkedHashMap: Set<Map.Entry<Int, ArrayList<PlanDetails2>>>?
): ArrayList<PlanDetails2> {
    val filteredPlans = ArrayList<PlanDetails2>()
    // The integer keys are ignored; only the values are searched. A plan that appears under
    // several keys is added once for each key.
    plansLinkedHashMap?.forEach { (key, value) ->
        val plansWithName = value.filter { it.name == planName }
        filteredPlans.addAll(plansWithName.toCollection(ArrayList()))
    }
    return filteredPlans
}
