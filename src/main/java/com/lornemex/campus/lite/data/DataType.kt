/*
 * Declares one entry per category of app data, from configs and login responses to billing,
 * speech, bookmark, board and intro-shown info. Entries have only a name and a declaration-order
 * ordinal, so reordering changes ordinals.
 */
package com.lornemex.campus.lite.data

enum class DataType {
    UserConfig,
    TextConfig,
    InfoConfig,

    // 法條法源版本號
    RevisionInfoData,

    // 註冊, 登入相關
    GuestResponse,
    LoginResponse,

    // 書籤自定義模式
    FavoriteData,

    // 廣告相關
    AdInfo,

    // 登入資料
    LoginData,

    // 字體大小
    TextSizeInfo,

    // 主題樣式
    ThemeInfo,

    // 朗讀速度
    SpeechSpeedInfo,

    // 購買方案資訊
    BillingSkuInfo,

    // 訂閱資訊
    PurchaseSubInfo,

    BillingPurchaseInfo,

    // 朗讀資訊
    SpeechDataListInfo,

    // 搜尋結果資訊
    SearchWordInfo,

    CopyShareInfo,


    // 書籤格式資訊
    FolderSectionInfo,

    HomeLinkInfo,

    BoardPostReplyInfo,

    BoardPostInfo,

    ArticleClickInfo,

    UpdateVersionInfo,

    IntroduceShownInfo,
}
