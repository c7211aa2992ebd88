/*
 * Wraps one title string for a single row of the sync check list.
 */
package com.lornemex.campus.lite.main.syncdbcheck

import androidx.lifecycle.ViewModel

class SyncDBCheckItem(val title: String) : ViewModel()
