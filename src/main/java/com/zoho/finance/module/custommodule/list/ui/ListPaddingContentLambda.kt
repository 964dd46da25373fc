package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ScreenBackgroundContainer

class ListPaddingContentLambda : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When bits 1–2 of changed (mask 6) are both clear, the composer is asked instead. 4 marks
        // paddingValues as changed and 2 marks it as unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        // Skips only when dirty and 0x13 equals 18, meaning paddingValues is unchanged and bit 0
        // is clear. For example, dirty 18 skips, while 20 or 19 runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -731605047, dirty, -1,
                    "com.zoho.finance.module.custommodule.list.ui.ComposableSingletons\$CustomModuleListScreenKt.lambda\$-731605047.<anonymous> (CustomModuleListScreen.kt:238)"
                )
            }
            ScreenBackgroundContainer(
                modifier = Modifier.padding(paddingValues),
                containerColor = colorResource(R.color.zf_core_white, composer, 0),
                composer, 48, 0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
