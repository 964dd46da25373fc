package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.creation.ui.SwitchableComposable

class SnackbarContent : (SnackbarData, Composer, Int) -> Unit {
    override fun invoke(data: SnackbarData, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller has not said whether data changed, the composer is asked and the answer is
        // folded into dirty (4 changed, 2 same), so the skip check below reflects the data.
        if ((dirty and 6) == 0) dirty = dirty or (if (composer.changed(data)) 4 else 2)
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) traceEventStart(464914716, dirty, -1, "com.zoho.finance.module.custommodule.details.ui.ComposableSingletons\$CustomModuleDetailScreenKt.lambda\$464914716.<anonymous> (CustomModuleDetailScreen.kt:495)")
            // Side and bottom padding of 15dp, 12dp corners, black container with white content;
            // the content itself is SwitchableComposable with the data.
            Snackbar(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_core_15dp, composer, 0)).padding(bottom = dimensionResource(R.dimen.zf_core_15dp, composer, 0)),
                null, null, false, RoundedCornerShape(dimensionResource(R.dimen.zf_core_12dp, composer, 0)), colorResource(R.color.zf_core_black, composer, 0), colorResource(R.color.zf_core_white, composer, 0), 0L, 0L,
                rememberComposableLambda(-29135007, true, SwitchableComposable(data, 1), composer, 54),
                composer, 805306368, 398)
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
