/*
 * Inflates a search bar with a text field, clear button, spinner, barcode icon and create button,
 * and sends typed text to one callback. setOnSearchTextChanged picks the delivery mode. In instant
 * mode every edit and every focus loss sends the text at once. In debounced mode a timer waits for
 * typing to pause, and the spinner shows until it fires. Both watchers call the shared
 * textChangedListener. setSearchText detaches and reattaches the debounced watcher through
 * setTextListener, so text set in code can be sent or withheld.
 */
package com.zoho.invoice.common

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.invoice.util.StringUtils
import app.databinding.SearchBarBinding2

class CustomSearchLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Wait in milliseconds before a debounced change is sent; it changes only through
     * setDebounceDuration.
     */
    private var debounceDuration = 1000L

    val binding: SearchBarBinding2

    var searchDisabled = false
    /**
     * One-shot flag: the next debounced edit is sent immediately, and the flag is then cleared.
     */
    var skipDebounce = false

    /**
     * Set only when setOnSearchTextChanged chooses debounced mode; setSearchText uses it to decide
     * whether the debounced watcher stays attached.
     */
    private var isDebounceEnabled = false

    private var textChangedListener: ((String) -> Unit) = {}

    var barcodeClickListener: () -> Unit = {}

    /**
     * Instant-mode watcher: after every edit it updates the clear button and sends the text.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(sequence: Editable?) {
            updateClearButton()
            textChangedListener(sequence.toString())
        }
    }

    /**
     * Runs a delay after text change events and returns it to the attached listener
     */
    private val debounceTextWatcher = object : TextWatcher {
        private var debounceTimer: CountDownTimer? = null

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(sequence: Editable?) {
            setSearchLoading(true)
            // searchDisabled also bypasses the timer, so edits are sent at once for as long as it
            // is set.
            if (skipDebounce || searchDisabled) {
                textChangedListener(sequence.toString())
                skipDebounce = false
            } else {
                // Cancelling the pending timer restarts the wait on each keystroke. With the
                // default 1000 ms, edits at 0 ms and 400 ms produce one callback at about 1400 ms,
                // carrying the later text.
                debounceTimer?.cancel()
                debounceTimer = DebounceTimer(sequence, debounceDuration).start()
            }
        }

        fun DebounceTimer(sequence: Editable?, debounceDuration: Long): CountDownTimer {
            // The 100 ms tick interval does nothing, because onTick is empty; only onFinish
            // matters.
            return object : CountDownTimer(debounceDuration, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    // no OP
                }

                override fun onFinish() {
                    textChangedListener(sequence.toString())
                    binding.progressbar.visibility = View.GONE
                    updateClearButton()
                }
            }
        }
    }

    init {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.tracking_details_search_layout, this, false)
        addView(rootView)
        binding = bindChildViews(rootView)
    }

    private fun bindChildViews(itemView: View): SearchBarBinding2 {
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception below names the first absent view.
        var missingId = R.id.barcode_icon
        val id_barcode_icon: BarcodeScannerView? = ViewBindings.findChildViewById(itemView, R.id.barcode_icon)
        if (id_barcode_icon != null) {
            missingId = R.id.barcode_icon_layout
            val id_barcode_icon_layout: LinearLayout? = ViewBindings.findChildViewById(itemView, R.id.barcode_icon_layout)
            if (id_barcode_icon_layout != null) {
                missingId = R.id.clear_search
                val id_clear_search: AppCompatImageView? = ViewBindings.findChildViewById(itemView, R.id.clear_search)
                if (id_clear_search != null) {
                    missingId = R.id.create_new_item_button
                    val id_create_new_item_button: LinearLayout? = ViewBindings.findChildViewById(itemView, R.id.create_new_item_button)
                    if (id_create_new_item_button != null) {
                        missingId = R.id.icon_divider
                        val id_icon_divider: View? = ViewBindings.findChildViewById(itemView, R.id.icon_divider)
                        if (id_icon_divider != null) {
                            missingId = R.id.progressbar
                            val id_progressbar: ProgressBar? = ViewBindings.findChildViewById(itemView, R.id.progressbar)
                            if (id_progressbar != null) {
                                missingId = R.id.search_layout
                                val id_search_layout: LinearLayout? = ViewBindings.findChildViewById(itemView, R.id.search_layout)
                                if (id_search_layout != null) {
                                    missingId = R.id.search_text
                                    val id_search_text: RobotoRegularEditText? = ViewBindings.findChildViewById(itemView, R.id.search_text)
                                    if (id_search_text != null) {
                                        val id_search_bar_binding = SearchBarBinding2(itemView as LinearLayout, id_barcode_icon, id_clear_search, id_create_new_item_button, id_icon_divider, id_progressbar, id_search_layout, id_search_text)
                                        // Clearing the text fires whichever watcher is attached,
                                        // so listeners receive an empty string. The lambda reads
                                        // binding only when clicked, after init has assigned it.
                                        id_clear_search.setOnClickListener { binding.searchText.setText("") }
                                        id_barcode_icon.setSearchViewToFocus(id_search_text)
                                        // Barcode clicks go through the barcodeClickListener
                                        // property, so reassigning it later with
                                        // setBarcodeClickListener takes effect without rebinding.
                                        id_barcode_icon.setOnClickListener { barcodeClickListener() }
                                        return id_search_bar_binding
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val missingResourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingResourceName")
    }

    private fun setTextListener(shouldEnable: Boolean) {
        if (shouldEnable) {
            // Removing before adding keeps the watcher registered at most once; a second
            // registration would deliver duplicate callbacks.
            binding.searchText.removeTextChangedListener(debounceTextWatcher)
            binding.searchText.addTextChangedListener(debounceTextWatcher)
        } else {
            binding.searchText.removeTextChangedListener(debounceTextWatcher)
        }
    }

    fun setCreateButtonVisible(isVisible: Boolean) {
        binding.createNewItemButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun hideBarcodeIcon() {
        binding.barcodeIcon.setScannerVisibility(false)
        binding.iconDivider.visibility = View.GONE
    }

    fun setOnSearchTextChanged(onTextChanged: ((String) -> Unit), isInstantLoggingEnabled: Boolean) {
        textChangedListener = onTextChanged
        // The instant branch returns early without setting isDebounceEnabled, so the debounced
        // watcher is not attached by this call.
        if (isInstantLoggingEnabled) {
            setSearchLoading(false)
            binding.searchText.addTextChangedListener(searchTextWatcher)
            // Losing focus sends the full text again even if it is unchanged, so the caller gets a
            // final value when the user leaves the field.
            binding.searchText.onFocusChangeListener =
                OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        val fullText = binding.searchText.text.toString()
                        onTextChanged(fullText)
                    }
                }
            return
        }
        isDebounceEnabled = true
        setTextListener(true)
    }

    fun updateClearButton() {
        // The clear button is visible only when the field holds text; empty text hides it.
        binding.clearSearch.visibility = if (StringUtils.isNotEmpty(binding.searchText.text?.toString())) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The spinner and the clear button share one slot. Loading hides the clear button, and ending
     * loading brings it back only if there is text.
     */
    fun setSearchLoading(isSearchLoading: Boolean) {
        if (isSearchLoading) {
            binding.progressbar.visibility = View.VISIBLE
            binding.clearSearch.visibility = View.GONE
        } else {
            binding.progressbar.visibility = View.GONE
            updateClearButton()
        }
    }

    fun setSearchText(text: String?, shouldNotify: Boolean) {
        // The debounced watcher is attached for this setText only when notification is wanted and
        // debounce mode is on; afterwards attachment is restored to match isDebounceEnabled. The
        // instant-mode watcher stays attached throughout, so shouldNotify governs only the
        // debounced path.
        setTextListener(shouldNotify && isDebounceEnabled)
        binding.searchText.setText(text)
        updateClearButton()
        setTextListener(isDebounceEnabled)
    }

    internal fun getSearchText() = binding.searchText.text.toString()

    internal fun setAddClickListener(onNewAddressClicked: () -> Unit) {
        binding.createNewItemButton.setOnClickListener { onNewAddressClicked() }
    }

    internal fun setBarcodeClickListener(listener: () -> Unit) {
        barcodeClickListener = listener
    }

    internal fun setDebounceDuration(duration: Long) {
        // do not set debounce less than 250 milliseconds
        debounceDuration = if (duration < 250L) 250L else duration
    }
}
