package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.g_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.d
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.window.embedding.k0_2
import com.finance.attachments.ui.AttachmentsLisView
import com.finance.attachments.ui.AttachmentsState
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.modules.settings.preference.general.presentation.EstimatesItemContent
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import com.zoho.modules.settings.senderEmailPreference.ui.UserEmailLayout
import email.OrganizationEmail
import app.theme4.AppColors
import textsizes.DimensionResources

/**
 * Several three-argument Compose lambda bodies sharing one class. [kind] selects the body that
 * runs and [captured] is the value that body closes over.
 */
@Suppress("UNCHECKED_CAST")
class SwitchedComposeLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each body casts captured and the three arguments to the exact types it expects, so a
     * mismatched kind or argument type fails with ClassCastException instead of composing the
     * wrong UI. Any kind other than 0 to 3 falls through to the last body, which expects an
     * OrganizationEmail.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // kind0
            0 -> {
                val attachmentsState = captured as AttachmentsState
                // The composable lambda skips by itself when nothing it reads has changed.
                val content: @Composable LazyItemScope.() -> Unit = {
                    // This spacer sits outside the column, above it.
                    CommonSpacer(R.dimen.zf_core_3dp)
                    // The attachments list is the only child of the column, so it lays out below
                    // the top spacer and inside the padding.
                    Column(
                        modifier = Modifier.padding(
                            start = dimensionResource(R.dimen.zf_core_4dp),
                            top = dimensionResource(R.dimen.zf_core_6dp)
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        AttachmentsLisView(attachmentsState)
                    }
                }
                (content as Any as ComposableLambda).invoke(p1 as LazyItemScope, p2 as Composer, p3 as Int)
                return Unit
            }
            // kind1
            1 -> {
                val function = captured as Function3<Any?, Any?, Any?, Any?>
                // The caller passes p1 as an Int and it is boxed again before forwarding.
                val p1 = p1 as Int
                // Null strings become "", so the wrapped function always receives non-null text.
                val p2 = p2 as String?
                val p3 = p3 as String?
                function.invoke(Integer.valueOf(p1), p2 ?: "", p3 ?: "")
                return Unit
            }
            // kind2
            2 -> {
                val addOrEditAddressFragment = captured as AddOrEditAddressFragment
                val content: @Composable RowScope.() -> Unit = {
                    // The row centres its children vertically. The delete box, the save box and
                    // the spacers are its direct children.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        if (!addOrEditAddressFragment.hideDeleteOption) {
                            // Delete box at a fixed 43dp height with weight 0.1 against the save box's
                            // 0.8. With both shown they split the width left after the spacers 1:8.
                            // When delete is hidden, save is the only weighted child and takes all of that width.
                            // The click lambda is rebuilt only when the fragment instance changes.
                            val onDeleteClick = remember(addOrEditAddressFragment) {
                                g_2(addOrEditAddressFragment, 8) as () -> Unit
                            }
                            // The box centres the delete icon inside the clickable area.
                            Box(
                                modifier = Modifier
                                    .weight(0.1f)
                                    .height(43.dp)
                                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                                    .background(colorResource(R.color.zb_grey_25))
                                    .clickable(onClick = onDeleteClick),
                                contentAlignment = Alignment.Center
                            ) {
                                IconComponents.DrawableIcon(
                                    R.drawable.ic_zb_delete_icon,
                                    Modifier
                                        .size(dimensionResource(R.dimen.zf_size_20dp))
                                        .padding(horizontal = 0.dp, vertical = 0.dp)
                                )
                            }
                            VerticalSpacer(height = dimensionResource(R.dimen.zb_dimen_5dp))
                        }
                        // The save box is always present and gets the primary colour from the current
                        // Material colour scheme. Same remember rule as for delete.
                        val onSaveClick = remember(addOrEditAddressFragment) {
                            k0_2(addOrEditAddressFragment, 5) as () -> Unit
                        }
                        Box(
                            modifier = Modifier
                                .weight(0.8f)
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                                .background(with(AppColors) { MaterialTheme.colorScheme.primaryColor() })
                                .clickable(onClick = onSaveClick),
                            contentAlignment = Alignment.Center
                        ) {
                            // The label is read through stringResource on each composition, so it follows
                            // configuration changes.
                            StyledText.Text(
                                text = stringResource(R.string.zb_save_and_select),
                                modifier = Modifier.padding(
                                    horizontal = 0.dp,
                                    vertical = dimensionResource(R.dimen.zf_size_15dp)
                                ),
                                color = Color.White,
                                fontSize = DimensionResources.spResource(R.dimen.zf_size_16sp)
                            )
                        }
                        VerticalSpacer(height = dimensionResource(R.dimen.zb_dimen_5dp))
                    }
                }
                (content as (RowScope, Composer, Int) -> Unit)(p1 as RowScope, p2 as Composer, p3 as Int)
                return Unit
            }
            // kind3
            3 -> {
                val generalPreferenceViewHandler = captured as GeneralPreferenceViewHandler
                val content: @Composable FlowRowScope.() -> Unit = {
                    // One FilterChip is emitted per preference chip, in list order. Reading
                    // selected.value subscribes this scope, so selecting a chip recomposes it.
                    for (preferenceChipItem in generalPreferenceViewHandler.mViewModel.preferenceModules) {
                        val mutableState = preferenceChipItem.selected
                        val booleanValue = mutableState.value
                        val primary = with(AppColors) { MaterialTheme.colorScheme.primaryColor() }
                        // changed(preferenceChipItem): a different item at the same position
                        // rebuilds its lambda instead of reusing another chip's click handler.
                        val onChipClick = remember(preferenceChipItem) { d(preferenceChipItem, 9) }
                        FilterChip(
                            selected = booleanValue,
                            onClick = onChipClick,
                            label = { EstimatesItemContent(preferenceChipItem, generalPreferenceViewHandler) },
                            modifier = Modifier.padding(
                                horizontal = dimensionResource(R.dimen.zf_size_5dp),
                                vertical = 0.dp
                            ),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_20dp)),
                            // The selected chip background is the primary colour at 10% alpha. The
                            // icon uses the full primary colour.
                            colors = FilterChipDefaults.filterChipColors(
                                selectedContainerColor = primary.copy(alpha = 0.1f),
                                selectedLeadingIconColor = primary
                            ),
                            // The border is always enabled and follows the selected value. The outline colour applies
                            // when the chip is unselected and the primary colour when it is selected,
                            // with a 1dp width.
                            border = FilterChipDefaults.filterChipBorder(
                                enabled = true,
                                selected = mutableState.value,
                                borderColor = MaterialTheme.colorScheme.outline,
                                selectedBorderColor = primary,
                                selectedBorderWidth = dimensionResource(R.dimen.zb_size_1dp)
                            )
                        )
                    }
                }
                (content as (FlowRowScope, Composer, Int) -> Unit)(p1 as FlowRowScope, p2 as Composer, p3 as Int)
                return Unit
            }
            // kind4
            else -> {
                val organizationEmail = captured as OrganizationEmail
                val content: @Composable BoxWithConstraintsScope.() -> Unit = {
                    // maxWidth comes from the incoming constraints and drives the email width cap.
                    val widthDp = maxWidth
                    // The email and the star share one row and are centred vertically.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The email takes at most 90% of the available width, leaving room for the star icon
                        UserEmailLayout(Modifier.widthIn(max = widthDp * 0.9f), organizationEmail)
                        // The star has only 5dp of start padding and no size cap here.
                        IconComponents.DrawableIcon(
                            R.drawable.ic_zb_star_filled,
                            Modifier.padding(start = dimensionResource(R.dimen.zb_dimen_5dp))
                        )
                    }
                }
                (content as (BoxWithConstraintsScope, Composer, Int) -> Unit)(
                    p1 as BoxWithConstraintsScope, p2 as Composer, p3 as Int
                )
                return Unit
            }
        }
    }
}
