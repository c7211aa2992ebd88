/*
 * The sort bar row that NoteViewModel puts above a note list (bound by NoteBinding). Tapping the
 * date text asks for the latest notes, the like-count text for the hot ones, and the visit-count
 * text flips the author-only filter and reloads; a spinner selection passes its position on. The
 * three texts take the global text colour when their choice is in force and the global tint
 * otherwise. The spinner has no entries of its own: names stays unset.
 */
package com.lornemex.campus.lite.main.act.note

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.main.MainStyleShareViewModel

class NoteToolViewModel(
    private val isAuthor: Boolean,
    order: SortOrder,
    private val refreshListener: (isAuthor: Boolean) -> Unit,
    private val latestListener: (order: SortOrder) -> Unit,
    private val hotListener: (order: SortOrder) -> Unit,
    private val selectedListener: (index: Int) -> Unit
) : ViewModel() {

    enum class SortOrder { hot, latest }

    private val styleViewModel = MainStyleShareViewModel()

    /** Colour of the date text (latest). */
    val firstCount = MutableLiveData(colorOf(order == SortOrder.latest))
    /** Colour of the visit-count text (author-only filter). */
    val secondCount = MutableLiveData(colorOf(isAuthor))
    /** Colour of the like-count text (hot). */
    val thirdCount = MutableLiveData(colorOf(order == SortOrder.hot))
    val names = MutableLiveData<List<String>>()

    private fun colorOf(selected: Boolean) =
        if (selected) styleViewModel.globalTextColor else styleViewModel.globalTintColor

    fun onFirstClick() = latestListener(SortOrder.latest)

    fun onSecondClick() = refreshListener(!isAuthor)

    fun onThirdClick() = hotListener(SortOrder.hot)

    fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
        selectedListener(position)
}
