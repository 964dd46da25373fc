/*
 * Shows a warning before a user is made super admin: a Compose layout that a bottom sheet fragment
 * hosts. The fragment's view is a ComposeView that passes the name it was built with, plus two
 * callbacks, into the composable. The composable holds no state. It lays out a header, a message,
 * a note box, an assign button and a cancel link, and reports each tap back through its callbacks.
 * Everything the sheet shows or does comes from the fragment's constructor properties.
 */
package com.zoho.invoice.modules.users.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ActionButton
import com.zoho.invoice.compose.components.AnnotatedText
import com.zoho.invoice.compose.components.BodyText
import com.zoho.invoice.compose.components.HeaderText
import com.zoho.invoice.compose.components.ResourceIcon
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.base.BaseBottomSheetFragment

/**
 * Stateless layout. userName fills the header, the body message, the note and the button label. A
 * tap only calls onAssignClick or onCancelClick, so closing the sheet is up to the caller.
 */
@Composable
fun MarkAsSuperAdminWarningBottomSheet(
    onAssignClick: () -> Unit,
    onCancelClick: () -> Unit,
    userName: String,
) {
    // Modifier order matters here. Clip comes before background, so the gradient follows the
    // rounded top corners. verticalScroll comes before the inset and 16dp padding, so that padding
    // lies inside the scrolled content rather than around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.zb_dimen_15dp),
                    topEnd = dimensionResource(R.dimen.zb_dimen_15dp)
                )
            )
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        colorResource(R.color.zb_super_admin_gradient_color),
                        colorResource(R.color.zb_super_admin_warning_background)
                    ), startY = 0f, endY = 400f
                )
            )
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            .padding(dimensionResource(R.dimen.dp16)),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            ResourceIcon(R.drawable.ic_zb_warning_red_icon)
            VerticalSpacer()
            // The header uses the same formatted string as the assign button below, so the title
            // and the button always read alike for a given userName.
            HeaderText(
                stringResource(
                    R.string.zb_assign_super_admin_title,
                    userName
                ),
                textColor = colorResource(R.color.zb_super_admin_title_text_color),
                fontSize = dimensionResource(R.dimen.zf_size_18sp).value.sp,
                maxLines = 1,
            )
        }
        VerticalSpacer(R.dimen.zb_dimen_15dp)

        // dimensionResource returns a Dp, and .value takes its bare number as sp. A dimension of
        // 14dp becomes 14.sp, which then scales with the user's font size setting. The line
        // heights below follow the same pattern.
        BodyText(
            text = stringResource(
                R.string.zb_assign_super_admin_warning_message,
                userName
            ),
            textAlign = TextAlign.Start,
            textColor = colorResource(R.color.zb_super_admin_warning_text_color),
            fontSize = dimensionResource(R.dimen.text_medium2).value
                .sp,
            lineHeight = dimensionResource(R.dimen.zf_size_24sp).value
                .sp,
        )
        VerticalSpacer(R.dimen.zf_size_20dp)

        // Note box: clipped to rounded corners first, then painted white, then padded. The padding
        // therefore sits inside the white area.
        Row(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(dimensionResource(R.dimen.widget_margin))
                )
                .background(colorResource(R.color.zb_white))
                .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The note reads as the styled label, a space, userName, a space, then the note text.
            // With a name of Sam this gives "<label> Sam <note>". The trailing space in "$userName
            // " supplies the second gap.
            val message = buildAnnotatedString {
                // toSpanStyle keeps only the character styling of titleSmall, such as weight and
                // size. Paragraph settings from the typography are dropped, so only the label
                // stands out from the rest of the note.
                withStyle(MaterialTheme.typography.titleSmall.toSpanStyle()) {
                    append(stringResource(R.string.zb_assign_super_admin_warning_note_text))
                }
                append(" ")

                append("$userName ")
                append(stringResource(R.string.zb_assign_super_admin_warning_note))

            }
            AnnotatedText(
                text = message,
                modifier = Modifier.padding(dimensionResource(R.dimen.widget_margin)),
                textColor = colorResource(
                    R.color.zb_super_admin_warning_note_text_color
                ), fontSize = dimensionResource(R.dimen.text_medium2).value
                    .sp,
                textAlign = TextAlign.Start,
                lineHeight = dimensionResource(R.dimen.zf_size_24sp).value
                    .sp,
            )
        }

        VerticalSpacer(R.dimen.zb_dimen_24dp)
        // The lambda just forwards to onAssignClick. The host decides what happens after the tap,
        // including whether the sheet closes.
        ActionButton(
            text = stringResource(
                R.string.zb_assign_super_admin_title,
                userName
            ),
            onClick = { onAssignClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.zb_dimen_10dp),
                    bottom = dimensionResource(R.dimen.zb_dimen_10dp)
                ),
            backgroundColor = colorResource(R.color.zb_black),
            textColor = colorResource(R.color.zb_white),
            contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.zb_dimen_20dp))
        )
        VerticalSpacer(R.dimen.zb_dimen_5dp)
        // Cancel is a centered text link rather than a button. clickable is applied before
        // padding, so the 5dp vertical padding counts as part of the tap area.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth()
        ) {
            BodyText(
                text = stringResource(R.string.zb_cancel),
                modifier = Modifier
                    .clickable { onCancelClick() }
                    .padding(vertical = dimensionResource(R.dimen.zb_dimen_5dp)),
                textColor = colorResource(R.color.zb_black),
                fontSize = dimensionResource(R.dimen.text_size_medium).value
                    .sp
            )
        }

    }
}

/**
 * Hosts [MarkAsSuperAdminWarningBottomSheet]: [message] names the user, assigning runs
 * [onMorePlansClick] while the sheet is still attached and then dismisses it; cancel only dismisses.
 */
class MarkAsSuperAdminBottomSheet(
    val message: String = "",
    val onMorePlansClick: () -> Unit = {},
) : BaseBottomSheetFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, say), the sheet is rebuilt through the defaults: the
        // name and the assign action are not kept, so it closes rather than assign nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed only when the fragment's view lifecycle is destroyed,
            // not when the view leaves the window. This keeps the sheet's content alive while the
            // dialog animates or is re-attached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Both lambdas capture this fragment. On assign, the host's callback runs before
                // dismiss, so it still sees the sheet attached. Cancel skips the callback and only
                // dismisses.
                MarkAsSuperAdminWarningBottomSheet(
                    onAssignClick = {
                        onMorePlansClick.invoke()
                        dismiss()
                    },
                    onCancelClick = { dismiss() },
                    userName = message,
                )
            }
        }
    }
}
