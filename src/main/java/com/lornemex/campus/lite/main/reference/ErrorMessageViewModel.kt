/*
 * Holds one error message string, set at construction and never changed.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel

class ErrorMessageViewModel(val errorMsg: String): ViewModel()
