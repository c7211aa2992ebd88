/*
 * Gives every fee category a Chinese display label, a fee note and a list of reference entries,
 * all fixed at compile time. Each constant carries its label as a constructor value. getFeeNote
 * and getReferences each switch on the constant independently and keep no state, so they can be
 * called in any order and any number of times with the same result. A new constant needs a label,
 * a branch in getFeeNote and a branch in getReferences. The two methods group constants
 * differently, so a shared fee note does not imply shared references, or the reverse.
 */
package com.lornemex.campus.lite.main.fee.schedule.casetype

/**
 * label is the text meant for display and is set once per constant. Constant names cannot contain
 * the punctuation that labels use, so label and name match only where the label has none.
 */
enum class CaseFeeCategory(val label: String) {
    民事家事非財產權訴訟("民事家事非財產權訴訟"),
    民事家事聲請再審("民事家事聲請再審"),
    /**
     * This is an example where the name and label differ. The name 民事家事抗告再抗告 drops the enumeration
     * comma that the label 民事家事抗告、再抗告 keeps. Code that needs the readable form should read label
     * rather than name.
     */
    民事家事抗告再抗告("民事家事抗告、再抗告"),
    民事聲請核發支付命令("民事聲請核發支付命令"),
    民事家事聲請參加訴訟駁回參加訴訟("民事家事聲請參加訴訟、駁回參加訴訟"),
    民事家事聲請回復原狀("民事家事聲請回復原狀"),
    民事家事起訴前聲請證據保全("民事家事起訴前聲請證據保全"),
    /**
     * The label here keeps two enumeration commas and a full-width comma that the constant name
     * omits. Matching on name against user-facing text would fail for entries like this one.
     */
    民事家事聲請或撤銷假扣押假處分("民事家事聲請假扣押、假處分，或撤銷假扣押、假處分"),
    聲請公示催告("聲請公示催告"),
    聲請除權判決("聲請除權判決"),
    民事聲請強致執行非財產權事件("民事聲請強致執行非財產權事件"),
    民事家事聲請調解非財產權事件("民事家事聲請調解非財產權事件"),
    /**
     * The name keeps the Arabic digits 33 and 36 but drops the full-width comma after 家事調解程序中 that
     * the label carries.
     */
    家事調解程序中合意聲請法院為家事事件法第33條或第36條之裁定("家事調解程序中，合意聲請法院為家事事件法第33條或第36條之裁定"),
    非訟家事非訟因非財產權關係為聲請("非訟、家事非訟因非財產權關係為聲請"),
    非訟家事非訟因非財產權關係而為聲請並為財產上之請求("非訟、家事非訟因非財產權關係而為聲請，並為財產上之請求"),
    公示送達("公示送達"),
    選任臨時管理人("選任臨時管理人"),
    選派清算人解任清算人呈報清算人("選派清算人、解任清算人、呈報清算人"),
    選派檢查人("選派檢查人"),
    變更章程("變更章程"),
    選任臨時董事("選任臨時董事"),
    解除董事職務("解除董事職務"),
    夫妻財產至契約登記("夫妻財產至契約登記"),
    法人設立登記("法人設立登記"),
    其他夫妻財產制設立登記其他法人設立登記("其他夫妻財產制設立登記、其他法人設立登記"),
    非訟家事非訟抗告再抗告("非訟、家事非訟抗告、再抗告"),
    聲請付與法人登記簿補發法人登記證書("聲請付與法人登記簿、補發法人登記證書"),
    /**
     * This is the longest label. It mixes a full-width comma with several enumeration commas, and
     * none of them appear in the constant name.
     */
    聲請夫妻財產制契約登記簿或管理財產報告及有關計算文件之謄本繕本影本或節本("聲請夫妻財產制契約登記簿或管理財產報告，及有關計算文件之謄本、繕本、影本或節本"),
    聲請法人及代表法人董事之印鑑證明書("聲請法人及代表法人董事之印鑑證明書"),
    聲請保護令撤銷保護令變更保護令延長保護令("聲請保護令、撤銷保護令、變更保護令、延長保護令"),
    保護令抗告再抗告("保護令抗告、再抗告"),
    執行法院依強制執行法管理人依破產法或消費者債務清理條例規定辦理清償提存費("執行法院依強制執行法、管理人依破產法或消費者債務清理條例規定辦理清償提存費"),
    民事家事擔保提存費("民事家事擔保提存費"),
    確認婚姻無效("確認婚姻無效"),
    確認婚姻關係存在確認婚姻關係不存在("確認婚姻關係存在、確認婚姻關係不存在"),
    確認母再婚後所生子女生父("確認母再婚後所生子女生父"),
    確認親子關係存在確認親子關係不存在("確認親子關係存在、確認親子關係不存在"),
    確認收養關係存在確認收養關係不存在("確認收養關係存在、確認收養關係不存在"),
    撤銷婚姻("撤銷婚姻"),
    離婚("離婚"),
    否認子女("否認子女"),
    認領子女("認領子女"),
    撤銷收養("撤銷收養"),
    撤銷終止收養("撤銷終止收養"),
    死亡宣告("死亡宣告"),
    撤銷死亡宣告("撤銷死亡宣告"),
    失蹤人財產管理("失蹤人財產管理"),
    監護宣告("監護宣告"),
    輔助宣告("輔助宣告"),
    撤銷監護宣告("撤銷監護宣告"),
    撤銷輔助宣告("撤銷輔助宣告"),
    定監護人("定監護人"),
    選任特別代理人("選任特別代理人"),
    認可收養("認可收養"),
    終止收養("終止收養"),
    許可終止收養("許可終止收養"),
    親屬會議("親屬會議"),
    拋棄繼承無人承認繼承其他繼承事件("拋棄繼承、無人承認繼承、其他繼承事件"),
    選任遺產管理人("選任遺產管理人"),
    陳報遺產清冊("陳報遺產清冊"),
    指定遺囑執行人("指定遺囑執行人"),
    兒童少年或身心障礙者保護安置("兒童、少年或身心障礙者保護安置"),
    停止緊急安置("停止緊急安置"),
    停止強制住院("停止強制住院"),
    夫妻同居("夫妻同居"),
    指定夫妻住所("指定夫妻住所"),
    報告夫妻財產狀況("報告夫妻財產狀況"),
    變更子女姓氏("變更子女姓氏"),
    定對於未成年子女權利義務之行使負擔("定對於未成年子女權利義務之行使負擔"),
    交付子女("交付子女"),
    變更未成年子女會面交往方式("變更未成年子女會面交往方式"),
    宣告停止親權("宣告停止親權"),
    宣告停止監護權("宣告停止監護權"),
    撤銷宣告停止親權("撤銷宣告停止親權"),
    撤銷宣告停止監護權("撤銷宣告停止監護權"),
    監護人報告財產狀況及監護人報酬("監護人報告財產狀況及監護人報酬"),
    宣告終止收養關係("宣告終止收養關係"),
    家事聲請暫時處分("家事聲請暫時處分"),
    聲請法院調查義務履行狀況並勸告債務人履行債務之全部或一部("聲請法院調查義務履行狀況並勸告債務人履行債務之全部或一部"),
    行政訴訟起訴事件("行政訴訟起訴事件"),
    行政訴訟上訴事件("行政訴訟上訴事件"),
    行政訴訟抗告("行政訴訟抗告"),
    行政訴訟聲請參加訴訟或駁回參加("行政訴訟聲請參加訴訟或駁回參加"),
    行政訴訟聲請回復原狀("行政訴訟聲請回復原狀"),
    行政訴訟聲請停止執行撤銷停止執行("行政訴訟聲請停止執行、撤銷停止執行"),
    行政訴訟起訴前聲請證據保全("行政訴訟起訴前聲請證據保全"),
    行政訴訟聲請重新整理("行政訴訟聲請重新整理")
    /**
     * The semicolon ends the constant list. Kotlin requires it before an enum body declares
     * functions.
     */
    ;

