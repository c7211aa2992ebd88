/*
 * A view model that holds no state and defines no behavior.
 */
package com.lornemex.campus.lite.main.sequence

import androidx.lifecycle.ViewModel

class EmptyViewModel() : ViewModel()
