package com.zoho.invoice.ui.voiceInput.components

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.ComponentContentLambda

/** Row of an entity card: icon, name, item quantity stepper and the change button. */
@Composable
internal fun EntityCardContent(
    row: VoiceEntity,
    context: Context,
    first: () -> Unit,
    second: () -> Unit,
) {
    ComponentContentLambda(row, context, first, second).invoke(currentComposer, 0)
}

/** Entries of the change menu ([ItemList]'s options): select an existing record, and create one when allowed. */
internal fun ChangeMenuItems(
    canCreate: Boolean,
    row: VoiceEntity,
): List<Pair<@Composable () -> Unit, () -> Unit>> {
    val selectExisting: Pair<@Composable () -> Unit, () -> Unit> =
        Pair({ androidx.compose.runtime.saveable.i(3).invoke(currentComposer, 0) }, row.onFirstClick)
    if (!canCreate) return listOf(selectExisting)
    return listOf(selectExisting, Pair({ Text(text = stringResource(R.string.zf_voice_create)) }, row.onSecondClick))
}
