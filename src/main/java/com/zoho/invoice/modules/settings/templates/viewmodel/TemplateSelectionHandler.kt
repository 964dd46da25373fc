package com.zoho.invoice.modules.settings.templates.viewmodel

import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.templates.model.Template

/**
 * What the template viewer does with a template picked in it ([TemplateViewerState.onSelection]),
 * chosen by [kind]. Kind 5, set when the viewer's list is refreshed: the pick is tracked like the
 * viewer's other template actions (category "template_customisation").
 */
class TemplateSelectionHandler(@JvmField val kind: Int) : (Template) -> Unit {
    override fun invoke(template: Template) {
        when (kind) {
            5 -> TrackingUtils.trackEvent("select_template_action", "template_customisation")
            else -> error("TemplateSelectionHandler has no body for kind $kind")
        }
    }
}
