package com.stripe.android.view

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.dispatch.SwitchFunction
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import templates.navigation.TemplatesNavHost

/**
 * Composable content of the template viewer (kind 1): the templates' navigation host for the
 * module, template type and transaction the activity was opened with. Going back hands the
 * result to the activity (SwitchFunction kind 9), which returns it when a template was picked.
 */
class t(@JvmField val target: Any?, @JvmField val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val activity = target as ZITemplateViewerActivity
        val extras = activity.intent?.extras
        val navController = rememberNavController()
        val onBackPress: (Intent?) -> Unit = remember(activity) { { intent -> SwitchFunction(activity, 9).invoke(intent) } }
        TemplatesNavHost(
            extras?.getString("entity").orEmpty(),
            extras?.getString("template_type").orEmpty(),
            extras?.getString("entity_id").orEmpty(),
            extras?.getBoolean("is_edit") ?: false,
            navController,
            onBackPress,
        )
    }
}
