package app.invoice.prefs

/** The settings of purchase orders (entity 221). */
class PurchaseOrderPreferenceFragment : ModulePreferenceFragment(221)
