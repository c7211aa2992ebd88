/*
 * Holds the update, act and reason strings shown for one version in ReasonListFragment's list.
 */
package com.lornemex.campus.lite.main.article

import androidx.lifecycle.ViewModel

class ReasonItem(
    val update: String,
    val act: String,
    val reason: String
) : ViewModel()
