package androidx.compose.foundation.text.contextmenu.internal

import android.net.Uri
import android.os.Environment
import androidx.compose.animation.k
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.material.c4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.finance.attachments.ui.AttachmentsState
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.finance.core.ui.components.fontDimensionResource
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListState
import com.zoho.finance.util.AttachmentUtils
import app.transaction.TransactionSortHelper
import java.io.File
import compose.lambdas.ComposeActionLambda
import payments.ui.PaymentSuccessFragment
import app.theme4.VellaTorTheme

/**
 * Two-argument lambda whose body is selected by [value]; [data] is the captured object.
 */
public class SwitchingComposeLambda(@JvmField public val data: Any?, @JvmField public val value: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The body is chosen by value. Values 0 to 4 return from inside the when, and every other
     * value drops through to the theme body after it.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (value) {
            0 -> return c(data as TextContextMenuItem, first as Composer, second as Int)
            1 -> {
                return androidx.compose.runtime.saveable.c(data as Saver<*, *>, first as SaverScope, second as MutableState<*>)
            }
            2 -> {
                val state = data as AttachmentsState
                val resultUri = first as Uri
                // A null request code counts as "not 101", so the file is added with the false
                // flag.
                val requestCode = second as Int?
                val targetPath = state.targetPath
                val context = state.context
                val pair = AttachmentUtils.processAttachment(
                    targetPath, AttachmentUtils.getFileName(context, resultUri), context, null, resultUri, 8
                )
                // A null Uri means the attachment could not be processed. The receipt error is
                // shown instead and no file is added.
                val uri = pair.component1() as Uri?
                val displayName = pair.component2() as String?

                if (uri != null) state.addFile(uri, requestCode == 101, displayName)
                else k.f(context, R.string.receipt_unabletoget, context, 0)

                // The temporary picture is removed once it has been handled.
                File(
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    AttachmentUtils.getFileName(context, uri)
                ).delete()

                return Unit
            }
            3 -> {
                val onBack = data as Function0<*>
                val composer = first as Composer
                val changedFlags = second as Int

                // When the low two bits of changedFlags equal 2, the composer may skip this body
                // and jump to the group end.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(668345255, changedFlags, -1, "com.zoho.finance.module.custommodule.details.ui.CustomModuleDetailScreen.<anonymous>.<anonymous>.<anonymous> (CustomModuleDetailScreen.kt:369)")
                    }

                    val modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.zb_dimen_10dp, composer, 0))
                        .size(dimensionResource(R.dimen.zf_size_36dp, composer, 0))
                        .clip(CircleShape)
                        .background(colorResource(R.color.zf_core_white, composer, 0))
                    // The click lambda is rebuilt only when onBack changes or nothing has been
                    // remembered yet. Otherwise the same instance is reused, so the clickable
                    // modifier keeps a stable callback across recompositions.
                    val changed = composer.changed(onBack)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = c4_2(onBack, 3)
                        composer.updateRememberedValue(onClick)
                    }

                    Box(
                        modifier = modifier.clickable(enabled = true, onClick = onClick as () -> Unit),
                        contentAlignment = Alignment.Center,
                        content = {
                            CloseIconButton(
                                R.drawable.ic_zf_cm_back, null, null, null,
                                stringResource(R.string.zf_cm_back, composer, 0),
                                composer, 0, 14
                            )
                        }
                    )

                    // This closes the trace only when tracing is in progress, mirroring the start
                    // above.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val state = data as State<*>
                val composer = first as Composer
                val changedFlags = second as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-76139336, changedFlags, -1, "com.zoho.finance.module.custommodule.list.ui.CustomModuleListScreen.<anonymous>.<anonymous>.<anonymous> (CustomModuleListScreen.kt:174)")
                    }

                    var title = (state.value as CustomModuleListState).title
                    // A null title falls back to the default string resource.
                    if (title == null) {
                        title = TransactionSortHelper.groupedStringResource(composer, -155454212, R.string.zf_cm_title, composer, 0)
                    } else {
                        // This empty replace group makes the non-null branch emit a group at the
                        // same place as the resource branch.
                        composer.startReplaceGroup(-155455545)
                        composer.endReplaceGroup()
                    }
                    AppText(
                        title, null, null, 0L,
                        fontDimensionResource(composer, R.dimen.zf_core_text_20sp),
                        null, 0L, 0L, null, null, 0, composer, 0, 0, 2030
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {}
        }

        // The captured object is cast to PaymentSuccessFragment, so that cast fails when data
        // holds something else.
        val fragment = data as PaymentSuccessFragment
        val composer = first as Composer
        val changedFlags = second as Int
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1082494533, changedFlags, -1, "payments.ui.PaymentSuccessFragment.onCreateView.<anonymous>.<anonymous> (PaymentSuccessFragment.kt:75)")
            }

            VellaTorTheme(
                false,
                rememberComposableLambda(2048578576, true, ComposeActionLambda(fragment, 4), composer, 54),
                composer, 48
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
