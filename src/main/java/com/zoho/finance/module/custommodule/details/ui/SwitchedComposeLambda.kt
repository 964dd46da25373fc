package com.zoho.finance.module.custommodule.details.ui

import androidx.appcompat.widget.r0_2
import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.gestures.g_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.d
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ChipKt
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.window.embedding.k0_2
import com.finance.attachments.ui.AttachmentViewKt
import com.finance.attachments.ui.AttachmentsState
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CustomLayoutKt
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.modules.settings.preference.general.presentation.EstimatesItemContent
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceViewHandlerKt
import email.OrganizationEmail
import app.theme4.AppColors
import textsizes.DimensionResources

/**
 * Several three-argument Compose lambda bodies sharing one class. [kind] selects the body that
 * runs and [captured] is the value that body closes over.
 */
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
                val p1 = p1 as LazyItemScope
                val p2 = p2 as Composer
                var p3 = p3 as Int
                // The body runs only when the flags in p3 show that a recomposition is needed.
                // Otherwise skipToGroupEnd keeps the output from the previous composition, so
                // nothing inside the if may be left half done.
                if (p2.shouldExecute(p3 and 17 != 16, p3 and 1)) {
                    // traceEventStart and traceEventEnd are both guarded by isTraceInProgress so
                    // they always pair up. The string only labels the trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -733031917,
                            p3,
                            -1,
                            "com.zoho.finance.module.custommodule.details.ui.CustomModuleDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomModuleDetailScreen.kt:753)"
                        )
                    }
                    // This spacer sits outside the column node, above it.
                    CustomLayoutKt.CommonSpacer(R.dimen.zf_core_3dp, 0, p2, 0)
                    val modifier = PaddingKt.padding_qDBjuR0(
                        Modifier.Companion,
                        PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_4dp, p2, 0),
                        PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_6dp, p2, 0)
                    )
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.INSTANCE.getTop(),
                        Alignment.Companion.getStart(),
                        p2,
                        0
                    )
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(p2, 0).hashCode()
                    val currentCompositionLocalMap = p2.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(p2, modifier)
                    val companion = ComposeUiNode.Companion
                    val function0 = companion.getConstructor()
                    // invalidApplier reports the error before any node is started, so a composer
                    // with no applier never reaches createNode.
                    if (p2.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // startReusableNode must be matched by endNode once this node's children are
                    // emitted. Otherwise later nodes attach to the wrong parent.
                    p2.startReusableNode()
                    // On first insertion a new layout node is built. On recomposition the existing
                    // node is reused and only updated below.
                    if (p2.getInserting()) {
                        p2.createNode(function0)
                    } else {
                        p2.useNode()
                    }
                    val composer1 = Updater.constructor_impl(p2)
                    // The measure policy and locals must be set on the node before the modifier
                    // and its children so that layout sees a complete node.
                    f4_2.g(
                        companion,
                        composer1,
                        columnMeasurePolicy,
                        composer1,
                        currentCompositionLocalMap
                    )
                    Updater.set_impl(
                        composer1,
                        materialized,
                        j_2.c(
                            companion,
                            composer1,
                            currentCompositeKeyHash,
                            composer1
                        )
                    )
                    // The attachments list is the only child of the column, so it lays out below
                    // the top spacer and inside the padding.
                    AttachmentViewKt.AttachmentsLisView(attachmentsState, p2, 0)
                    // This closes the column node opened by startReusableNode above.
                    p2.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit.INSTANCE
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
                return Unit.INSTANCE
            }
            // kind2
            2 -> {
                val addOrEditAddressFragment = captured as AddOrEditAddressFragment
                val p1 = p1 as RowScope
                val p2 = p2 as Composer
                var p3 = p3 as Int
                // Same skip rule as kind 0. When nothing has changed, the whole bottom bar keeps
                // its last output.
                if (p2.shouldExecute(p3 and 17 != 16, p3 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -470520305,
                            p3,
                            -1,
                            "com.zoho.invoice.address.fragment.AddOrEditAddressFragment.BottomBar.<anonymous>.<anonymous> (AddOrEditAddressFragment.kt:575)"
                        )
                    }
                    val verticalAlignment = Alignment.Companion.getCenterVertically()
                    val modifier = Modifier.Companion
                    // The row centres its children vertically. The delete box, the save box and
                    // the spacers are its direct children.
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                        Arrangement.INSTANCE.getStart(),
                        verticalAlignment,
                        p2,
                        48
                    )
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(p2, 0).hashCode()
                    val currentCompositionLocalMap = p2.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(p2, modifier)
                    val companion = ComposeUiNode.Companion
                    val function0 = companion.getConstructor()
                    if (p2.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    p2.startReusableNode()
                    if (p2.getInserting()) {
                        p2.createNode(function0)
                    } else {
                        p2.useNode()
                    }
                    val composer1 = Updater.constructor_impl(p2)
                    f4_2.g(
                        companion,
                        composer1,
                        rowMeasurePolicy,
                        composer1,
                        currentCompositionLocalMap
                    )
                    Updater.set_impl(
                        composer1,
                        materialized,
                        j_2.c(
                            companion,
                            composer1,
                            currentCompositeKeyHash,
                            composer1
                        )
                    )
                    val rowScope = RowScopeInstance.INSTANCE
                    // The two branches open replace groups with different keys. The remembered
                    // click lambda inside the delete branch then has its own slot, and toggling
                    // hideDeleteOption cannot hand one branch's stored value to the other.
                    if (addOrEditAddressFragment.hideDeleteOption) {
                        p2.startReplaceGroup(-2118950673)
                    } else {
                        p2.startReplaceGroup(-2096804459)
                        // Delete box at a fixed 43dp height with weight 0.1 against the save box's
                        // 0.8. With both shown they split the width left after the spacers 1:8.
                        // For example, 360dp gives 40dp for delete and 320dp for save. When delete
                        // is hidden, save is the only weighted child and takes all of that width.
                        val modifier2 = BackgroundKt.background_bw27NRU(
                            r0_2.b(
                                SizeKt.height_3ABfNKs(
                                    with(rowScope) { modifier.weight(0.1f) },
                                    Dp.constructor_impl(43f)
                                ),
                                R.dimen.zb_dimen_10dp,
                                p2,
                                0
                            ),
                            ColorResources_androidKt.colorResource(R.color.zb_grey_25, p2, 0)
                        )
                        // The click lambda is rebuilt only when the fragment instance changes or
                        // the slot is still empty. Otherwise the stored lambda is reused, so the
                        // clickable modifier gets the same onClick on every recomposition.
                        val deleteChanged = p2.changedInstance(addOrEditAddressFragment)
                        var onDeleteClick = p2.rememberedValue()
                        if (deleteChanged || onDeleteClick == Composer.Companion.getEmpty()) {
                            onDeleteClick = g_2(addOrEditAddressFragment, 8)
                            p2.updateRememberedValue(onDeleteClick)
                        }
                        val clickableModifier = ClickableKt.clickable_oSLSa3U(
                            modifier2,
                            onClick = onDeleteClick as Function0<Unit>
                        )
                        val alignment = Alignment.Companion.getCenter()
                        // The box centres the delete icon inside the clickable area.
                        val boxMeasurePolicy1 = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                        val currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHashCode(p2, 0).hashCode()
                        val currentCompositionLocalMap2 = p2.getCurrentCompositionLocalMap()
                        val materialized2 = ComposedModifierKt.materializeModifier(p2, clickableModifier)
                        val function02 = companion.getConstructor()
                        if (p2.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        p2.startReusableNode()
                        if (p2.getInserting()) {
                            p2.createNode(function02)
                        } else {
                            p2.useNode()
                        }
                        val composer2 = Updater.constructor_impl(p2)
                        f4_2.g(
                            companion,
                            composer2,
                            boxMeasurePolicy1,
                            composer2,
                            currentCompositionLocalMap2
                        )
                        Updater.set_impl(
                            composer2,
                            materialized2,
                            j_2.c(
                                companion,
                                composer2,
                                currentCompositeKeyHash2,
                                composer2
                            )
                        )
                        val boxScope = BoxScopeInstance.INSTANCE
                        IconComponents.DrawableIcon(
                            R.drawable.ic_zb_delete_icon,
                            PaddingKt.padding_VpY3zN4(
                                SizeKt.size_3ABfNKs(
                                    modifier,
                                    PrimitiveResources_androidKt.dimensionResource(
                                        R.dimen.zf_size_20dp,
                                        p2,
                                        0
                                    )
                                ),
                                0.0f,
                                0.0f
                            ),
                            null,
                            null,
                            p2,
                            0,
                            12
                        )
                        // This closes the delete box only. The row stays open until the final
                        // endNode.
                        p2.endNode()
                        VerticalSpacer.Spacer(
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_5dp, p2, 0),
                            p2,
                            0,
                            0
                        )
                    }
                    // This closes whichever replace group was opened above. It must sit after the
                    // if/else so that both branches end the same way.
                    p2.endReplaceGroup()
                    // The save box is always present and gets the primary colour from the current
                    // Material colour scheme.
                    val modifier3 = BackgroundKt.background_bw27NRU(
                        r0_2.b(
                            with(rowScope) { modifier.weight(0.8f) },
                            R.dimen.zb_dimen_10dp,
                            p2,
                            0
                        ),
                        AppColors.primaryColor(
                            MaterialTheme.INSTANCE.getColorScheme(p2, MaterialTheme.`$stable`),
                            p2
                        )
                    )
                    // Same remember rule as for delete. This remembered slot comes after the
                    // replace group, so its position does not depend on hideDeleteOption.
                    val saveChanged = p2.changedInstance(addOrEditAddressFragment)
                    var onSaveClick = p2.rememberedValue()
                    if (saveChanged || onSaveClick == Composer.Companion.getEmpty()) {
                        onSaveClick = k0_2(addOrEditAddressFragment, 5)
                        p2.updateRememberedValue(onSaveClick)
                    }
                    val clickableModifier2 = ClickableKt.clickable_oSLSa3U(
                        modifier3,
                        onClick = onSaveClick as Function0<Unit>
                    )
                    val alignment2 = Alignment.Companion.getCenter()
                    val boxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(alignment2, false)
                    val currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(p2, 0).hashCode()
                    val currentCompositionLocalMap3 = p2.getCurrentCompositionLocalMap()
                    val materializedModifier = ComposedModifierKt.materializeModifier(p2, clickableModifier2)
                    val companion2 = ComposeUiNode.Companion
                    val function03 = companion2.getConstructor()
                    if (p2.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    p2.startReusableNode()
                    if (p2.getInserting()) {
                        p2.createNode(function03)
                    } else {
                        p2.useNode()
                    }
                    val composer3 = Updater.constructor_impl(p2)
                    f4_2.g(
                        companion2,
                        composer3,
                        boxMeasurePolicy2,
                        composer3,
                        currentCompositionLocalMap3
                    )
                    Updater.set_impl(
                        composer3,
                        materializedModifier,
                        j_2.c(
                            companion2,
                            composer3,
                            currentCompositeKeyHashCode,
                            composer3
                        )
                    )
                    val boxScope2 = BoxScopeInstance.INSTANCE
                    // The label is read through stringResource on each composition, so it follows
                    // configuration changes.
                    val str = StringResources_androidKt.stringResource(R.string.zb_save_and_select, p2, 0)
                    StyledText.Text(
                        0,
                        3072,
                        484,
                        Color.Companion.getWhite_0d7_KjU(),
                        0L,
                        0L,
                        p2,
                        PaddingKt.padding_VpY3zN4(
                            modifier,
                            0.0f,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_15dp, p2, 0)
                        ),
                        null,
                        null,
                        TextUnit.box_impl(DimensionResources.spResource(p2, R.dimen.zf_size_16sp)),
                        str
                    )
                    // This closes the save box. The spacer that follows is a child of the row.
                    p2.endNode()
                    VerticalSpacer.Spacer(
                        PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_5dp, p2, 0),
                        p2,
                        0,
                        0
                    )
                    // This closes the row opened at the top of this body.
                    p2.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit.INSTANCE
            }
            // kind3
            3 -> {
                val generalPreferenceViewHandler = captured as GeneralPreferenceViewHandler
                val p1 = p1 as FlowRowScope
                val p2 = p2 as Composer
                var p3 = p3 as Int
                // Same skip rule as kind 0. Reading isSelected.value below subscribes this scope,
                // so selecting a chip recomposes it.
                if (p2.shouldExecute(p3 and 17 != 16, p3 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1796605993,
                            p3,
                            -1,
                            "com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler.GeneralPreferenceView.<anonymous>.<anonymous>.<anonymous> (GeneralPreferenceViewHandler.kt:273)"
                        )
                    }
                    // One FilterChip is emitted per preference chip, in list order. An empty list
                    // emits no chips, but the trace start and end still pair up.
                    val iterator = generalPreferenceViewHandler.mViewModel.preferenceModules.iterator()
                    while (iterator.hasNext()) {
                        val preferenceChipItem = iterator.next()
                        val mutableState = preferenceChipItem.selected
                        val booleanValue = mutableState.value
                        // The shape, padding and colours are rebuilt on every pass of the loop.
                        // None of them depends on the chip except the selected flag.
                        val roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_20dp, p2, 0)
                        )
                        val modifier = PaddingKt.padding_VpY3zN4(
                            Modifier.Companion,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_5dp, p2, 0),
                            0.0f
                        )
                        val filterChipDefaults = FilterChipDefaults.INSTANCE
                        val theme = MaterialTheme.INSTANCE
                        val themeStable = MaterialTheme.`$stable`
                        // The selected chip background is the primary colour at 10% alpha. The
                        // icon uses the full primary colour.
                        val selectedContainerColor = Color.copy_wmQWz5c(
                            AppColors.primaryColor(theme.getColorScheme(p2, themeStable), p2),
                            0.1f
                        )
                        val selectedIconColor = AppColors.primaryColor(theme.getColorScheme(p2, themeStable), p2)
                        val chipDefaultsStable = FilterChipDefaults.`$stable`
                        val filterChipColors = filterChipDefaults.filterChipColors_XqyqHi0(
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            selectedContainerColor,
                            0L,
                            0L,
                            selectedIconColor,
                            0L,
                            p2,
                            0,
                            chipDefaultsStable shl 6,
                            2943
                        )
                        val outlineColor = theme.getColorScheme(p2, themeStable).getOutline_0d7_KjU()
                        val selectedColor = AppColors.primaryColor(theme.getColorScheme(p2, themeStable), p2)
                        val dimensionResource = PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_size_1dp, p2, 0)
                        // The selected value is read twice from the same state and passed for both
                        // flags. The outline colour applies when the chip is unselected and the
                        // primary colour when it is selected, with a 1dp width.
                        val filterChipBorder = filterChipDefaults.filterChipBorder__7El2pE(
                            mutableState.value,
                            mutableState.value,
                            outlineColor,
                            selectedColor,
                            0L,
                            0L,
                            0.0f,
                            dimensionResource,
                            p2,
                            chipDefaultsStable shl 24,
                            112
                        )
                        // remember slots here are positional per loop pass.
                        // changed(preferenceChipItem) makes a different item at the same position
                        // rebuild its lambda instead of reusing the click handler of the chip that
                        // used to be there.
                        val changed = p2.changed(preferenceChipItem)
                        var onChipClick = p2.rememberedValue()
                        if (changed || onChipClick == Composer.Companion.getEmpty()) {
                            onChipClick = d(preferenceChipItem, 9)
                            p2.updateRememberedValue(onChipClick)
                        }
                        // The chip label is a remembered composable lambda built from the chip
                        // item and the handler. The selected argument is the value read at the
                        // start of this pass.
                        ChipKt.FilterChip(
                            booleanValue,
                            onChipClick as Function0<Unit>,
                            ComposableLambdaKt.rememberComposableLambda(
                                1058892141,
                                true,
                                EstimatesItemContent(
                                    preferenceChipItem,
                                    generalPreferenceViewHandler
                                ),
                                p2,
                                54
                            ) as Function2<Composer, Int, Unit>,
                            modifier,
                            false,
                            null,
                            null,
                            roundedCornerShape,
                            filterChipColors,
                            null,
                            filterChipBorder,
                            null,
                            p2,
                            384,
                            0,
                            2672
                        )
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit.INSTANCE
            }
            // kind4
            else -> {
                val organizationEmail = captured as OrganizationEmail
                val p1 = p1 as BoxWithConstraintsScope
                val p2 = p2 as Composer
                var p3 = p3 as Int
                // If the caller has not reported whether p1 changed (bits 6 clear), the composer
                // is asked directly. Bit 4 is recorded when it changed and bit 2 when it did not,
                // so the skip test below can include p1.
                if (p3 and 6 == 0) {
                    p3 = p3 or (if (p2.changed(p1)) 4 else 2)
                }
                // The wider mask 19 also covers p1's bits. The group is skipped only when the
                // masked value is exactly 18.
                if (p2.shouldExecute(p3 and 19 != 18, p3 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1415149236,
                            p3,
                            -1,
                            "com.zoho.modules.settings.senderEmailPreference.ui.EmailViewForDomain.<anonymous>.<anonymous>.<anonymous> (SenderEmailPreferenceViewHandler.kt:557)"
                        )
                    }
                    // maxWidth comes from the incoming constraints and drives the email width cap
                    // below. For example, 300dp caps the email at 270dp. An unbounded width gives
                    // an infinite cap, which does not constrain the email.
                    val widthDp = p1.getMaxWidth_D9Ej5fM()
                    val horizontalArrangement = Arrangement.INSTANCE.getStart()
                    val verticalAlignment = Alignment.Companion.getCenterVertically()
                    val modifier = Modifier.Companion
                    // The email and the star share one row and are centred vertically.
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, p2, 48)
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(p2, 0).hashCode()
                    val currentCompositionLocalMap = p2.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(p2, modifier)
                    val companion = ComposeUiNode.Companion
                    val function0 = companion.getConstructor()
                    if (p2.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    p2.startReusableNode()
                    if (p2.getInserting()) {
                        p2.createNode(function0)
                    } else {
                        p2.useNode()
                    }
                    val composer1 = Updater.constructor_impl(p2)
                    f4_2.g(
                        companion,
                        composer1,
                        rowMeasurePolicy,
                        composer1,
                        currentCompositionLocalMap
                    )
                    Updater.set_impl(
                        composer1,
                        materialized,
                        j_2.c(
                            companion,
                            composer1,
                            currentCompositeKeyHash,
                            composer1
                        )
                    )
                    val rowScope = RowScopeInstance.INSTANCE
                    // The email takes at most 90% of the available width, leaving room for the star icon
                    val modifier2 = SizeKt.widthIn_VpY3zN4(
                        modifier,
                        max = Dp.constructor_impl(widthDp * 0.9f)
                    )
                    // The email is laid out first so the star always follows directly after it,
                    // however short the email is.
                    SenderEmailPreferenceViewHandlerKt.UserEmailLayout(modifier2, organizationEmail, p2, 0, 0)
                    // The star has only 5dp of start padding and no size cap here. It relies on
                    // the 10% left over by the email's width cap.
                    IconComponents.DrawableIcon(
                        R.drawable.ic_zb_star_filled,
                        PaddingKt.padding_qDBjuR0(
                            modifier,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_5dp, p2, 0),
                            0.0f,
                            0.0f,
                            0.0f
                        ),
                        null,
                        null,
                        p2,
                        0,
                        12
                    )
                    // This closes the row node. It is the only node opened in this body.
                    p2.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit.INSTANCE
            }
        }
    }
}
