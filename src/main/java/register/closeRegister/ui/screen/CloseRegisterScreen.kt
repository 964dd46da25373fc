/*
 * Builds a close-register screen in Jetpack Compose and the cards it is made of: a net-sales card,
 * an approval-history card, a menu row and circular approver avatars. CloseRegisterScreen collects
 * the view model's UI state flow in a lifecycle-aware way and keeps three remembered Boolean
 * flags. It passes them, with the state holder and the navigation callbacks, to the Scaffold's top
 * bar, bottom bar and body builders. A LaunchedEffect keyed on the error state and toast message
 * runs the effect handler again whenever either changes. ApprovalHistoryCard draws at most three
 * approvers through AddApproverImageView, which builds a profile image URL and loads it with
 * CircleImage.
 */
package register.closeRegister.ui.screen

import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import approvals.ApprovableSummary
import coil.compose.AsyncImage
import androidx.compose.ui.graphics.painter.ColorPainter
import com.zoho.erp.retail.R
import com.zoho.invoice.model.common.ApproverDetails
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import compose.components.CustomHorizontalDivider
import register.closeRegister.ui.viewmodel.CloseRegisterViewModel

/**
 * Each nullable callback is wrapped in a lambda that calls it with ?.invoke, so a null callback
 * turns that action into a no-op instead of leaving a null handler in the children. The last three
 * callbacks default to null, so a caller may leave them out.
 */
@Composable
fun CloseRegisterScreen(
    viewModel: CloseRegisterViewModel,
    onBackPressed: (() -> Unit)?,
    onAmountClick: ((String?) -> Unit)?,
    openNextFragment: ((String) -> Unit)?,
    goToRegisterList: (() -> Unit)? = null,
    goToSaleList: (() -> Unit)? = null,
    goToAddDenomination: ((String) -> Unit)? = null
)  {
    // The State holder is kept as well as the value delegated from it on the next line.
    // handleCloseRegisterEffects and the body builder receive the holder, so they can read the
    // newest state when they run, not the value from this composition.
    val uiStateHolder = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    val context = LocalContext.current
    val activity = InvoiceUtil.getActivity(context as ContextWrapper)
    val scrollState = rememberScrollState()
    // These flags are passed as MutableState objects, not as plain Booleans, so the receivers can
    // both read and set them. showBottomSheet goes to both the bottom bar and the body, which
    // makes it state those two share.
    val showBottomSheet = remember { mutableStateOf(false) }
    val showDeleteCloseRegisterDialog = remember { mutableStateOf(false) }
    val isRegisterPickerShown = remember { mutableStateOf(false) }

    // LaunchedEffect compares its key with equals. A new list holding equal elements does not
    // restart the effect. A change in either element cancels the running handler and starts a new
    // one.
    LaunchedEffect(listOf(uiState.apiState.errorState, uiState.apiState.toastMessage)) {
        handleCloseRegisterEffects(uiStateHolder, context, viewModel, { onBackPressed?.invoke() }, { goToRegisterList?.invoke() })
    }

    // The union covers both the system bars and any display cutout, so the padding that the
    // Scaffold hands to the body keeps content clear of both.
    val windowInsets = WindowInsets.systemBars.union(WindowInsets.displayCutout)
    // The top bar builder's result is invoked at once with the current composer and 0. The body
    // builder's result is a function of the Scaffold's padding values and is applied to them
    // straight away.
    Scaffold(
        topBar = { CloseRegisterScreenContent(activity, { onBackPressed?.invoke() }, viewModel, { module: String -> goToAddDenomination?.invoke(module) }).invoke(currentComposer, 0) },
        bottomBar = {
            CloseRegisterBottomBar(viewModel, uiState, showBottomSheet, onAmountClick, openNextFragment)
        },
        containerColor = colorResource(id = R.color.zr_card_bg),
        contentWindowInsets = windowInsets
    ) { paddingValues ->
        CloseRegisterScreenContent2(
            scrollState,
            viewModel,
            { goToSaleList?.invoke() },
            activity!!,
            { onBackPressed?.invoke() },
            uiStateHolder,
            showBottomSheet,
            showDeleteCloseRegisterDialog,
            isRegisterPickerShown
        )(paddingValues)
    }
}

/**
 * The card shows a label above the preformatted net sales string, with a green bar on its left.
 * The whole card and the breakdown link are clickable only when showNetSalesBreakdown is non-null
 * and iscanShowBreakdownMenu is true. If either check fails, the card is inert and the link is not
 * drawn.
 */
