package app.invoice.prefs

/** The settings of credit notes (entity 277). */
class CreditNotePreferencesFragment : ModulePreferenceFragment(277)
