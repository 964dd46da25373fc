/*
 * Shows a searchable list for picking one or several entries of an entity, backed by a local
 * repository cache, a network request and an optional in-memory list. onCreate restores fields
 * from the saved bundle, creates the repository and clears its cached rows for the entity.
 * onViewCreated loads the first list from localSelections or runSearch, then wires a debounced
 * watcher that calls runSearch on each edit. runSearch uses cached entries to decide whether to
 * send a request, then builds the adapter through adapterFactory from a locally queried cursor and
 * attaches an ItemSelectionListener. Picked items gather in selectedMap and go to adapterFactory's
 * selectionCallback when the done button is tapped.
 */
package autocomplete2

import adapters.CheckableListAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.android.volley.Request
import com.zoho.erp.retail.R
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.UrlUtil
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import databinding.AutocompleteBinding2
import app.autocomplete.db.AutoCompleteRepository2
import network.AutocompleteRequest

class AutocompleteFragment : Fragment() {
    lateinit var binding: AutocompleteBinding2
    /**
     * When non-null, onViewCreated fills the list by filtering this in-memory list instead of
     * querying the repository.
     */
    var localSelections: ArrayList<Any>? = null
    var dbHelper: AutoCompleteRepository2? = null
    /**
     * Builds every adapter this fragment shows, and is dismissed after handing the multi-select
     * result to its selectionCallback.
     */
    var adapterFactory: AutocompleteDialogFragment? = null
    var adapter: CheckableListAdapter? = null
    var url = ""
    var entity = ""
    var entityName: String? = null
    var extraParams = arrayOf<String>()
    var isMultiSelect = false
    var canShowEntityName = true
    /**
     * Color resource used for tints only when primaryColor is null.
     */
    var colorRes = R.color.green_text
    var primaryColor: Int? = null
    /**
     * A bare Any() stands for "nothing selected"; it is saved wrapped in a one-element list.
     */
    var selectedItem: Any = Any()
    /**
     * Used as the repository's entity key, as a string, instead of entity when fromProjectDb is
     * set.
     */
    var autoCompleteConstant: Int = 0
    /**
     * Defaults to "text", but restoreArguments falls back to an empty string when the key is
     * absent.
     */
    var searchColumn = "text"
    var fromProjectDb = false
    var isCacheNeeded = true
    /**
     * Read by getItemIdAt; runSearch declares its own local of the same name and leaves this field
     * unchanged.
     */
    var itemCursor: Cursor? = null
    /**
     * The done button flattens all value lists, and the count label shows the sum of their sizes,
     * e.g. lists of 2 and 1 items show 3.
     */
    var selectedMap: HashMap<String, ArrayList<Any>> = hashMapOf()

    // Hook called for searches on the project-level database; it does nothing here
    interface SearchUtils {
        companion object {
            @JvmStatic
            fun validateSearchText(searchText: String) {

            }
        }
    }

    /**
     * Has an effect only once an adapter exists, which is why runSearch and filterLocalSelections
     * call it last, after replacing the adapter.
     */
    fun setAdapterCallback(
        fragment: AutocompleteFragment,
        cursor: Cursor? = null,
        list: ArrayList<Any>? = null
    ) {
        adapter?.selectionListener = ItemSelectionListener(list, fragment, cursor)
    }

