package common.data.repo

/**
 * How much of the offline data set no longer belongs to the current org, location and register,
 * from nothing to everything. Declared narrowest first, so a wider scope compares greater and a
 * reset of a scope also covers every narrower one.
 */
enum class RetailDatasetScope {
    NONE,
    REGISTER,
    LOCATION,
    ORG,
}
