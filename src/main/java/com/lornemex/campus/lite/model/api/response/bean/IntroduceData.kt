/*
 * Supplies the built-in introduction text for each app section (home, database, search, forum,
 * bookmark) as lists of title and content pairs. The strings are written in Traditional Chinese,
 * with emoji as escape sequences. Every property has a default list, so calling IntroduceData()
 * with no arguments gives the full text, while a caller may pass its own list for any section. In
 * every list only the final entry sets showDisplayFeature to true, and each earlier entry sets it
 * false.
 */
package com.lornemex.campus.lite.model.api.response.bean

/**
 * As a data class, copy(searchDataList = ...) replaces one section and keeps the other defaults,
 * and equality compares all five lists. The lists are built with listOf, so the List type exposes
 * them read-only. The forum list holds a single entry, so that entry is both the first and the one
 * with showDisplayFeature true.
 */
data class IntroduceData (
    val homeDataList: List<IntroduceContent> = listOf(
        IntroduceContent(
            showDisplayFeature = false,
            title = "高品質法律資訊，收錄專屬法律人的網站 \uD83E\uDD38\uD83C\uDFFC\u200D\u2640\uFE0F",
            content = "彙整政府、業界各種優質法律媒體，科技工具、搜尋平台、政府資源，讓你這輩子只要下載一次法律 App，就將所有法律資訊一網打盡 \uD83C\uDF10。"
        ),
        IntroduceContent(
            showDisplayFeature = true,
            title = "各大活動與訊息通知 \u26A0\uFE0F",
            content = "取得法律人 PRO 專業功能、報名登錄 0 元挑戰，報名的各項資訊，都可以於右上角法律人頭像，找到各項個人資訊 \uD83D\uDC81\uD83C\uDFFB\u200D\u2642\uFE0F。"
        )
    ),
    val databaseDataList: List<IntroduceContent> = listOf(
        IntroduceContent(
            showDisplayFeature = false,
            title = "法律第二大腦 \uD83D\uDCA1，快速建立法律體系",
            content = "超過 10,000 部的全國法規、標準、辦法、條例、規則、細則，裁判書用語、行政函釋、判例、決議、具價值裁判的超級法律資料庫，創造你更卓越的思考。"
        ),
        IntroduceContent(
            showDisplayFeature = false,
            title = "關鍵資訊，精準掌握法律概念 \uD83D\uDC68\uD83C\uDFFB\u200D\uD83D\uDCBB",
            content = "法律最重要的關鍵資訊，法條摘要（民法153. 契約之成立）、條號分項（I, II, III…）全收錄 \uD83E\uDDD0，更補充了立法院對法條制定，新舊法立法理由、法規沿革等重要資訊。"
        ),
        IntroduceContent(
            showDisplayFeature = true,
            title = "法條超連結 \uD83E\uDDEC，創造生產力的飛躍",
            content = "為工作與學習提升 80% 的效率 \uD83D\uDCC8，你分頁找到的所有條文，前項、準用、適用的法條都可以點擊瀏覽，不跳頁超連結，極速閱讀對應條文，降低注意力的中斷。"
        )
    ),
    val searchDataList: List<IntroduceContent> = listOf(
        IntroduceContent(
            showDisplayFeature = false,
            title = "快速搜法規，切入學習的最佳時機 \uD83D\uDD0D",
            content = "智能查詢 \uD83D\uDCA1，你可用模糊模式，搜法規簡寫（勞基法），法條加上條號（刑訴 101），或用多組關鍵字（羈押 被告 押票）進行搜尋。也可用精準模式，精準的用前後文字進行查詢。"
        ),
        IntroduceContent(
            showDisplayFeature = false,
            title = "多分頁對照 \uD83D\uDCD6，掌握關鍵資訊的差異",
            content = "每次搜尋一條法條、一部法規，即可開啟一個分頁，左右滑動即可對照參考兩者的關鍵資訊，享受手指頭 \uD83D\uDC46 塞在紙本法典無法提供的暢快體驗。"
        ),
        IntroduceContent(
            showDisplayFeature = true,
            title = "法條超連結，創造生產力的飛躍 \uD83C\uDF8F",
            content = "為工作與學習提升 80% 的效率，你分頁找到的所有條文，前項、準用、適用的法條都可以點擊瀏覽，不跳頁超連結，極速閱讀對應條文，降低注意力的中斷 \uD83D\uDC41。"
        )
    ),
    val forumDataList: List<IntroduceContent> = listOf(
        IntroduceContent(
            showDisplayFeature = true,
            title = "在法律社群參與有趣的話題\uD83C\uDF89",
            content = "法律人最關心的最新話題都在這邊 \uD83D\uDC6C\uD83C\uDFFC，法律、時事、校園、學習、國家考試、公職考試、生活法律等議題都在這邊，一起躍進法律圈與數萬名法律人討論最新的話題吧！"
        )
    ),
    val bookmarkDataList: List<IntroduceContent> = listOf(
        IntroduceContent(
            showDisplayFeature = false,
            title = "書籤資料夾，系統化知識 \uD83D\uDDC2",
            content = "建立自己專屬的法律知識庫，歸納重要知識點。有靈感時，隨手寫下簡短的筆記，讓你按靈感、按科目或按考試類別，歸納與整理 \uD83D\uDCCD，點、線、面的連結重要知識。\""
        ),
        IntroduceContent(
            showDisplayFeature = false,
            title = "聽法條 \uD83D\uDC42，烙印知識點",
            content = "支援背景播放，聽法條、實務見解、自己的筆記 \uD83D\uDCD5，用耳朵與聽覺接觸最有價值的資訊。"
        ),
        IntroduceContent(
            showDisplayFeature = true,
            title = "畫線，註記重點 \uD83D\uDC9B",
            content = "標記屬於你的知識與重點，讓畫線的過程，大幅度提高專注力與記憶力 \uD83E\uDDD8\uD83C\uDFFB\u200D\u2640。"
        )
    )
)