    /**
     * With cache false the cached-search branch is skipped and the list comes straight from
     * queryCursor; fromAutocompleteDialog picks the primary progress bar instead of the secondary
     * one.
     */
    fun runSearch(searchText: String, cache: Boolean, fromAutocompleteDialog: Boolean) {
        val itemCursor = if (cache) {
            val getTextQuery = "%$searchText%"
            // Decide whether the remote source has to be queried for this text
            val shouldFetch = if (isCacheNeeded) {
                // Number of cached entries for the exact text; the cursor is closed by use once
                // counted.
                val cachedCount = dbHelper?.searchEntries(searchText)?.use { it.count }!!
                // An empty text with no cached entries falls through to an unconditional fetch.
                if (cachedCount > 0 || searchText.isNotEmpty()) {
                    if (searchText.isNotEmpty()) {
                        if (dbHelper == null || dbHelper?.containsSubstring("") == true) {
                            var fetch = true
                            var length = searchText.length
                            // Walks prefixes from longest to shortest; for "abc" it checks "abc",
                            // "ab", then "a", and a prefix with entries whose containsSubstring is
                            // not true stops the walk with no fetch.
                            while (length > 0) {
                                val prefix = searchText.substring(0, length)
                                if (dbHelper?.searchEntries(prefix)!!.use { it.count } != 0) {
                                    fetch = dbHelper?.containsSubstring(prefix) == true
                                }
                                if (!fetch) break
                                length--
                            }
                            // Stays true when no prefix has cached entries, so an unseen text
                            // always goes to the network.
                            fetch
                        } else {
                            false
                        }
                    } else {
                        dbHelper?.containsSubstring(searchText) == true
                    }
                } else {
                    true
                }
            } else {
                true
            }
            // isAdded guards requireContext below; a detached fragment instead takes the local
            // branches.
            if (shouldFetch && isAdded) {
                setProgressVisible(true, fromAutocompleteDialog)
                binding.cancelSearch.post {
                    binding.cancelSearch.visibility = View.GONE
                }
                val itemCursor = dbHelper?.searchEntries(searchText)
                var pageParam = ""
                // Only rows flagged hasMorePage set the page parameter, and the last such row
                // wins. For page 2 and per_page 25 the suffix is "&page=3&per_page=25"; a per_page
                // below 1 becomes 10 and a resulting page below 1 becomes 1.
                if ((itemCursor?.count ?: 0) > 0) {
                    // When the cached result has more pages, request the page after the cached one
                    while (itemCursor?.moveToNext() == true) {
                        if (itemCursor.getInt(itemCursor.getColumnIndex("hasMorePage")) == 1) {
                            var pageInfo = itemCursor.getInt(itemCursor.getColumnIndex("page"))
                            var per_page_count = itemCursor.getInt(itemCursor.getColumnIndex("per_page"))
                            if (per_page_count < 1) per_page_count = 10
                            if (++pageInfo < 1) pageInfo = 1
                            pageParam = "&page=$pageInfo&per_page=$per_page_count"
                        }
                    }
                }

                // Closed here because this cursor only feeds the page parameter; the adapter gets
                // a fresh cursor below.
                itemCursor?.close()

                val context = requireContext()
                val responseHandler = AutocompleteResponseHandler(
                    this,
                    searchText
                )
                val request = AutocompleteRequest()
                request.mContext = context
                request.mNetworkCallback = responseHandler
                request.mRequestQueue = BaseAppDelegate.instance!!.requestQueue
                // The request object serves as its own service coupler and response handler, while
                // AutocompleteResponseHandler gets the network callback for this search text.
                request.mServiceCoupler = request
                request.mResponseHandler = request
                var searchParam = ""
                try {
                    searchParam = UrlUtil.encodeParam("&search_text=", searchText)
                } catch (e: Exception) {
                    // The request goes out without the search text parameter
                }
                request.executeRequest(
                    0,
                    url + searchParam + pageParam,
                    -1,
                    Request.Priority.IMMEDIATE,
                    "",
                    requestType = "FOREGROUND_REQUEST"
                )
                // Returning null makes the adapter below show the current local rows from
                // queryCursor while the request is pending.
                null
            } else if (fromProjectDb) {
                if (adapterFactory != null) {
                    SearchUtils.validateSearchText(searchText)
                }
                null
            } else {
                // The text is wrapped in % on both sides before it is passed with the column to
                // searchByColumn.
                dbHelper?.searchByColumn(getTextQuery, searchColumn)
            }
        } else null
        setEmptyState(false)
        // Both a null branch result and cache false end up here, so the adapter is rebuilt on
        // every call.
        val newItemCursor = itemCursor ?: queryCursor(searchText)
        adapter = adapterFactory?.createAdapter(
            list = null,
            itemCursor = newItemCursor,
            entity = entity,
            isMultiSelect = isMultiSelect,
            selectedItem = selectedItem,
            selectedMap = selectedMap
        )
        binding.autocompleteRecyclerView.adapter = adapter
        // Posted so the scroll runs after the new adapter is attached.
        binding.autocompleteRecyclerView.post { binding.autocompleteRecyclerView.scrollToPosition(0) }
        setAdapterCallback(this, newItemCursor)

    }

