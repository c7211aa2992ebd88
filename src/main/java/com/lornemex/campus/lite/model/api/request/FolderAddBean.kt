/*
 * Builds a new-folder body whose name, temp key and bookmark content start null, while icon is set
 * at construction to the name of a random FolderIcon constant.
 */
package com.lornemex.campus.lite.model.api.request

import com.lornemex.campus.lite.main.act.mark.FolderIcon
import com.lornemex.campus.lite.model.api.request.bean.BookMarkAddData

class FolderAddBean () {
    var name: String? = null
    var tempKey: String? = null
    var content: BookMarkAddData? = null

    // 随机选取一个默认图标
    var icon: String = (1..12).random().let {
        // random() draws uniformly from the closed range 1..12, and each value maps to the ic_
        // constant with the same number, so 7 gives the name of ic_7; the else branch, which falls
        // back to ic_1, is needed because a when over Int must be exhaustive, yet the range means
        // it cannot be reached.
        when (it) {
            1 -> {FolderIcon.ic_1.name}
            2 -> {FolderIcon.ic_2.name}
            3 -> {FolderIcon.ic_3.name}
            4 -> {FolderIcon.ic_4.name}
            5 -> {FolderIcon.ic_5.name}
            6 -> {FolderIcon.ic_6.name}
            7 -> {FolderIcon.ic_7.name}
            8 -> {FolderIcon.ic_8.name}
            9 -> {FolderIcon.ic_9.name}
            10 -> {FolderIcon.ic_10.name}
            11 -> {FolderIcon.ic_11.name}
            12 -> {FolderIcon.ic_12.name}
            else -> {FolderIcon.ic_1.name}
        }
    }
}
