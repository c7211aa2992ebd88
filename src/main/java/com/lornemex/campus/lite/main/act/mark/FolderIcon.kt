/*
 * The twelve folder icons a bookmark folder can take, each with its drawable. Folders store the
 * constant's name; a new folder gets a random one (FolderAddBean).
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.annotation.DrawableRes
import com.lornemex.campus.lite.R

/**
 * Maps ic_1 to ic_12 to folder_icon_1 to folder_icon_12, so ordinal n corresponds to icon n +
 * 1.
 */
enum class FolderIcon(@DrawableRes val iconRes: Int) {
    ic_1(R.drawable.folder_icon_1),
    ic_2(R.drawable.folder_icon_2),
    ic_3(R.drawable.folder_icon_3),
    ic_4(R.drawable.folder_icon_4),
    ic_5(R.drawable.folder_icon_5),
    ic_6(R.drawable.folder_icon_6),
    ic_7(R.drawable.folder_icon_7),
    ic_8(R.drawable.folder_icon_8),
    ic_9(R.drawable.folder_icon_9),
    ic_10(R.drawable.folder_icon_10),
    ic_11(R.drawable.folder_icon_11),
    ic_12(R.drawable.folder_icon_12)
}
