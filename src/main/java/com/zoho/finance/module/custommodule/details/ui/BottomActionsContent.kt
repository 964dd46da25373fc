/*
 * Lays out a record's action bar inside the caller's Row. There is an optional wide primary button
 * that takes the leftover width. After it comes either a lone full-width More button, when the
 * state holds no actions at all, or a cluster of round buttons for the secondary and tertiary
 * actions followed by a round More button. Actions whose id is in disabledActionIds are only
 * dimmed to 0.38 alpha; their clickable still fires onActionClick, so any blocking happens in the
 * caller. Every action tap passes its ActionItem to onActionClick, and both More buttons call
 * onMoreClick.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.response.ActionItem
import app.response.BottomActionsState

import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.finance.core.ui.components.CommonWidthSpacer

/**
 * Declared on RowScope because weight(1f) is only available there; the primary button and the lone
 * More button each claim remaining row width through it.
 */
@Composable
fun RowScope.BottomActionsContent(
    actions: BottomActionsState,
    disabledActionIds: Set<Int>,
    moreButtonCornerRound: Float,
    iconTintColor: Color,
    borderColor: Color,
    moreButtonBackgroundColor: Color,
    primaryButtonBackgroundColor: Color,
    hasBorder: Boolean,
    onActionClick: (ActionItem) -> Unit,
    onMoreClick: () -> Unit
) {
    // The three slots are read once; any of them may be null, and the layout below branches on
    // which are present.
    val primaryAction = actions.primary
    val tertiaryAction = actions.tertiary
    val secondaryAction = actions.secondary

    // moreButtonCornerRound is taken as dp, so 8f gives 8.dp corners; this one shape clips, fills
    // and borders both wide buttons, while the round buttons use CircleShape.
    val actionShape = RoundedCornerShape(moreButtonCornerRound.dp)

    if (primaryAction != null) {
        // Disabled is decided by id membership alone, so two actions sharing an id dim together.
        val isPrimaryDisabled = primaryAction.id in disabledActionIds

        // The primary border is optional, unlike the round tertiary and More buttons, which always
        // get a 1dp border.
        val borderModifier = if (hasBorder) {
            Modifier.border(
                width = dimensionResource(R.dimen.zf_core_1dp),
                color = borderColor,
                shape = actionShape
            )
        } else {
            Modifier
        }

        // Order matters: alpha first dims everything after it, border included, and clip before
        // background and clickable keeps the fill and ripple inside the rounded shape. weight(1f)
        // gives the primary whatever width the unweighted cluster beside it leaves.
        val actionModifier = Modifier
            .weight(1f)
            .alpha(if (isPrimaryDisabled) 0.38f else 1f)
            .clip(actionShape)
            .background(color = primaryButtonBackgroundColor, shape = actionShape)
            .then(borderModifier)
            .clickable { onActionClick(primaryAction) }

        // Icon, a 6dp gap and the label are centred together as one group across the button's
        // width.
        Row(
            modifier = actionModifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The label string doubles as the icon's content description, so the icon is announced
            // by the action's name.
            CloseIconButton(
                iconRes = primaryAction.iconRes,
                modifier = Modifier.size(size = dimensionResource(R.dimen.zf_core_20dp)),
                colorFilter = ColorFilter.tint(color = iconTintColor),
                contentDescription = stringResource(id = primaryAction.labelRes)
            )

            CommonWidthSpacer(widthRes = R.dimen.zf_core_6dp)

            // Vertical padding sits on the text, not the Row, so the button's height comes from
            // the text line plus that padding.
            AppText(
                text = stringResource(id = primaryAction.labelRes),
                fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                color = iconTintColor,
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_14dp))
            )
        }
    }

    // These flags pick between the two layouts; a primary with no secondary or tertiary still
    // takes the else branch and gets the round More button beside it.
    val noPrimary = primaryAction == null
    val noSecondary = secondaryAction == null
    val noTertiary = tertiaryAction == null

    // Without any action the bar shows a single wide "More" button
    if (noPrimary && noSecondary && noTertiary) {
        Row(
            modifier = Modifier
                .weight(1f)
                .clip(actionShape)
                .background(color = moreButtonBackgroundColor, shape = actionShape)
                .border(
                    width = dimensionResource(R.dimen.zf_core_1dp),
                    color = borderColor,
                    shape = actionShape
                )
                .clickable(onClick = onMoreClick)
                .padding(vertical = dimensionResource(R.dimen.zf_size_14dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The lone More label uses a fixed colour resource instead of iconTintColor.
            AppText(
                text = stringResource(R.string.zb_cm_more),
                color = colorResource(R.color.zb_cm_primary_title),
                fontSize = MaterialTheme.typography.bodyLarge.fontSize
            )
        }
    } else {
        // This gap is emitted even without a primary, so a bar holding only secondary or tertiary
        // actions starts with it at the row's left edge.
        CommonWidthSpacer(widthRes = R.dimen.zb_dimen_10dp)

        // Round buttons are spaced 8dp apart and aligned to the top; aspectRatio(1f) on each keeps
        // it square, so CircleShape makes it a true circle.
        Row(
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_4dp)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_8dp)),
            verticalAlignment = Alignment.Top
        ) {
            // Secondary is the filled variant: a black circle with a white icon and no border.
            secondaryAction?.let { action ->
                val isActionDisabled = action.id in disabledActionIds

                Box(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .alpha(if (isActionDisabled) 0.38f else 1f)
                        .clip(CircleShape)
                        .background(color = Color.Black, shape = CircleShape)
                        .clickable { onActionClick(action) },
                    contentAlignment = Alignment.Center
                ) {
                    CloseIconButton(
                        iconRes = action.iconRes,
                        modifier = Modifier.size(size = dimensionResource(R.dimen.zf_core_20dp)),
                        colorFilter = ColorFilter.tint(color = colorResource(id = R.color.zf_core_white)),
                        contentDescription = stringResource(id = action.labelRes)
                    )
                }
            }

            // Tertiary is the outlined variant, with the More background, a 1dp border and a black
            // icon, and it always sits after the secondary.
            tertiaryAction?.let { action ->
                val isActionDisabled = action.id in disabledActionIds

                Box(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .alpha(if (isActionDisabled) 0.38f else 1f)
                        .clip(CircleShape)
                        .background(
                            color = moreButtonBackgroundColor,
                            shape = CircleShape
                        )
                        .border(
                            width = dimensionResource(R.dimen.zf_core_1dp),
                            color = borderColor,
                            shape = CircleShape
                        )
                        .clickable { onActionClick(action) },
                    contentAlignment = Alignment.Center
                ) {
                    CloseIconButton(
                        iconRes = action.iconRes,
                        modifier = Modifier.size(size = dimensionResource(R.dimen.zf_core_20dp)),
                        colorFilter = ColorFilter.tint(Color.Black),
                        contentDescription = stringResource(id = action.labelRes)
                    )
                }
            }

            // The round More button is always present in this branch and is never dimmed, since it
            // has no id to check against disabledActionIds.
            Box(
                modifier = Modifier
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .background(
                        color = moreButtonBackgroundColor,
                        shape = CircleShape
                    )
                    .border(
                        width = dimensionResource(R.dimen.zf_core_1dp),
                        color = borderColor,
                        shape = CircleShape
                    )
                    .clickable(onClick = onMoreClick),
                contentAlignment = Alignment.Center
            ) {
                // Uses CloseIconButton's default size and tint, so unlike the action icons it is
                // not forced to 20dp or recoloured.
                CloseIconButton(
                    iconRes = R.drawable.ic_zb_cm_details_more_icon,
                    contentDescription = stringResource(id = R.string.zb_cm_more)
                )
            }
        }
    }
}
