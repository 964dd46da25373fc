package app.repository

/** Gives a view model the repository whose answers are cached (CachedRepositoryProviderImpl). */
interface CachedRepositoryProvider
