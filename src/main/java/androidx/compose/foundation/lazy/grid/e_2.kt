package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.appcompat.widget.r0_2
import androidx.camera.camera2.internal.f4_2
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.EasingKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.LabelComponents
import com.zoho.finance.core.ui.components.SpacerComponents

import components.TextViews

import dropdown.DropDownOption

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

import v1.ContactDetails

// Shared two-argument lambda over two captured values; the value of a selects which body runs.
class e_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * The captured b and c change meaning per branch. Each branch casts them to its own types, and
     * a mismatch throws ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val a = this.a
        val c = this.c
        val b = this.b
        when (a) {
            // Case 0 returns the grid's slot sizes from the cells, the vertical arrangement,
            // density and constraints.
            0 -> return LazyGridDslKt.e(b as GridCells?, c as Arrangement.Vertical?, obj as Density?, obj2 as Constraints?)
            1 -> {
                val name = b as String?
                val contact = c as ContactDetails?
                val composer = obj as Composer
                val intValue = obj2 as Int
                // The body is skipped only when the low two bits of the changed flags equal 2,
                // meaning unchanged. Bit 0 forces execution.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(822918030, intValue, -1,
                                "com.finance.commentsandhistory.ui.ContactNameTitle.<anonymous> (CommentsComposable.kt:1015)")
                    }
                    val theme = MaterialTheme.INSTANCE
                    val stable = MaterialTheme.`$stable`
                    val fontSize = theme.getTypography(composer, stable).getBodySmall().getFontSize_XSAIIZE()
                    TextViews.text(name, null, null, ColorKt.Color(4286348690L), TextUnit.box_impl(fontSize), 0L, 0L, 0,
                            composer, 3072, 230)
                    val companion = Modifier.Companion_2
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_5dp,
                            composer, 0)), composer, 0)
                    val painter = PainterResources_androidKt.painterResource(R.drawable.ic_divider,
                            composer, 0)
                    // Mask 2 leaves the blend mode at its default, so only the grey tint is set.
                    val filter = ColorFilter.Companion.`tint_xETnrds$default`(ColorFilter.Companion,
                            ColorResources_androidKt.colorResource(R.color.zb_grey_60, composer,
                            0), 0, 2, null)
                    val startPadding = PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_2dp,
                            composer, 0)
                    val endPadding = PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_2dp,
                            composer, 0)
                    // Padding mask 8 defaults only the bottom edge, giving 2dp start, 4dp top and
                    // 2dp end. Image mask 56 defaults alignment, content scale and alpha, so the
                    // tint filter still applies.
                    ImageKt.Image(painter, null,
                            PaddingKt.`padding_qDBjuR0$default`(companion, startPadding,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_4dp,
                            composer, 0), endPadding, 0.0f, 8, null), null, null, 0.0f, filter, composer,
                            Painter.`$stable` or 0x30, 56)
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_5dp,
                            composer, 0)), composer, 0)
                    // A null contact or a null subtitle both show as empty text.
                    val subtitle: String? = if (contact != null) contact.subtitle else null
                    val subtitleText = subtitle ?: ""
                    val subtitleFontSize = theme.getTypography(composer, stable).getBodySmall().getFontSize_XSAIIZE()
                    TextViews.text(subtitleText, null, null,
                            ColorResources_androidKt.colorResource(R.color.zb_grey_60, composer,
                            0), TextUnit.box_impl(subtitleFontSize), 0L, 0L, 0, composer, 0, 230)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // The state value is cast to non-null Boolean. Any other value throws.
                val state: State<*> = b as MutableState<*>
                val label = c as String?
                val composer = obj as Composer
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(858744349, intValue, -1,
                                "com.zoho.finance.core.ui.components.AnimatedFAB.<anonymous> (CustomFab.kt:97)")
                    }
                    // AnimatedVisibility mask 22 defaults the modifier, enter transition and
                    // label. On exit the content shrinks toward the start edge and fades out
                    // together, both over 500 ms with fast-out-slow-in easing.
                    AnimatedVisibilityKt.AnimatedVisibility(state.getValue() as Boolean, null, null,
                            EnterExitTransitionKt.`shrinkHorizontally$default`(AnimationSpecKt.`tween$default`(500, 0,
                            EasingKt.getFastOutSlowInEasing(), 2, null), Alignment.Companion_2.getStart(), false,
                            null, 12, null)
                            .plus(EnterExitTransitionKt.`fadeOut$default`(AnimationSpecKt.`tween$default`(500, 0,
                            EasingKt.getFastOutSlowInEasing(), 2, null), 0.0f, 2, null)), null,
                            ComposableLambdaKt.rememberComposableLambda(-354934027, true,
                            androidx.compose.foundation.text.p(label, 2), composer, 54), composer, 196608, 22)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val color = b as Color?
                val option = c as DropDownOption?
                val composer = obj as Composer
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1432537336, intValue, -1,
                                "com.zoho.finance.core.calvoto.customfields.CustomFieldDropDown.<anonymous> (CustomFieldDropDown.kt:51)")
                    }
                    val centerVertically = Alignment.Companion_2.getCenterVertically()
                    val companion = Modifier.Companion_2
                    val policy: MeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically,
                            composer, 48)
                    // The composite key hash is read before the node starts, because the row node
                    // is tagged with it.
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val modifier = ComposedModifierKt.materializeModifier(composer, companion)
                    val companion1 = ComposeUiNode.Companion_2
                    val constructor: Function0<ComposeUiNode> = companion1.getConstructor()
                    // A missing applier stops composition here instead of building a node nowhere.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // startReusableNode must be matched by endNode after the children. A node is
                    // created only on first insertion and reused on recomposition.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    // The measure policy and composition locals are applied to the new or reused
                    // node before its modifier.
                    f4_2.g(companion1, composer1, policy, composer1, currentCompositionLocalMap)
                    Updater.set_impl_2(composer1, modifier,
                            androidx.compose.animation.b_2.b(companion1, composer1, hashCode, composer1))
                    val instance = RowScopeInstance.INSTANCE
                    // color!! throws when no colour was captured. The swatch is a 16dp square, and
                    // background mask 2 leaves its shape at the default.
                    BoxKt.Box(BackgroundKt.`background_bw27NRU$default`(r0_2.b(SizeKt.size_3ABfNKs(companion,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_16dp,
                            composer, 0)), R.dimen.zf_core_5dp, composer, 0),
                            color!!.unbox_impl(), null, 2, null), composer, 0)
                    SpacerComponents.horizontalSpacer(R.dimen.zf_core_5dp, 0, composer, 0)
                    // option!! requires an option. A null label is shown as an empty string.
                    val optionLabel = option!!.getLabel()
                    LabelComponents.label(0, 0, 1022, 0L, 0L, 0L, composer, null, null, null, null, optionLabel ?: "")
                    // This closes the node opened at startReusableNode. Dropping it would corrupt
                    // the composition tree.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Closing the group on skip keeps the slot table aligned.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
