package common.ui

import kotlinx.coroutines.flow.collectLatest

// Collects only to keep the prefetch running; the emitted results are ignored.
internal suspend fun RetailPrefetchViewModel.refreshInitialApis7() = prefetchRepo.getInvoiceEditPage().collectLatest {}
