package api3

import okhttp3.ResponseBody
import ux.f
import ux.u

interface UserAutocompleteApi {

    /**
     * The raw body is returned, so callers parse the suggestions themselves.
     */
    @f("autocomplete/users")
    suspend fun fetchUserSuggestions(
        @u paramsMap: Map<String, String>
    ): ResponseBody
}