    /**
     * An empty text restores the full list; otherwise only DefaultAutoCompleteObj items whose text
     * contains the search text, ignoring case, are kept, so other item types are dropped.
     */
    fun filterLocalSelections(searchText: String) {
        val newList = if (searchText.isEmpty()) {
            localSelections
        } else {
            localSelections?.filter {
                it is DefaultAutoCompleteObj && it.text.contains(
                    searchText,
                    ignoreCase = true
                )
            } as? ArrayList<Any>
        }
        // if list is not null and empty.
        if (newList != null && newList.size == 0) {
            // Returns before building an adapter, leaving the previous adapter in place behind the
            // empty text view.
            setEmptyState(true)
            return
        } else {
            setEmptyState(false)
        }

        // A null localSelections reaches here with list null.
        adapter = adapterFactory?.createAdapter(
            list = newList,
            itemCursor = null,
            entity = entity,
            isMultiSelect = isMultiSelect,
            selectedItem = selectedItem,
            selectedMap = selectedMap
        )
        binding.autocompleteRecyclerView.adapter = adapter
        binding.autocompleteRecyclerView.post {
            binding.autocompleteRecyclerView.scrollToPosition(
                0
            )
        }
        setAdapterCallback(this,null,newList)
    }

    fun setEmptyState(empty: Boolean) {
        // Exactly one of the list and the empty text is visible after each call.
        binding.autocompleteRecyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        binding.emptyText.visibility = if (empty) View.VISIBLE else View.GONE
    }

    fun setProgressVisible(visible: Boolean, isPrimary: Boolean) {
        // When visible, exactly one of the two bars shows; when not, both are hidden.
        binding.primaryProgressbar.visibility = if (visible && isPrimary) View.VISIBLE else View.GONE
        binding.progressbar.visibility = if (visible && !isPrimary) View.VISIBLE else View.GONE
    }

    /**
     * Matches the non-fetching branches of runSearch: null for project-level searches, otherwise a
     * column search with the text wrapped in %.
     */
    fun queryCursor(searchText: String): Cursor? {
        return when {
            fromProjectDb -> {
                if (adapterFactory != null) {
                    SearchUtils.validateSearchText(searchText)
                }
                null
            }
            else -> {
                val getTextQuery = "%$searchText%"
                dbHelper?.searchByColumn(getTextQuery, searchColumn)
            }
        }
    }

    // Returns the "id" column of the row at the position, or the position itself without a cursor
    fun getItemIdAt(position: Int): String {
        // Used when itemCursor is null.
        val fallback = position.toString()
        if (itemCursor != null) {
            itemCursor?.moveToPosition(position)
            var id: String? = null
            val cursor = itemCursor
            if (cursor != null) {
                val columnIndex = cursor.getColumnIndex("id")
                // A null string from the cursor becomes the text "null" on return.
                id = itemCursor?.getString(columnIndex)
            }
            return id.toString()
        }
        return fallback
    }

