/*
 * Exposes the repository's loyalty program metadata call on the view model.
 */
package common.ui

/**
 * Hands the repository's result straight back to the caller.
 */
internal suspend fun RetailPrefetchViewModel.refreshInitialApis4() = prefetchRepo.getLoyaltyProgramMetaDetails()
