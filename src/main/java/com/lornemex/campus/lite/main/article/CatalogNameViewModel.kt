/*
 * Exposes only the label of a catalog entry for display.
 */
package com.lornemex.campus.lite.main.article

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model2.Score

class CatalogNameViewModel(catalogEntity: Score) : ViewModel() {

    val catalogName = catalogEntity.label
}
