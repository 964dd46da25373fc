package data

import javax.inject.Inject

/**
 * The repository that [app.viewmodel.RepositoryViewModel] is given by injection. The view model
 * holds it and reads nothing from it, so it has no members of its own.
 */
class Repository @Inject constructor()