    /**
     * Returns the fee wording for this category as free text, not as a number. Amounts are written
     * with the 元 suffix, and some notes hold several lines or no amount at all, so callers can
     * only display the result, not compute with it.
     */
    fun getFeeNote(): String {
        // The when is used as the return value, so Kotlin requires it to be exhaustive over the
        // enum. A new constant without a branch here stops compilation instead of falling through.
        return when (this) {
            // These litigation-style categories share a two-line note. For 離婚, trimIndent removes
            // the common leading spaces and the blank first and last lines of the raw string, so
            // the result is exactly "第一審：3000元\n第二、三審：4500元".
            民事家事非財產權訴訟, 確認婚姻無效, 確認婚姻關係存在確認婚姻關係不存在, 確認母再婚後所生子女生父, 確認親子關係存在確認親子關係不存在, 確認收養關係存在確認收養關係不存在, 撤銷婚姻, 離婚, 否認子女, 認領子女, 撤銷收養, 撤銷終止收養 -> """
            第一審：3000元
            第二、三審：4500元
            """.trimIndent()
            // Both tiers list 1000元, but the two-line layout is kept so these notes read the same
            // way as the 3000元/4500元 group above.
            民事家事聲請再審, 民事家事抗告再抗告, 民事家事聲請參加訴訟駁回參加訴訟, 民事家事聲請回復原狀, 民事家事聲請或撤銷假扣押假處分 -> """
            第一審：1000元
            第二、三審：1000元
            """.trimIndent()

            // These branches return a single-line flat amount with no tier breakdown. The grouping
            // here differs from getReferences: 民事聲請核發支付命令 shares the 77-19 reference with several
            // 1000元 categories.
            民事聲請核發支付命令, 民事家事擔保提存費, 其他夫妻財產制設立登記其他法人設立登記, 聲請法院調查義務履行狀況並勸告債務人履行債務之全部或一部 -> "500元"
            // This is the largest group and gets a flat 1000元. It mixes non-contentious filings
            // with most family matters. 民事家事起訴前聲請證據保全 is placed here, while getReferences gives it
            // the same three items as the 1000元/1000元 group above.
            民事家事起訴前聲請證據保全, 聲請公示催告, 聲請除權判決, 非訟家事非訟因非財產權關係為聲請, 公示送達, 選任臨時管理人, 選派清算人解任清算人呈報清算人, 選派檢查人, 變更章程, 選任臨時董事, 解除董事職務, 夫妻財產至契約登記, 法人設立登記, 非訟家事非訟抗告再抗告, 死亡宣告, 撤銷死亡宣告, 失蹤人財產管理, 監護宣告, 輔助宣告, 撤銷監護宣告, 撤銷輔助宣告, 定監護人, 選任特別代理人, 認可收養, 終止收養, 許可終止收養, 親屬會議, 拋棄繼承無人承認繼承其他繼承事件, 選任遺產管理人, 陳報遺產清冊, 指定遺囑執行人, 兒童少年或身心障礙者保護安置, 停止緊急安置, 停止強制住院, 夫妻同居, 指定夫妻住所, 報告夫妻財產狀況, 變更子女姓氏, 定對於未成年子女權利義務之行使負擔, 交付子女, 變更未成年子女會面交往方式, 宣告停止親權, 宣告停止監護權, 撤銷宣告停止親權, 撤銷宣告停止監護權, 監護人報告財產狀況及監護人報酬, 宣告終止收養關係 -> "1000元"

            // Only this constant returns 3000元 as a single line. Its references are the only ones
            // that start with a B0010004 item.
            民事聲請強致執行非財產權事件 -> "3000元"
            // These four categories return 免徵 instead of an amount. Callers parsing for digits
            // will find none.
            民事家事聲請調解非財產權事件, 家事調解程序中合意聲請法院為家事事件法第33條或第36條之裁定, 執行法院依強制執行法管理人依破產法或消費者債務清理條例規定辦理清償提存費, 家事聲請暫時處分 -> "免徵"
            // This note states a rule, not an amount. Its sibling 非訟家事非訟因非財產權關係為聲請 is charged
            // 1000元, and both have identical reference lists.
            非訟家事非訟因非財產權關係而為聲請並為財產上之請求 -> "關於財產上之請求，不另徵收費用"
            // Here the amount is per copy (每份). The total depends on how many copies are
            // requested, which this enum does not know.
            聲請付與法人登記簿補發法人登記證書, 聲請夫妻財產制契約登記簿或管理財產報告及有關計算文件之謄本繕本影本或節本, 聲請法人及代表法人董事之印鑑證明書 -> "每份200元"
            // The fee is waived, and the note also mentions waived postal and telegraph delivery
            // charges. It is the only note that does.
            聲請保護令撤銷保護令變更保護令延長保護令, 保護令抗告再抗告 -> "免徵，並免徵郵電送達費"
            // This note has three lines, one per procedure type. After trimIndent it becomes
            // "通常訴訟程序：4000元\n簡易訴訟程序：2000元\n交通裁決事件訴訟程序：300元".
            行政訴訟起訴事件 -> """
            通常訴訟程序：4000元
            簡易訴訟程序：2000元
            交通裁決事件訴訟程序：300元
            """.trimIndent()
            // This note has the same three procedure lines as the filing case, with higher
            // amounts: 6000, 3000 and 750元.
            行政訴訟上訴事件 -> """
            通常訴訟程序：6000元
            簡易訴訟程序：3000元
            交通裁決事件訴訟程序：750元
            """.trimIndent()
            // Ordinary and simplified procedures are merged into one line here, so this note has
            // two lines where the filing and appeal notes have three.
            行政訴訟抗告, 行政訴訟聲請參加訴訟或駁回參加, 行政訴訟聲請回復原狀, 行政訴訟聲請停止執行撤銷停止執行, 行政訴訟起訴前聲請證據保全, 行政訴訟聲請重新整理 -> """
            通常或簡易訴訟程序：1000元
            交通裁決事件訴訟程序：300元
            """.trimIndent()

        }
    }

