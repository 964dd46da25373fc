package com.zoho.finance.core.ui.components

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.LabelText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.settings.subscription2.screens.ComparePlansView
import app.response.CustomFieldItem

/**
 * Composable slot content; [kind] selects which content is emitted for the [captured] value.
 */
class ComposeSlotLambda(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    // Kind 0: the date picker's cancel button label, in the theme's action button colour.
    private val cancelLabel: @Composable RowScope.() -> Unit = {
        val context = captured as Context
        val cancelText = stringResource(R.string.zf_core_cancel)
        // Resolve the theme's action button color attribute to its color resource
        val typedValue = TypedValue()
        // The theme must define actionButtonColor as a reference to a color resource.
        // The result of resolveAttribute is not checked, and colorResource needs a
        // nonzero resourceId.
        context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
        AppText(text = cancelText, color = colorResource(typedValue.resourceId))
    }

    // Kind 1: a custom field's label, followed by a red asterisk when the field is mandatory.
    private val fieldLabel: @Composable LazyItemScope.() -> Unit = {
        val customFieldItem = captured as CustomFieldItem
        // Horizontal padding is 16dp and vertical padding is 8dp. The row fills the
        // width so the label starts at the list's edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_core_16dp),
                    vertical = dimensionResource(R.dimen.zf_core_8dp)
                ),
            // This puts 3dp between the label and the required-field asterisk.
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_3dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LabelText(text = customFieldItem.label)
            // A null isMandatory counts as not mandatory.
            if (customFieldItem.isMandatory == true) {
                AppText(text = "*", color = colorResource(R.color.zf_core_negative_actions_red))
            }
        }
    }

    // Other kinds: a 30dp gap, then a divider, then the plan comparison view.
    private val comparePlans: @Composable LazyItemScope.() -> Unit = {
        val navController = captured as NavHostController
        VerticalSpacer(R.dimen.dp_30)
        HorizontalDivider()
        ComparePlansView(navController)
    }

    /**
     * captured must match kind: Context for 0, CustomFieldItem for 1, NavHostController for any
     * other value. p1 is the receiver scope, p2 the Composer and p3 the changed flags, so a
     * mismatched type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = p3 as Int
        // The compiled form of a composable lambda takes the composer and change flags last.
        when (kind) {
            // A composable lambda held in a property is a ComposableLambda, whose arity a function-type cast reads as 2:
            // it is invoked as that.
            0 -> (cancelLabel as Any as ComposableLambda).invoke(p1 as RowScope, composer, changed)
            1 -> (fieldLabel as (LazyItemScope, Composer, Int) -> Unit)(p1 as LazyItemScope, composer, changed)
            else -> (comparePlans as (LazyItemScope, Composer, Int) -> Unit)(p1 as LazyItemScope, composer, changed)
        }
    }
}
