package app.repository

/** Gives a view model the repository it reads from (RepositoryProviderImpl). */
interface RepositoryProvider
