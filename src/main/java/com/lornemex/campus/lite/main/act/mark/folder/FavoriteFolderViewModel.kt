/*
 * Holds one folder's response, exposes its name, and passes its id to the creator's
 * insertDataToFolder callback when insertIntoFolder runs.
 */
package com.lornemex.campus.lite.main.act.mark.folder

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.FolderInfoResponse

class FavoriteFolderViewModel(private val bookMarkFolderInfo: FolderInfoResponse,
                              private val insertDataToFolder: (String) -> Unit) : ViewModel() {

    val folderName: String = bookMarkFolderInfo.name

    fun insertIntoFolder() {
        insertDataToFolder.invoke(bookMarkFolderInfo.id)
    }

}
