package app.invoice.prefs

/** The settings of retainer invoices (entity 361). */
class RetainerInvoicePreferenceFragment : ModulePreferenceFragment(361)
