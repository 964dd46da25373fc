/*
 * Lets one function object act as Compose content for two different screens, chosen by kind. The
 * four constructor slots hold captured values whose types depend on kind. invoke casts them back,
 * builds a composable lambda and calls it directly with the Composer and Int passed as p1 and p2.
 * Kind 0 hands the view option's params and two remembered callbacks to CMAdditionalParamsDialog.
 * Every other kind draws a title above a subtitle that animates in and out as subtext turns
 * non-null or null.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.response.AdditionalParam
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailsViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleViewOption
import com.zoho.invoice.compose.components.StyledText
import components.BottomSheetState2
import textsizes.DimensionResources
import unnamed.CallbackLambda

// Composable content shared by two call sites: kind 0 shows the additional params dialog,
// any other kind lays out the top bar title column with its animated subtitle.
class ComposeContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) :
    (Any?, Any?) -> Any? {

    /**
     * The slots are typed Any?, so every read is an unchecked cast; a slot holding the wrong type
     * for its kind throws ClassCastException at that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 is matched, so kinds such as 1 and 7 both take the title branch.
        when (kind) {
            0 -> {
                // In this branch the slots hold, in order, the view option, the details view
                // model, the sheet state and the detail view model.
                val viewOption = first as CustomModuleViewOption
                val viewModel = second as CustomModuleDetailsViewModel
                val sheetState = third as BottomSheetState2
                val vm = fourth as CustomModuleDetailViewModel
                // The cast to CustomModuleViewOptionItem runs only when this lambda composes, so a
                // different option subtype fails then, not here.
                val content: @Composable () -> Unit = {
                    val params = (viewOption as CustomModuleViewOption.CustomModuleViewOptionItem).params
                    // The apply callback is rebuilt only when the sheet state, view model or view
                    // option changes.
                    val onApply = remember(sheetState, vm, viewOption) {
                        // The remember keys are the same three values this callback captures, so
                        // it never keeps an outdated sheet state, view model or option.
                        SheetListCallback(sheetState, vm, viewOption)
                    }
                    val onDismiss = remember(sheetState, vm) { CallbackLambda(4, sheetState, vm) }
                    CMAdditionalParamsDialog(
                        params,
                        viewModel,
                        onApply as (List<AdditionalParam>) -> Unit,
                        onDismiss as () -> Unit
                    )
                }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                // The function type returns Any?, so Unit is returned explicitly.
                return Unit
            }

            else -> {
                // In this branch the slots hold the column modifier, the horizontal alignment, the
                // title and a nullable subtitle.
                val modifier0 = first as Modifier
                val horizontal = second as Alignment.Horizontal
                val title = third as String
                val subtext = fourth as String?
                val content: @Composable () -> Unit = {
                    // The top bar's title column: the title, then the animated subtitle below it.
                    Column(
                        modifier = modifier0,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = horizontal
                    ) {
                        StyledText.text(title, fontSize = DimensionResources.textSize(R.dimen.zf_size_18sp))
                        // Only null hides the subtitle; an empty string still shows the padded
                        // line.
                        val visible = subtext != null
                        // Remembered with no keys, so each offset function is created once and
                        // kept for this slot's lifetime.
                        val slideInOffset = remember { g_2(10) as (Int) -> Int }
                        // The subtitle slides vertically while its height grows from the bottom
                        // edge.
                        val enter: EnterTransition = slideInVertically(initialOffsetY = slideInOffset)
                            .plus(expandVertically(expandFrom = Alignment.Bottom))
                        val slideOutOffset = remember { g_2(10) as (Int) -> Int }
                        // Exit mirrors enter, sliding out while shrinking toward the bottom.
                        val exit: ExitTransition = slideOutVertically(targetOffsetY = slideOutOffset)
                            .plus(shrinkVertically(shrinkTowards = Alignment.Bottom))
                        // This block can still compose during the exit animation, when subtext may
                        // already be null, so the text falls back to an empty string.
                        AnimatedVisibility(
                            visible = visible,
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_5dp)),
                            enter = enter,
                            exit = exit
                        ) {
                            // The subtitle line under the title.
                            StyledText.text(subtext ?: "")
                        }
                    }
                }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return Unit
            }
        }
    }
}
