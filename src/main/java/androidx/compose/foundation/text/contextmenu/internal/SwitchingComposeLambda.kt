package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import android.net.Uri
import android.os.Environment
import androidx.compose.animation.k
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import com.zoho.finance.util.AttachmentUtils
import java.io.File
import compose.lambdas.ComposeActionLambda
import payments.ui.PaymentSuccessFragment
import app.theme4.VellaTorTheme

/**
 * Two-argument lambda whose body is selected by [value]; [data] is the captured object.
 */
public class SwitchingComposeLambda(@JvmField public val data: Any?, @JvmField public val value: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The body is chosen by value. Values 2 to 4 return from inside the when, and every other
     * value drops through to the theme body after it.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (value) {
            // Values 0 and 1 were Compose's own lambdas (the text context menu item, a saveable
            // Saver) merged into this class; nothing in the app builds them, so they are dropped.
            2 -> {
                val state = data as AttachmentsState
                val resultUri = first as Uri
                // A null request code counts as "not 101", so the file is added with the false
                // flag.
                val requestCode = second as Int?
                val targetPath = state.targetPath
                val context = state.context
                val pair = AttachmentUtils.processAttachment(
                    targetPath, AttachmentUtils.getFileName(context, resultUri), context, null, resultUri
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
                    AttachmentUtils.getFileName(context, resultUri)
                ).delete()

                return Unit
            }
            3 -> {
                val onBack = data as Function0<*>
                // The back button; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    val modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.zb_dimen_10dp))
                        .size(dimensionResource(R.dimen.zf_size_36dp))
                        .clip(CircleShape)
                        .background(colorResource(R.color.zf_core_white))
                    // The click lambda is rebuilt only when onBack changes. Otherwise the same
                    // instance is reused, so the clickable modifier keeps a stable callback across
                    // recompositions.
                    val onClick: () -> Unit = remember(onBack) { { onBack.invoke() } }

                    Box(
                        modifier = modifier.clickable(enabled = true, onClick = onClick),
                        contentAlignment = Alignment.Center,
                        content = {
                            CloseIconButton(
                                iconRes = R.drawable.ic_zf_cm_back,
                                contentDescription = stringResource(R.string.zf_cm_back),
                            )
                        }
                    )
                }
                (body as (Composer, Int) -> Unit)(first as Composer, second as Int)
                return Unit
            }

            4 -> {
                val state = data as State<*>
                // The list title; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    // A null title falls back to the default string resource.
                    val title = (state.value as String?)
                        ?: stringResource(R.string.zf_cm_title)
                    AppText(title, fontSize = fontDimensionResource(R.dimen.zf_core_text_20sp))
                }
                (body as (Composer, Int) -> Unit)(first as Composer, second as Int)
                return Unit
            }

            else -> {}
        }

        // The captured object is cast to PaymentSuccessFragment, so that cast fails when data
        // holds something else.
        val fragment = data as PaymentSuccessFragment
        // The payment success screen in the app theme; the composer and changed flags passed in
        // run it.
        val body: @Composable () -> Unit = {
            val screen = remember(fragment) { ComposeActionLambda(4, fragment) }
            VellaTorTheme.VellaTorComposeTheme(false) { screen(currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(first as Composer, second as Int)
        return Unit
    }
}