@Composable
fun NetSaleCard(
    formatted_net_sales: String,
    iscanShowBreakdownMenu: Boolean,
    showNetSalesBreakdown: (() -> Unit)?
) {
    // The gradient runs from the start colour to white, from (0,0) to (800,400) px. With the
    // default clamp tiling, any part of the card past 800 px wide is plain white.
    val gradientColors = listOf(
        colorResource(id = R.color.zr_payments_bg_gradient_start),
        colorResource(
            id = R.color.zb_white
        )
    )
    // Without a callback the modifier is the empty Modifier, so the .then below adds nothing.
    val cardModifier = if (showNetSalesBreakdown != null && iscanShowBreakdownMenu) {
        Modifier
            .clickable { showNetSalesBreakdown() }
    } else {
        Modifier
    }
    // clip comes before border and background so both follow the large shape. The clickable sits
    // after the background and before the padding, so the touch area covers the padded edges too.
    Row(
        modifier = Modifier
            .clip(MaterialTheme.shapes.large)
            .border(
                dimensionResource(id = R.dimen.dimen_2dp),
                colorResource(id = R.color.zb_white),
                MaterialTheme.shapes.large
            )
            .background(
                brush = Brush.linearGradient(
                    colors =
                    gradientColors,
                    start = Offset(0f, 0f),
                    end = Offset(800f, 400f),
                )
            )
            .then(cardModifier)
            .padding(dimensionResource(R.dimen.dp16)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A 4dp-thick, 38dp-tall VerticalDivider serves as the coloured accent bar, not as a
        // separator.
        VerticalDivider(
            modifier = Modifier.height(dimensionResource(R.dimen.zb_dimen_38dp)),
            thickness = dimensionResource(R.dimen.dp4),
            color = colorResource(id = R.color.zb_green_button_color)
        )
        // weight(1f) gives this column all width left over, which pushes the breakdown link to the
        // right edge.
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.dp8))
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StyledText(
                text = stringResource(id = R.string.zb_net_sales),
                color = colorResource(id = R.color.zb_tertiary_text),
                style = MaterialTheme.typography.bodySmall
            )
            VerticalSpacer(R.dimen.dp4)
            StyledText(
                text = formatted_net_sales,
                color = colorResource(id = R.color.zr_difference_text_color),
                fontSize = 18.sp
            )
        }
        // This repeats the check used for cardModifier, so the link shows exactly when the card is
        // clickable. Taps on the link go to its own clickable, which calls the same callback.
        if (showNetSalesBreakdown != null && iscanShowBreakdownMenu) {
            // The small rounded clip keeps the link's ripple inside a 6dp-cornered shape.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp6)))
                    .clickable(onClick = showNetSalesBreakdown)
                    .padding(vertical = dimensionResource(R.dimen.dp8)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                StyledText(
                    text = stringResource(id = R.string.zb_view_breakdown),
                    color = colorResource(id = R.color.zb_new_link_color),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dimen_2dp))
                )
                IconComponents(
                    id = R.drawable.ic_zb_onboarding_arrow_right,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp16)),
                    colorFilter = ColorFilter.tint(
                        colorResource(id = R.color.zb_new_link_color)
                    )
                )
            }
        }
    }
}

/**
 * Nothing is drawn when approvableSummary is null, its approvers_list is null, or that list is
 * empty. The rejection line is added only when StringUtils.isNotEmpty accepts rejected_reason.
 */