    /**
     * Reads the keys written by onSaveInstanceState; missing booleans read as false except
     * can_show_entity_name, which defaults to true.
     */
    fun restoreArguments(savedInstanceState: Bundle) {
        url = savedInstanceState.getString("url") ?: ""
        entity = savedInstanceState.getString("entity") ?: ""
        // Only the first element of the saved one-element list is the selected item.
        val selectedList = (savedInstanceState.getSerializable("selected") as? ArrayList<*>)?.get(0)
        selectedItem = selectedList ?: Any()
        autoCompleteConstant = savedInstanceState.getInt("autocomplete_constant")
        searchColumn = savedInstanceState.getString("search_column") ?: ""
        isMultiSelect = savedInstanceState.getBoolean("is_multi_select_needed")
        selectedMap = (savedInstanceState.getSerializable("selected_list") as? HashMap<String, ArrayList<Any>>) ?: HashMap()
        fromProjectDb = savedInstanceState.getBoolean("from_project_level_db")
        isCacheNeeded = savedInstanceState.getBoolean("is_cache_needed")
        colorRes = savedInstanceState.getInt("color")
        // The key is written only for a non-null color, so its absence restores null and the
        // colorRes fallback.
        primaryColor = if (savedInstanceState.containsKey("primaryColorCode")) savedInstanceState.getInt("primaryColorCode") else null
        // A missing, null or empty name becomes null, which hides the entity name header.
        entityName = savedInstanceState.getString("entityName", "")?.takeIf { it.isNotEmpty() }
        localSelections = (savedInstanceState.getSerializable("local_selection_list") as? ArrayList<Any>)
        canShowEntityName = savedInstanceState.getBoolean("can_show_entity_name", true)
    }

