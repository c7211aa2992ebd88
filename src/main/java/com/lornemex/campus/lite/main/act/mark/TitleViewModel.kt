/*
 * Keeps a fixed title string in a ViewModel so it outlives configuration changes.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.ViewModel

class TitleViewModel(val title: String) : ViewModel()
