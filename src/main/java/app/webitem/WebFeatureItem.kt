package app.webitem

/**
 * One feature of the web-features list (the features only the web app offers); [featureId] is
 * what its details sheet is opened on ("feature_id").
 */
class WebFeatureItem(val featureId: String?)
