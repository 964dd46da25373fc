package app.invoice.prefs

/** The settings of bills (entity 90). */
class BillPreferencesFragment : ModulePreferenceFragment(90)
