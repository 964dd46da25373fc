package com.zoho.invoice.modules.settings.templates.screens

/** Destinations the template screens open through the module navigator. */
object ModuleDeeplinks {
    /** The template customise destination (route "template?template_module=..&template_id=.."). */
    const val TEMPLATE_EDIT = "template"
}

/** The arguments the template destinations take, named as the routes name them. */
object TemplateNavigationKeys {
    const val TEMPLATE_NAME = "template_name"
    const val TEMPLATE_ID = "template_id"
    const val TEMPLATE_MODULE_NAME = "template_module"
    const val DEFAULT_PDF_URL = "default_pdf_url"
}
