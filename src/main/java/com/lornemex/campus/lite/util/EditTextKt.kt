/*
 * Adds an EditText extension that passes the whole text to a callback after every change; the
 * before-change and on-change hooks do nothing.
 */
package com.lornemex.campus.lite.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

// 輸入EditText輔助function
fun EditText.addInputListener(onInput: (String?) -> Unit) =
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable reaches the callback as null.
            onInput(s?.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
