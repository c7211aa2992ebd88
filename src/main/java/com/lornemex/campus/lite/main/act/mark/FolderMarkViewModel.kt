/*
 * Holds the display and click state for one folder row in a bookmark list, built from a
 * FolderInfoResponse. The constructor resolves the folder icon once into iconRes and seeds
 * selected, which the click handlers read to choose between acting on the folder and navigating.
 * Deletion goes through the injected callback keyed by folder id, and the other actions go to
 * MainApplication.mainScreen, so they do nothing when mainScreen is null.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.model.api.response.FolderInfoResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import kotlin.random.Random

class FolderMarkViewModel(
    private val initialSelected: Boolean,
    val isEditable: Boolean,
    val folderInfo: FolderInfoResponse,
    private val deleteFolder: (id: String) -> Unit,
) : ViewModel() {
    val selected = MutableLiveData(initialSelected)
    val iconRes = MutableLiveData<Int>()
    var name: String? = folderInfo.name

    init {

        // The icon string is matched exactly against the enum constant names, so a null icon never
        // matches.
        val folder = FolderIcon.values()
            .firstOrNull { it.name == folderInfo.icon }
        // Unknown icon names fall back to a random folder icon
        val icon = folder?.iconRes ?: when (Random.nextInt(1, 13)) {
            2 -> R.drawable.ic_folder_icon_2
            3 -> R.drawable.ic_folder_icon_3
            4 -> R.drawable.ic_folder_icon_4
            5 -> R.drawable.ic_folder_icon_5
            6 -> R.drawable.ic_folder_icon_6
            7 -> R.drawable.ic_folder_icon_7
            8 -> R.drawable.ic_folder_icon_8
            9 -> R.drawable.ic_folder_icon_9
            10 -> R.drawable.ic_folder_icon_10
            11 -> R.drawable.ic_folder_icon_11
            12 -> R.drawable.ic_folder_icon_12
            else -> R.drawable.ic_folder_icon_1
        }
        iconRes.value = icon
    }

    fun setSelected(value: Boolean) {
        selected.value = value
    }

    fun deleteFolder() {
        deleteFolder.invoke(folderInfo.id!!)
    }

    fun onClick() {
        // A null selected value counts as not selected and falls through to navigation.
        if (selected.value == true) {
            folderInfo.id?.let { MainApplication.mainScreen?.showChangeFolderIcon(it) }
        } else {
            navigateByUserType()
        }
    }

    fun navigateByUserType() {
        // Guests only get the dialog dismissed, the listed member types open the message view
        // (which throws on a null id or name), and any other type does nothing.
        when (UserTypeUtil.getUserType()) {
            UserTypeUtil.UserTypeEnum.Guest -> {
                MainApplication.mainScreen?.dismissDialog()
            }

            UserTypeUtil.UserTypeEnum.FreeMember,
            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.VipSubscriber,
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                MainApplication.mainScreen?.openFolder(
                    isEditable,
                    folderInfo.id!!,
                    folderInfo.name!!
                )
            }

            else -> {}
        }

    }

    fun onActionClick() {
        // Unlike onClick, a selected folder updates the title, which needs a non-null id and name.
        if (selected.value == true) {
            MainApplication.mainScreen?.showRenameFolder(folderInfo.id!!, folderInfo.name!!)
        } else {
            navigateByUserType()
        }
    }
}
