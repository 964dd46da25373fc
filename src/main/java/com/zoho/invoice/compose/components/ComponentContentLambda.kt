/*
 * Draws one of two layouts inside a composable slot, and the constructor that built the instance
 * decides which one. The title constructor gives a row of two blue text buttons set at the right
 * end. The entity constructor gives a voice entity row with an icon, the name, an optional
 * quantity stepper and a change button. Both constructors store their values in untyped fields,
 * and the content lambda casts them back according to `variant`. `invoke` hands the caller's
 * composer and flags to that lambda.
 */
package com.zoho.invoice.compose.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.ResourceAccessorUtil
import com.zoho.invoice.ui.voiceInput.components.ChangeButton
import com.zoho.invoice.ui.voiceInput.components.EntityKind
import com.zoho.invoice.ui.voiceInput.components.QuantityStepper
import com.zoho.invoice.ui.voiceInput.components.VoiceEntity
import textsizes.DimensionResources

// Content of the two-button dialog box (variant 0) or of a voice entity card (variant 1).
class ComponentContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Each constructor sets this: 1 for the entity constructor, 0 for the title constructor. The
     * `when` in `content` treats any value other than 0 as the entity layout.
     */
    @JvmField val variant: Int
    /**
     * Holds the title String in variant 0 and the VoiceEntity in variant 1. The casts at the top
     * of each branch are only valid because the constructors keep this pairing.
     */
    @JvmField val primaryValue: Any
    /**
     * Holds the subtitle String in variant 0 and the Context in variant 1. The Context is only
     * passed on to `ChangeButton`.
     */
    @JvmField val secondaryValue: Any
    /**
     * In variant 0 this is the first button's tap. In variant 1 it is passed as the first callback
     * of `QuantityStepper`, so it only fires when a stepper is shown.
     */
    @JvmField val onPrimaryClick: () -> Unit
    @JvmField val onSecondaryClick: () -> Unit

    constructor(
        entity: VoiceEntity,
        context: Context,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
    ) {
        variant = 1
        primaryValue = entity
        secondaryValue = context
        this.onPrimaryClick = onPrimaryClick
        this.onSecondaryClick = onSecondaryClick
    }

    /**
     * The arguments alternate between label and callback: each label is followed by the callback
     * for its own button.
     */
    constructor(
        title: String,
        onPrimaryClick: () -> Unit,
        subtitle: String,
        onSecondaryClick: () -> Unit,
    ) {
        variant = 0
        primaryValue = title
        this.onPrimaryClick = onPrimaryClick
        secondaryValue = subtitle
        this.onSecondaryClick = onSecondaryClick
    }

    /**
     * The lambda reads the fields each time it composes. Because they are all vals, an instance
     * always draws the same branch with the same values.
     */
    private val content: @Composable () -> Unit = {
        when (variant) {
            0 -> {
                val title = primaryValue as String
                val subtitle = secondaryValue as String
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(R.dimen.zf_size_12dp)),
                    contentAlignment = Alignment.CenterEnd, // Align text on the right
                ) {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        // Both buttons share the same color, font size and label style. Only the
                        // second one gets a start padding, which puts the gap between the two
                        // labels.
                        customTextButton(
                            title,
                            Modifier,
                            colorResource(id = R.color.blue),
                            DimensionResources.fontSize(R.dimen.zf_size_15sp),
                            Modifier,
                            MaterialTheme.typography.labelSmall,
                            { onPrimaryClick() },
                        )

                        customTextButton(
                            subtitle,
                            Modifier.padding(start = dimensionResource(R.dimen.zb_dimen_15dp)),
                            colorResource(id = R.color.blue),
                            DimensionResources.fontSize(R.dimen.zf_size_15sp),
                            Modifier,
                            MaterialTheme.typography.labelSmall,
                            { onSecondaryClick() },
                        )
                    }
                }
            }
            else -> {
                // These casts hold because only the entity constructor sets `variant` to 1,
                // together with a VoiceEntity and a Context.
                val entity = primaryValue as VoiceEntity
                val context = secondaryValue as Context
                Row(
                    modifier = Modifier.padding(dimensionResource(R.dimen.zf_core_16dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Quantity is nullable. It is read here so the stepper check below can
                    // smart-cast it to non-null.
                    val quantity = entity.quantity
                    // The customer icon is used only for `EntityKind.Customer`, and every other
                    // kind gets the items icon. A null content description marks the icon as
                    // decorative.
                    Icon(
                        painter =
                            painterResource(
                                if (entity.kind == EntityKind.Customer) {
                                    R.drawable.ic_zb_customer
                                } else {
                                    R.drawable.ic_nav_items
                                },
                            ),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                        tint = colorResource(id = R.color.zf_voice_hint_text_color),
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.zf_core_20dp)))
                    // Weight 1f lets the text column take all the width the icon, spacers and
                    // change button leave free, so the button stays at the row's end.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_10dp)),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        var name = entity.name
                        // An empty name is swapped for the not-selected string, so the row never
                        // shows a blank label.
                        if (name.isEmpty()) {
                            name = stringResource(R.string.zf_voice_customer_not_selected)
                        }
                        val fontSize = ResourceAccessorUtil.fontSizeResource(R.dimen.zf_size_15sp)
                        // An entity with `isValid` false has its name drawn in the error color.
                        // Otherwise it uses the theme's `onSurface`.
                        val color =
                            if (entity.isValid) {
                                MaterialTheme.colorScheme.onSurface
                            } else {
                                colorResource(id = R.color.zf_voice_status_error)
                            }
                        AppText(
                            name,
                            color = color,
                            fontSize = fontSize,
                        )
                        // Only items carry a quantity that can be changed.
                        if (entity.kind == EntityKind.Item && quantity != null) {
                            // For a Customer, or an Item with null quantity, no stepper is drawn
                            // and neither click callback is ever used in this layout.
                            QuantityStepper(quantity, onPrimaryClick, onSecondaryClick)
                        }
                    }
                    // The change button gets the same entity and the Context captured when this
                    // instance was built.
                    ChangeButton(entity, context)
                    Spacer(Modifier.width(dimensionResource(R.dimen.zf_core_8dp)))
                }
            }
        }
    }

    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // Once compiled, a composable lambda takes the composer and the change flags.
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        val body = content as (Composer, Int) -> Unit
        body(composer, i)
    }
}
