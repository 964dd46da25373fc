package app.invoice.prefs

/** The settings of sales orders (entity 250). */
class SalesOrderPreferenceFragment : ModulePreferenceFragment(250)
