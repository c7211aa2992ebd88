/*
 * Lists the bookmark kinds, each with a Chinese display label and a short code; fromValue maps a
 * label or constant name back to its kind.
 */
package com.lornemex.campus.lite.main.act.mark

enum class MarkType(val label: String, val code: String) {
    Note("筆記", ""),
    Act("法規", "act"),
    Article("法條", "article"),
    Jyi("釋字", "jyi"),
    Court("大法庭", "court"),
    Vocabulary("法律用語", "voc"),
    Precedent("判例", "prec"),
    Resolution("決議", "reso"),
    GoodJudgement("價值裁判", "gj"),
    LegalForum("座談", "forum"),
    AdministrativeRule("行政函釋", "ar");

    companion object {
        /**
         * Matches case-sensitively against the label or enum name, never the code. For example,
         * "法條" or "Article" gives Article, but "article" throws IllegalStateException.
         */
        fun fromValue(info: String): MarkType {
            for (markType in MarkType.values()) {
                if (info.equals(markType.label, ignoreCase = false) ||
                    info.equals(markType.name, ignoreCase = false)) {
                    return markType
                }
            }
            throw IllegalStateException()
        }
    }
}
