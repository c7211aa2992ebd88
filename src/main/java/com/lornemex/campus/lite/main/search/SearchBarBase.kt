/*
 * Shared search-bar behaviour: wires the toolbar search icon, the edit field and an optional
 * cancel label, and lets subclasses route the text through onQueryChanged. Focus calls
 * showSearchIcon, which turns the icon into a close drawable. Cancel and back call resetSearch,
 * which restores the search drawable and clears the text and focus. bindListeners and
 * bindCancelClick must be called before anything responds.
 */
package com.lornemex.campus.lite.main.search

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ImageViewCompat

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.main.MainStyleShareViewModel

abstract class SearchBarBase(
    private val toolbar: Toolbar?,
    private val searchEditText: AppCompatEditText,
    private val cancelView: TextView?,
    private val saveHistory: Boolean
) {
    /**
     * This changes only through setSearchActive. While it is true, a search-icon tap saves and
     * clears the current word.
     */
    private var searchActive = false

    abstract fun onQueryChanged(text: CharSequence)

    open fun resetSearch(searchContent: String) {
        toolbar?.menu?.findItem(R.id.menu_item_search)?.actionView?.findViewById<ImageView>(R.id.icon)?.apply {
            setImageResource(R.drawable.ic_search)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(MainStyleShareViewModel().navigationTintColor))
        }
        MainApplication.mainScreen?.showFabs()
        // Clearing the text runs the watcher, so subclasses receive an empty query if the field
        // held text.
        searchEditText.text?.clear()
        searchEditText.clearFocus()
    }

    open fun bindListeners() {
        toolbar?.menu?.findItem(R.id.menu_item_search)?.actionView?.findViewById<ImageView>(R.id.icon)?.setOnClickListener { onSearchIconClick(it) }
        searchEditText.setOnTouchListener { _, event -> onEditTouch(searchEditText, event) }
        searchEditText.setOnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
        searchEditText.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
        searchEditText.addTextChangedListener(object : TextWatcher {
            // This state belongs to each watcher and is read in afterTextChanged. An edit from
            // empty to empty, such as clearing a field that was already blank, reports nothing.
            private var nonEmpty = false
            override fun afterTextChanged(s: Editable) {
                // also report the change that empties a previously filled field
                if (nonEmpty || s.isNotEmpty()) {
                    onQueryChanged(s)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                nonEmpty = s.isNotEmpty()
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) = Unit
        })
        searchEditText.setOnKeyListener { _, keyCode, event -> onKeyBack(searchEditText, keyCode, event) }
    }

    open fun bindCancelClick() {
        cancelView?.setOnClickListener { onCancelClick(it) }
    }

    private fun onCancelClick(v: View) {
        resetSearch(currentText())
    }

    /**
     * Example: with searchActive true and "tort" typed, a tap saves "tort" (when saveHistory is
     * set) and empties the field, and the watcher reports that change. In either case the field is
     * then handed to the main screen.
     */
    private fun onSearchIconClick(v: View) {
        if (searchActive) {
            if (saveHistory) {
                saveSearchWord(currentText())
            }
            searchEditText.setText("")
        }
        MainApplication.mainScreen?.showKeyboard(searchEditText)
    }

    private fun onEditTouch(v: View, ev: MotionEvent): Boolean {
        // Returning false leaves the touch to the field's own handling.
        if (ev.action == MotionEvent.ACTION_OUTSIDE) {
            searchEditText.clearFocus()
        }
        return false
    }

    private fun onFocusChange(v: View, focused: Boolean) {
        if (focused) {
            showSearchIcon()
        }
    }

    /**
     * On Done, the trimmed text is reported even if it has not changed, then saved, and focus is
     * dropped. Returning false lets the editor go on with its default handling.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onQueryChanged(currentText())
            if (saveHistory) {
                saveSearchWord(currentText())
            }
            MainApplication.mainScreen?.showFabs()
            searchEditText.clearFocus()
        }
        return false
    }

    private fun onKeyBack(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the ACTION_DOWN of back is consumed, so the search closes once per press; other
        // keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            resetSearch(currentText())
            return true
        }
        return false
    }

    open fun showSearchIcon() {
        toolbar?.menu?.findItem(R.id.menu_item_search)?.actionView?.findViewById<ImageView>(R.id.icon)?.apply {
            setImageResource(R.drawable.ic_close)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(MainStyleShareViewModel().navigationTintColor))
        }
    }

    fun setSearchActive(active: Boolean) {
        searchActive = active
    }

    /**
     * The text is trimmed, so "  tort " becomes "tort", and a blank field yields an empty string
     * that the store rejects.
     */
    fun currentText(): String = searchEditText.text.toString().trim()

    fun saveSearchWord(searchContent: String) {
        SearchHistoryStore.saveSearchWord(searchContent)
    }
}
