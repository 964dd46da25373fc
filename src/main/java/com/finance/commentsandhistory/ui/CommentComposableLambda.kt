/*
 * Builds the body of a bottom sheet of actions for one comment, drawing each action as a
 * full-width tappable row through commentActionItem. The class holds the sheet's shared state. It
 * reads showFailure to decide whether the failure text and retry row appear, and it clears the
 * isSubmitting and hasError flags when its content leaves composition. Each row's tap runs a
 * callable built from the same state and onRetry values, so invoke itself only lays out rows and
 * starts no action.
 */
package com.finance.commentsandhistory.ui

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.j1_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import state.CommentsAndHistoryState

// Content of the comment actions sheet: an optional failure message,
// followed by the retry (only on failure), copy and delete items.
class CommentComposableLambda(
    val modifier: Modifier,
    val isSubmitting: MutableState<Boolean>,
    val hasError: MutableState<Boolean>,
    val showFailure: State<Boolean>,
    val state: CommentsAndHistoryState,
    val context: Context,
    val onRetry: () -> Unit,
    val isDeleting: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The Unit key makes this effect start once on entry. Its onDispose clears both flags when
        // the sheet content leaves composition, so a later opening does not start in a submitting
        // or error state.
        DisposableEffect(Unit) { onDispose { isSubmitting.value = false; hasError.value = false } }

        val zfAppTypography = MaterialTheme.typography
        val zfAppColors = MaterialTheme.colorScheme

        // Padding by the bottom navigation-bar inset keeps the last row above the system bar.
        // Children sit dp12 apart and are centred, which centres the failure message.
        Column(modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp12)),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // showFailure is read during composition, so when its value changes, the message and
            // the retry row below appear or disappear together on recomposition.
            if (showFailure.value) {
                AppText(stringResource(id = R.string.comment_failed_message),
                    modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.zb_dimen_10dp)),
                    fontSize = zfAppTypography.bodyLarge.fontSize)
            }

            // Start alignment keeps the icons of every row in one column under the centred
            // message.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier) {
                // Retry is listed first and exists only while the failure state holds, so the
                // sheet shows either two rows or three.
                if (showFailure.value) {
                    commentActionItem(stringResource(R.string.zb_retry),
                        j1_2(1, state, onRetry),
                        R.drawable.ic_loading_error, ColorFilter.tint(Color.Black),
                        zfAppTypography.bodyLarge, zfAppColors.onSurface)
                }
                // Copy is shown in both success and failure states.
                commentActionItem(stringResource(R.string.zb_copy_option),
                    CopyDescriptionAction(context, state, onRetry),
                    R.drawable.ic_outline_file_copy, ColorFilter.tint(Color.Black),
                    zfAppTypography.bodyLarge, zfAppColors.onSurface)
                // Delete is the only row whose icon tint and label colour are both red instead of
                // black and onSurface. Its action also receives isDeleting.
                commentActionItem(stringResource(R.string.zohoinvoice_android_common_delete),

                    SubmitCommentAction(state, onRetry, 0,
                        isDeleting),

                    R.drawable.ic_zf_delete, ColorFilter.tint(Color.Red),
                    zfAppTypography.bodyLarge, Color.Red)
            }
        }
    }
}

/**
 * One item of the comment actions sheet: [icon] tinted by [colorFilter], then [label] in [style]
 * and [textColor]; a tap runs [onClick].
 */
@Composable
fun commentActionItem(
    label: String,
    onClick: () -> Any?,
    @DrawableRes icon: Int,
    colorFilter: ColorFilter,
    style: TextStyle,
    textColor: Color,
) {
    // clickable comes before padding in the chain, so taps on the padded area also run onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = dimensionResource(R.dimen.zf_core_15dp), vertical = dimensionResource(R.dimen.zf_core_10dp)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_15dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the label next to it names the action.
        Image(painter = painterResource(icon), contentDescription = null, colorFilter = colorFilter)
        Text(label, style = style, color = textColor)
    }
}
