/*
 * Lists preference key names in lower camel case, grouped by feature: configs, revision tracking,
 * user and login identity, display and speech settings, billing, bookmarks, board drafts, click
 * counters and intro flags. There are no methods, only entry names.
 */
package com.lornemex.campus.lite.data

enum class PrefKey {
    userConfig,
    textConfig,
    infoConfigs,
    // 法條法源版本號紀錄
    revisionList,
    // 紀錄更新日期
    revisionDate,
    // guest用戶Id
    guestTrackId,
    loginTrackId,
    // 登入用戶id
    loginUserId,
    // 書籤folderList
    folderList,
    bookMarkFolderList,
    // app_token
    token,
    // 個人資料
    userProfile,
    // 登入用戶類型
    userType,

    intersticeRule,
    // account
    acc,
    // password
    pwd,
    // 內文字體大小
    textSizeMode,
    // 內文顯示樣式
    themeMode,
    // 朗讀速度
    speedRate,
    // 購買方案資訊
    billingSkuDetails,
    // 訂閱資訊
    transactionSubOrder,
    // 朗讀資訊
    speechDataListInfo,
    // 搜尋結果資訊
    searchWordData,
    // 在某文章或特定標題內，顯示節，章，編名稱,Boolean
    showActName,
    // 書籤重新排列資訊
    folderSectionSortList,

    linkInfo,

    verLinkInfo,

    /**
     * The board post draft keys follow: reply content and images, then post title, content, images
     * and tags.
     */
    boardPostReplyContent,

    boardPostReplyImageList,

    boardPostTitle,

    boardPostContent,

    boardPostImageList,

    boardPostTagList,

    /**
     * Three date and count pairs follow, one each for article, related-article and
     * related-reference clicks.
     */
    articleClickDate,

    articleClickCount,

    relateArticleClickDate,

    relateArticleClickCount,

    relateReferenceClickDate,

    relateReferenceClickCount,

    noForceUpdatedTimeStamp,

    homeIntroduceShown,

    databaseIntroduceShown,

    searchIntroduceShown,

    forumIntroduceShown,

    bookmarkIntroduceShown
}