    /**
     * Builds the reference entries for this category. Every FeeItem gets "act" as its first
     * argument, plus a code and an article string such as "77-14". The order of the add calls is
     * the order of the returned list.
     */
    fun getReferences(): List<FeeItem> {
        // A new list is created on every call, so a caller that casts it back and mutates it
        // cannot affect later calls.
        val items = mutableListOf<FeeItem>()
        // This when is a statement that fills items and yields nothing. Each branch only appends,
        // so the list's content is decided entirely by the branch taken.
        when(this){
            // These four items are repeated verbatim for every confirmation, annulment, divorce
            // and adoption-revocation constant below. Editing one branch does not update the
            // others.
            民事家事非財產權訴訟 -> {
                items.add(FeeItem("act","B0010001","77-14"))
                items.add(FeeItem("act","B0010001","77-16"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            民事家事聲請再審 -> {
                // The first item's article, 77-17, differs from the non-property lawsuit branch.
                // The remaining two items are the same.
                items.add(FeeItem("act","B0010001","77-17"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            // This branch has only two items. It has no B0010057 entry, unlike the neighbouring
            // branches.
            民事家事抗告再抗告 -> {
                items.add(FeeItem("act","B0010001","77-18"))
                items.add(FeeItem("act","B0010048","51"))
            }
            // This branch has a single item. Its 77-19 article is shared with the next seven
            // branches, which have different fee notes.
            民事聲請核發支付命令 -> {
                items.add(FeeItem("act","B0010001","77-19"))
            }
            // The next four branches add the same three items: 77-19, B0010048 article 51 and
            // B0010057 article 41.
            民事家事聲請參加訴訟駁回參加訴訟 -> {
                items.add(FeeItem("act","B0010001","77-19"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            民事家事聲請回復原狀 -> {
                items.add(FeeItem("act","B0010001","77-19"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            民事家事起訴前聲請證據保全 -> {
                items.add(FeeItem("act","B0010001","77-19"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            民事家事聲請或撤銷假扣押假處分 -> {
                items.add(FeeItem("act","B0010001","77-19"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            // 聲請公示催告 and 聲請除權判決 each get the single 77-19 item, without the B0010048 or B0010057
            // entries.
            聲請公示催告 -> {
                items.add(FeeItem("act","B0010001","77-19"))
            }
            聲請除權判決 -> {
                items.add(FeeItem("act","B0010001","77-19"))
            }
            // This branch lists the B0010004 item before the B0010001 item. Code that assumes
            // B0010001 always comes first is wrong here.
            民事聲請強致執行非財產權事件 -> {
                items.add(FeeItem("act","B0010004","28-2"))
                items.add(FeeItem("act","B0010001","77-27"))
            }
            // This branch has five items, the most of any branch. It lists three B0010048 articles
            // in ascending order between the B0010001 and B0010057 items.
            民事家事聲請調解非財產權事件 -> {
                items.add(FeeItem("act","B0010001","77-20"))
                items.add(FeeItem("act","B0010048","32"))
                items.add(FeeItem("act","B0010048","33"))
                items.add(FeeItem("act","B0010048","36"))
                items.add(FeeItem("act","B0010057","41"))
            }
            // This list is identical to the mediation branch above. Both categories return 免徵 from
            // getFeeNote.
            家事調解程序中合意聲請法院為家事事件法第33條或第36條之裁定 -> {
                items.add(FeeItem("act","B0010001","77-20"))
                items.add(FeeItem("act","B0010048","32"))
                items.add(FeeItem("act","B0010048","33"))
                items.add(FeeItem("act","B0010048","36"))
                items.add(FeeItem("act","B0010057","41"))
            }
            // This branch and the next produce identical three-item lists, although their fee
            // notes differ: 1000元 versus the no-extra-charge wording.
            非訟家事非訟因非財產權關係為聲請 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","14"))
            }
            非訟家事非訟因非財產權關係而為聲請並為財產上之請求 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","14"))
            }
            // The next seven branches each add only B0010008 article 14. They have no B0010048 or
            // B0010057 items.
            公示送達 -> {
                items.add(FeeItem("act","B0010008","14"))
            }
            選任臨時管理人 -> {
                items.add(FeeItem("act","B0010008","14"))
            }
            選派清算人解任清算人呈報清算人 -> {
                items.add(FeeItem("act","B0010008","14"))
            }
            選派檢查人 -> {
                items.add(FeeItem("act","B0010008","14"))
            }
            變更章程 -> {
                items.add(FeeItem("act","B0010008","14"))
            }
            選任臨時董事 -> {
                items.add(FeeItem("act","B0010008","14"))
            }
            解除董事職務 -> {
                items.add(FeeItem("act","B0010008","14"))
            }
            // The three registration categories use article "15" instead of "14".
            // 其他夫妻財產制設立登記其他法人設立登記 has a different fee note (500元) but the same reference.
            夫妻財產至契約登記 -> {
                items.add(FeeItem("act","B0010008","15"))
            }
            法人設立登記 -> {
                items.add(FeeItem("act","B0010008","15"))
            }
            其他夫妻財產制設立登記其他法人設立登記 -> {
                items.add(FeeItem("act","B0010008","15"))
            }
            // The non-contentious appeal cites article 17 and B0010048 article 97. It has no
            // B0010057 item.
            非訟家事非訟抗告再抗告 -> {
                items.add(FeeItem("act","B0010008","17"))
                items.add(FeeItem("act","B0010048","97"))
            }
            // The three per-copy (每份200元) categories each cite only B0010008 article 18.
            聲請付與法人登記簿補發法人登記證書 -> {
                items.add(FeeItem("act","B0010008","18"))
            }
            聲請夫妻財產制契約登記簿或管理財產報告及有關計算文件之謄本繕本影本或節本 -> {
                items.add(FeeItem("act","B0010008","18"))
            }
            聲請法人及代表法人董事之印鑑證明書 -> {
                items.add(FeeItem("act","B0010008","18"))
            }
            // The two protection-order constants are the only ones using the D0050071 code. Both
            // cite article 10.
            聲請保護令撤銷保護令變更保護令延長保護令 -> {
                items.add(FeeItem("act","D0050071","10"))
            }
            保護令抗告再抗告 -> {
                items.add(FeeItem("act","D0050071","10"))
            }
            // Both deposit-fee categories share this single item. getFeeNote still separates them:
            // this one is 免徵, the next is 500元.
            執行法院依強制執行法管理人依破產法或消費者債務清理條例規定辦理清償提存費 -> {
                items.add(FeeItem("act","B0010012","28"))
            }
            民事家事擔保提存費 -> {
                items.add(FeeItem("act","B0010012","28"))
            }
            // This branch repeats the four items of 民事家事非財產權訴訟 exactly, matching the shared
            // 3000元/4500元 fee note.
            確認婚姻無效 -> {
                items.add(FeeItem("act","B0010001","77-14"))
                items.add(FeeItem("act","B0010001","77-16"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            確認婚姻關係存在確認婚姻關係不存在 -> {
                items.add(FeeItem("act","B0010001","77-14"))
                items.add(FeeItem("act","B0010001","77-16"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            確認母再婚後所生子女生父 -> {
                items.add(FeeItem("act","B0010001","77-14"))
                items.add(FeeItem("act","B0010001","77-16"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            確認親子關係存在確認親子關係不存在 -> {
                items.add(FeeItem("act","B0010001","77-14"))
                items.add(FeeItem("act","B0010001","77-16"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            確認收養關係存在確認收養關係不存在 -> {
                items.add(FeeItem("act","B0010001","77-14"))
                items.add(FeeItem("act","B0010001","77-16"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            撤銷婚姻 -> {
                items.add(FeeItem("act","B0010001","77-14"))
                items.add(FeeItem("act","B0010001","77-16"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            離婚 -> {
                items.add(FeeItem("act","B0010001","77-14"))
                items.add(FeeItem("act","B0010001","77-16"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            否認子女 -> {
                items.add(FeeItem("act","B0010001","77-14"))
                items.add(FeeItem("act","B0010001","77-16"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            認領子女 -> {
                items.add(FeeItem("act","B0010001","77-14"))
                items.add(FeeItem("act","B0010001","77-16"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            撤銷收養 -> {
                items.add(FeeItem("act","B0010001","77-14"))
                items.add(FeeItem("act","B0010001","77-16"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            撤銷終止收養 -> {
                items.add(FeeItem("act","B0010001","77-14"))
                items.add(FeeItem("act","B0010001","77-16"))
                items.add(FeeItem("act","B0010048","51"))
                items.add(FeeItem("act","B0010057","41"))
            }
            // From here through 宣告終止收養關係, every family non-contentious branch adds the same three
            // items: B0010008 14, B0010048 97 and B0010057 41. This differs from the
            // non-contentious branch above, which uses B0010057 14.
            死亡宣告 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            撤銷死亡宣告 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            失蹤人財產管理 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            監護宣告 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            輔助宣告 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            撤銷監護宣告 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            撤銷輔助宣告 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            定監護人 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            選任特別代理人 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            認可收養 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            終止收養 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            許可終止收養 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            親屬會議 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            拋棄繼承無人承認繼承其他繼承事件 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            選任遺產管理人 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            陳報遺產清冊 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            指定遺囑執行人 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            兒童少年或身心障礙者保護安置 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            停止緊急安置 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            停止強制住院 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            夫妻同居 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            指定夫妻住所 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            報告夫妻財產狀況 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            變更子女姓氏 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            定對於未成年子女權利義務之行使負擔 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            交付子女 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            變更未成年子女會面交往方式 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            宣告停止親權 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            宣告停止監護權 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            撤銷宣告停止親權 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            撤銷宣告停止監護權 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            監護人報告財產狀況及監護人報酬 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            宣告終止收養關係 -> {
                items.add(FeeItem("act","B0010008","14"))
                items.add(FeeItem("act","B0010048","97"))
                items.add(FeeItem("act","B0010057","41"))
            }
            // This is the only branch citing B0010008 article 16 and B0010048 article 85. It also
            // omits the B0010057 item that the surrounding family branches carry.
            家事聲請暫時處分 -> {
                items.add(FeeItem("act","B0010008","16"))
                items.add(FeeItem("act","B0010048","85"))
                items.add(FeeItem("act","B0010048","97"))
            }
            // This branch has a single item and is the only one that starts with B0010048 rather
            // than B0010001 or B0010008.
            聲請法院調查義務履行狀況並勸告債務人履行債務之全部或一部 -> {
                items.add(FeeItem("act","B0010048","187"))
            }
            // All eight administrative-litigation branches add the same four A0030154 items in the
            // order 98, 98-2, 98-4, 98-5. Their fee notes still differ, so the list alone cannot
            // tell these categories apart.
            行政訴訟起訴事件 -> {
                items.add(FeeItem("act","A0030154","98"))
                items.add(FeeItem("act","A0030154","98-2"))
                items.add(FeeItem("act","A0030154","98-4"))
                items.add(FeeItem("act","A0030154","98-5"))
            }
            行政訴訟上訴事件 -> {
                items.add(FeeItem("act","A0030154","98"))
                items.add(FeeItem("act","A0030154","98-2"))
                items.add(FeeItem("act","A0030154","98-4"))
                items.add(FeeItem("act","A0030154","98-5"))
            }
            行政訴訟抗告 -> {
                items.add(FeeItem("act","A0030154","98"))
                items.add(FeeItem("act","A0030154","98-2"))
                items.add(FeeItem("act","A0030154","98-4"))
                items.add(FeeItem("act","A0030154","98-5"))
            }
            行政訴訟聲請參加訴訟或駁回參加 -> {
                items.add(FeeItem("act","A0030154","98"))
                items.add(FeeItem("act","A0030154","98-2"))
                items.add(FeeItem("act","A0030154","98-4"))
                items.add(FeeItem("act","A0030154","98-5"))
            }
            行政訴訟聲請回復原狀 -> {
                items.add(FeeItem("act","A0030154","98"))
                items.add(FeeItem("act","A0030154","98-2"))
                items.add(FeeItem("act","A0030154","98-4"))
                items.add(FeeItem("act","A0030154","98-5"))
            }
            行政訴訟聲請停止執行撤銷停止執行 -> {
                items.add(FeeItem("act","A0030154","98"))
                items.add(FeeItem("act","A0030154","98-2"))
                items.add(FeeItem("act","A0030154","98-4"))
                items.add(FeeItem("act","A0030154","98-5"))
            }
            行政訴訟起訴前聲請證據保全 -> {
                items.add(FeeItem("act","A0030154","98"))
                items.add(FeeItem("act","A0030154","98-2"))
                items.add(FeeItem("act","A0030154","98-4"))
                items.add(FeeItem("act","A0030154","98-5"))
            }
            行政訴訟聲請重新整理 -> {
                items.add(FeeItem("act","A0030154","98"))
                items.add(FeeItem("act","A0030154","98-2"))
                items.add(FeeItem("act","A0030154","98-4"))
                items.add(FeeItem("act","A0030154","98-5"))
            }
        }
        // The list always has at least one item, because every constant has a branch that adds one
        // or more FeeItem entries.
        return items
    }
}