    /**
     * The saved state must be restored first, since fromProjectDb, entity and autoCompleteConstant
     * decide what is cleared below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { restoreArguments(it) }
        dbHelper = AutoCompleteRepository2(requireActivity())
        if (fromProjectDb) {
            dbHelper?.mEntity = autoCompleteConstant.toString()
            // Project-level searches return here, so their cached rows are not deleted.
            return
        }
        dbHelper?.mEntity = entity
        // Clears the default objects and this entity's search indexing on every creation, so
        // prefix checks in runSearch start from an empty cache; user and customer entities also
        // drop their own tables.
        dbHelper?.let { helper ->
            helper.database.autoCompleteDao().deleteDefaultObjects()
            helper.database.autoCompleteDao().deleteSearchIndexingByEntity(entity)
            when (entity) {
                "user_autocomplete" -> helper.database.autoCompleteDao().deleteUserObjects()
                "customer_autocomplete" -> helper.database.autoCompleteDao().deleteCustomerObjects()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater argument.
        val view = layoutInflater.inflate(R.layout.zf_core_autocomplete, container, false)
        // Fails with the missing view's resource name instead of a later null dereference.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val addNewData = requireChild<AppCompatImageView>(R.id.add_new_data)
        val autocompleteRecyclerView = requireChild<RecyclerView>(R.id.autocomplete_recycler_view)
        val cancelSearch = requireChild<AppCompatImageView>(R.id.cancel_search)
        val emptyText = requireChild<RobotoRegularTextView>(R.id.empty_text)
        val entityNameView = requireChild<RobotoMediumTextView>(R.id.entity_name)
        // The divider and search layout are only checked for presence; the binding does not hold
        // them.
        requireChild<View>(R.id.filter_divider)
        val multiselectBottomLayout = requireChild<LinearLayout>(R.id.multiselect_bottom_layout)
        val multiselectCount = requireChild<RobotoMediumTextView>(R.id.multiselect_count)
        val multiselectDoneButton = requireChild<RobotoMediumTextView>(R.id.multiselect_done_button)
        val primaryProgressbar = requireChild<ProgressBar>(R.id.primary_progressbar)
        val progressbar = requireChild<ProgressBar>(R.id.progressbar)
        requireChild<LinearLayout>(R.id.search_layout)
        val searchText = requireChild<RobotoRegularEditText>(R.id.search_text)
        // The cast requires the layout's root to be a RelativeLayout.
        binding = AutocompleteBinding2(
            view as RelativeLayout,
            addNewData,
            autocompleteRecyclerView,
            cancelSearch,
            emptyText,
            entityNameView,
            multiselectBottomLayout,
            multiselectCount,
            multiselectDoneButton,
            primaryProgressbar,
            progressbar,
            searchText
        )
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
        outState.putString("entity", entity)
        outState.putSerializable("selected_list", selectedMap)
        // Wrapped in a list so restoreArguments can read it back through getSerializable.
        outState.putSerializable("selected", arrayListOf(selectedItem))
        outState.putBoolean("is_multi_select_needed", isMultiSelect)
        outState.putString("search_column", searchColumn)
        outState.putInt("autocomplete_constant", autoCompleteConstant)
        outState.putBoolean("from_project_level_db", fromProjectDb)
        outState.putBoolean("is_cache_needed", isCacheNeeded)
        outState.putInt("color", colorRes)
        primaryColor?.let { outState.putInt("primaryColorCode", it) }
        // Saved as a new ArrayList copy of the current selections.
        localSelections?.let { outState.putSerializable("local_selection_list", ArrayList(it)) }
        outState.putString("entityName", entityName)
        outState.putBoolean("can_show_entity_name", canShowEntityName)
    }

    override fun onStart() {
        super.onStart()
        // Focus the search field and show the keyboard
        binding.searchText.post {
            if (binding.searchText.requestFocus()) {
                val imm: InputMethodManager =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.searchText, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize the initial value
        if (localSelections != null) {
            // The first load uses the primary progress bar, later searches typed into the field
            // use the secondary one.
            filterLocalSelections("")
        } else {
            runSearch("", true, true)
        }

        binding.autocompleteRecyclerView.layoutManager = LinearLayoutManager(context)
        // Runs after the text settles and always takes the cached-search path.
        binding.searchText.addTextChangedListener(DebouncedTextWatcher { searchText ->
            runSearch(searchText.toString(), true, false)
        })
        binding.searchText.addTextChangedListener(SearchTextWatcher(this))

        binding.cancelSearch.setOnClickListener {
            // Clearing the text fires the text watchers, which rerun the search for an empty text.
            binding.searchText.setText("")
        }
        binding.multiselectDoneButton.setOnClickListener {
            adapterFactory?.run {
                // Only DefaultAutoCompleteObj entries from all selection lists are passed on,
                // before the dialog is dismissed.
                selectionCallback?.onItemsSelected(ArrayList(selectedMap.values.flatten().filterIsInstance<DefaultAutoCompleteObj>()))
                dismiss()
            }
        }
        binding.multiselectDoneButton.background?.setTint(
            primaryColor?: ContextCompat.getColor(
                requireContext(),
                colorRes

            )
        )
        binding.addNewData.setColorFilter(
            primaryColor?: ContextCompat.getColor(
                requireContext(),
                colorRes

            )
        )
        binding.multiselectCount.text =
            selectedMap.values.sumOf { it.size }.toString()
        binding.searchText.setOnEditorActionListener(
            EditorActionListener(
                type = 0, fragment = this
            )
        )

        binding.multiselectBottomLayout.visibility =
            if (isMultiSelect) View.VISIBLE else View.GONE

        // In multi-select mode this tint list replaces the tint set above, with a different
        // fallback color resource.
        if (isMultiSelect) {
            binding.multiselectDoneButton.backgroundTintList = ColorStateList.valueOf(primaryColor?: ContextCompat.getColor(requireContext(), R.color.zf_action_button_color))
        }
        // The name is shown only when both allowed and non-empty.
        if (!canShowEntityName || entityName.isNullOrEmpty()) {
            binding.entityName.visibility = View.GONE
        } else {
            binding.entityName.text = entityName
            binding.entityName.visibility = View.VISIBLE
        }

    }
}