@Composable
fun ApprovalHistoryCard(
    approvableSummary: ApprovableSummary?,
    rejected_reason: String,
    viewApprovalHistory: () -> Unit,
) {
    approvableSummary?.approvers_list?.let { approversList ->
        if (approversList.isNotEmpty()) {
            // The 1dp border has the same white as the background, so the card reads as a plain
            // white rounded panel.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.large)
                    .background(Color.White)
                    .border(BorderStroke(1.dp, Color.White), shape = MaterialTheme.shapes.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The whole header row opens the history. The text's weight(1f) pushes the avatars
                // and the arrow to the end of the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewApprovalHistory() }
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.dp12),
                            vertical = dimensionResource(id = R.dimen.zb_dimen_16dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    VerticalSpacer(R.dimen.dp4)
                    StyledText(
                        text = stringResource(id = R.string.zb_view_approval_history),
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.weight(1f)
                    )
                    Row(
                        modifier = Modifier
                            .padding(
                                end = dimensionResource(
                                    id = R.dimen.dp4
                                )
                            ),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        /***
                         * Show only top 3 approvers
                         */
                        for ((index, details) in approversList.withIndex()) {
                            // For a list of five approvers, indexes 0, 1 and 2 each draw an avatar
                            // and the loop stops at index 3. A list of two draws two.
                            if (index >= 3) {
                                break // Exit the loop if the index exceeds or equals 3
                            }

                            AddApproverImageView(details)
                        }
                    }
                    // The arrow icon is tinted black, whatever theme is in use.
                    IconComponents(
                        R.drawable.zf_ic_rounded_right_arrow,
                        Modifier.size(dimensionResource(R.dimen.zb_dimen_16dp)),
                        null,
                        ColorFilter.tint(
                            colorResource(
                                R.color.black
                            )
                        )
                    )
                }

                CustomHorizontalDivider()

                // This is skipped when the reason fails StringUtils.isNotEmpty, so the card
                // then ends at the divider.
                if (StringUtils.isNotEmpty(rejected_reason)) {
                    val textModifier = Modifier.padding(dimensionResource(R.dimen.dp16))
                    // The label is the rejected-reason string formatted into colon_placeholder and
                    // drawn in red. The reason follows after a space in the onPrimary colour. Both
                    // spans use the bodySmall font size.
                    val annotatedString = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(id = R.color.zb_new_red),
                                fontSize = MaterialTheme.typography.bodySmall.fontSize
                            )
                        ) {
                            append(
                                stringResource(
                                    id = R.string.colon_placeholder,
                                    stringResource(
                                        id = R.string.zb_rejected_reason
                                    )
                                )
                            )
                        }
                        withStyle(
                            style = SpanStyle(
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = MaterialTheme.typography.bodySmall.fontSize,
                            )
                        ) {
                            append(" $rejected_reason")
                        }
                    }
                    // The annotated string carries colours and sizes only, so the 21sp line height
                    // is set on the Text itself.
                    Text(
                        text = annotatedString,
                        modifier = textModifier,
                        lineHeight = 21.sp
                    )
                }
            }
        }
    }
}

/**
 * A full-width clickable row with 16dp horizontal and 10dp vertical padding. An icon is drawn only
 * when drawableResId is non-null, and a 6dp spacer follows it. The same color tints the icon and
 * the text, and it defaults to the primary text colour.
 */
@JvmName("RICustomDropDownMenuItem") // callable from Java despite the Color parameter
@Composable
fun RICustomDropDownMenuItem(
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.zb_primary_text),
    menuName: String,
    drawableResId: Int?,
    onItemClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onItemClick() }
            .padding(
                horizontal = dimensionResource(id = R.dimen.dp16),
                vertical = dimensionResource(id = R.dimen.zf_size_10dp)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The spacer sits inside this let, so when there is no icon the text starts right at the
        // padding.
        drawableResId?.let {
            IconComponents(
                id = drawableResId,
                colorFilter = ColorFilter.tint(color)
            )
            VerticalSpacer(R.dimen.dp6)
        }
        StyledText(
            text = menuName,
            color = color,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * The URL comes from DensityUtils.getProfileImageUrl with the context and the approver's zuid. The
 * Box fixes the avatar at 24dp and clips it to a circle.
 */
@Composable
fun AddApproverImageView(
    details: ApproverDetails
) {
    val context = LocalContext.current
    val imageUrl = DensityUtils.getProfileImageUrl(context, details.zuid)
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.zb_dimen_24dp))
            .clip(CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // CircleImage gets no modifier of its own, so the Box's 24dp bound sizes the image and the
        // Box's circular clip shapes it.
        CircleImage(imageUrl = imageUrl!!)
    }
}

/**
 * Coil's AsyncImage loads the URL. The same solid colour stands in while it loads and when loading
 * fails. FillBounds stretches the image to the bounds without keeping its aspect ratio. A null
 * contentDescription leaves the image out of accessibility descriptions.
 */
@Composable
fun CircleImage(modifier: Modifier = Modifier, imageUrl: String) {
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier,
        placeholder = ColorPainter(colorResource(id = R.color.zr_loyalty_earned_txt_color)),
        error = ColorPainter(colorResource(id = R.color.zr_loyalty_earned_txt_color)),
        contentScale = ContentScale.FillBounds
    )
}
