package resources

/** Language codes the app's texts are given in, used as locales directly (LocaleUtil). */
object Languages {
    // Only the default (English) texts are in the resources.
    val supported: Array<String> = arrayOf("en")
}
