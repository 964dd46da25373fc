package com.zoho.finance.module.custommodule.navigation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.listeners.ActionFunction2
import com.zoho.finance.module.custommodule.list.data.source.local.CustomModuleLocalSource
import com.zoho.finance.module.custommodule.list.data.source.local.CustomModuleLocalSourceImpl
import javax.inject.Inject

/**
 * Hosts the custom module screens (list, details, creation); the navigation host gets the
 * intent's extras and finishes the activity when it is left.
 */
class CustomModuleActivity : Hilt_CustomModuleActivity() {

    @Inject
    lateinit var customModuleLocalSource: CustomModuleLocalSource

    @Inject
    lateinit var customModuleLocalSourceImpl: CustomModuleLocalSourceImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content body (the navigation host over the extras) is ActionFunction2's activity case.
        val content = ActionFunction2(this, 2)
        setContent { content.invoke(currentComposer, 0) }
    }
}
