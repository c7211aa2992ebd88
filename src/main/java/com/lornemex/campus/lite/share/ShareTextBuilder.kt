/*
 * Builds the plain-text strings the app shares for invites, statute articles, forum posts and
 * reference entries. buildReferenceText assembles the reference body. The two reference methods
 * and the article method then add a promotional footer plus optional configured attach text,
 * unless UserTypeUtil reports one of the subscriber or trial types. Stored settings are read from
 * Paper books on every call: the TextConfig book supplies the invite and attach overrides, and the
 * CopyShareInfo book decides whether an article starts with its act name. Nothing is cached, so
 * changes to stored values apply on the next call.
 */
package com.lornemex.campus.lite.share

import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import com.lornemex.campus.lite.model.api.response.bean.ReferenceContent
import com.lornemex.campus.lite.model.api.response.bean.TextConfig
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model2.Lesson
import com.lornemex.campus.lite.repository.ReferenceRepository
import io.paperdb.Paper

class ShareTextBuilder {

    private val inviteUrl = " https://download.example/index/download?p=app&e=invite"

    private val forumPostUrlFormat = "https://forum.example/forum/p/%s"

    /**
     * Produces "number. title" followed by a blank line, then exactly one body form. If contents
     * is non-empty, each section is written as a bracketed heading, its text and a blank line.
     * Otherwise a non-empty body is written as is. Otherwise, only for the prec type, a fixed
     * bracketed heading is written. Contents take priority, so a non-empty list hides body
     * entirely. Example: number "5", title "A" and one content (title "X", content "y") give "5.
     * A\n\n【X】\ny\n\n".
     */
    private fun buildReferenceText(
        type: String?,
        number: String?,
        title: String?,
        body: String?,
        contents: List<ReferenceContent>?
    ): String {
        val n = '\n'
        val stringBuilder = StringBuilder()
        // With %s, a null number or title is rendered as the text "null".
        val t = String.format("%s. %s", number, title)
        stringBuilder.append(t)
        stringBuilder.append(n)
        stringBuilder.append(n)
        if (!contents.isNullOrEmpty()) {
            contents.forEach {
                val ct = String.format("【%s】", it.title)
                stringBuilder.append(ct)
                stringBuilder.append(n)
                stringBuilder.append(it.content)
                stringBuilder.append(n)
                stringBuilder.append(n)
            }
        } else if (!body.isNullOrEmpty()) {
            // Unlike the section branch, the body is appended with no trailing newlines.
            stringBuilder.append(body)
        } else if (type == ReferenceRepository.ReferenceType.prec.name) {
            val ct = String.format("【%s】", "司法判例")
            stringBuilder.append(ct)
            stringBuilder.append(n)
            stringBuilder.append(body)
            stringBuilder.append(n)
            stringBuilder.append(n)
        }
        return stringBuilder.toString()
    }

    /**
     * Removes exactly one trailing '\n', so "a\n\n" becomes "a\n". It reads the last character
     * through substring, so the input must be non-empty.
     */
    private fun trimTrailingNewline(s: String): String {
        return if (s.substring(s.length - 1, s.length) == "\n") {
            s.substring(0, s.length - 1)
        } else {
            s
        }
    }

    /**
     * By default this is a fixed greeting, a blank line and inviteUrl. A non-empty invite value in
     * the stored TextConfig replaces the whole text, link included.
     */
    fun getInviteShareText(): String {
        var str = String.format(
            "%s\n\n%s",
            "🧙🏻\u200D♂ 哦～你就是新進的法師嗎？\n" +
                    "📜 快拿著你專屬的邀請函\n" +
                    "🪄 即刻下載免費的法律人App，跟朋朋一起享受法力無邊的快感",
            inviteUrl
        )
        val textConfig = Paper.book(DataType.TextConfig.name)
            .read<TextConfig>(PrefKey.textConfig.name)
        if (textConfig != null && !textConfig.invite.isNullOrEmpty()) {
            str = textConfig.invite ?: ""
        }
        return str
    }

    /**
     * Writes the act name and two tabs only when the stored showActName flag is true; a missing
     * flag counts as false. Then comes "第 number 條", with articleNumber in full-width parentheses
     * when present, a blank line, and the content minus one trailing newline. Example: number "10"
     * and articleNumber "1" give "第 10 條 （1）".
     */
    fun getArticleShareText(
        actName: String,
        number: String,
        articleNumber: String?,
        content: String
    ): String {
        val n = '\n'
        val result = StringBuilder()
        if (Paper.book(DataType.CopyShareInfo.name)
                .read<Boolean>(PrefKey.showActName.name) ?: false
        ) {
            val n1 = String.format(
                "%s\t\t",
                actName
            )
            result.append(n1)
        }

        var n2 = String.format(
            "第 %s 條",
            number
        )
        if (!articleNumber.isNullOrEmpty()) {
            n2 = String.format(
                "%s （%s）",
                n2,
                articleNumber
            )
        }

        result.append(n2)
        result.append(n)
        result.append(n)

        // Empty content is skipped because trimTrailingNewline reads the last character.
        val n4 = if (content.isEmpty()) {
            ""
        } else {
            trimTrailingNewline(content)
        }
        result.append(n4)

        val freeVipFooter =
            "\uD83D\uDCA1法律人App，給你一段絕無僅有的法律搜尋體驗。\n" +
                    "\n" +
                    "\uD83D\uDE4B\u200D♂\uFE0F免費將一座圖書館放到口袋，現在就將超過10,000部法規、釋字、判例、決議、行政函釋隨身帶著走。\n"

        // Only the five listed user types skip the footer. Any other value, including enum entries
        // added later, gets four newlines, the fixed footer and any stored attach text.
        when (UserTypeUtil.getUserType()) {
            UserTypeUtil.UserTypeEnum.VipSubscriber,
            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                // Subscribers get no promotional footer
            }
            else -> {
                var m = ""
                val textConfig = Paper.book(DataType.TextConfig.name)
                    .read<TextConfig>(PrefKey.textConfig.name)
                if (textConfig != null && !textConfig.attach.isNullOrEmpty()) {
                    m = textConfig.attach ?: ""
                }
                val n3 = String.format(
                    "\n\n\n\n%s%s",
                    freeVipFooter,
                    m
                )
                result.append(n3)
            }
        }
        return result.toString()
    }

    /**
     * Returns "forum｜title" on one line and, on the next, the post URL built by inserting postId
     * into forumPostUrlFormat.
     */
    fun getForumShareText(forum: String, title: String, postId: String): String {
        val url = String.format(forumPostUrlFormat, postId)
        return String.format("%s｜%s\n%s", forum, title, url)
    }

    /**
     * Maps each item of contents to a ReferenceContent built from its url and label, using an
     * empty list when contents is null. It then passes imageUrl, title, slug and summary to
     * buildReferenceText in the type, number, title and body positions.
     */
    fun getReferenceShareText(referenceEntity: Lesson): String {
        val contents = referenceEntity.links?.map {
            ReferenceContent(
                it.url!!,
                it.label!!
            )
        } ?: emptyList()
        var str = buildReferenceText(
            referenceEntity.imageUrl, referenceEntity.title,
            referenceEntity.slug ?: "",
            referenceEntity.summary,
            contents
        )
        when (UserTypeUtil.getUserType()) {
            UserTypeUtil.UserTypeEnum.VipSubscriber,
            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {}
            else -> {
                var m = ""
                val textConfig = Paper.book(DataType.TextConfig.name)
                    .read<TextConfig>(PrefKey.textConfig.name)
                if (textConfig != null && !textConfig.attach.isNullOrEmpty()) {
                    m = textConfig.attach ?: ""
                }

                val freeVipFooter =
                    "\uD83D\uDCA1法律人App，給你一段絕無僅有的法律搜尋體驗。\n" +
                            "\n" +
                            "\uD83D\uDE4B\u200D♂\uFE0F免費將一座圖書館放到口袋，現在就將超過10,000部法規、釋字、判例、決議、行政函釋隨身帶著走。\n"

                // Trimming one newline turns the last section's closing "\n\n" into "\n", so with
                // the four added newlines the footer follows four blank lines. A body-only text
                // has no trailing newline, so its footer follows three blank lines.
                str = String.format(
                    "%s\n\n\n\n%s%s",
                    trimTrailingNewline(str),
                    freeVipFooter,
                    m
                )
            }
        }
        return str
    }

    /**
     * Uses the same layout as getReferenceShareText, with pCode as the type. A prec code with no
     * contents and empty content therefore gets only the fixed heading. A null title or content is
     * passed on as an empty string.
     */
    fun getReferenceDetailShareText(referenceDetailResponse: ReferenceDetailResponse): String {
        var str = buildReferenceText(
            referenceDetailResponse.pCode, referenceDetailResponse.number,
            referenceDetailResponse.title ?: "",
            referenceDetailResponse.content ?: "",
            referenceDetailResponse.contents
        )
        when (UserTypeUtil.getUserType()) {
            UserTypeUtil.UserTypeEnum.VipSubscriber,
            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {}
            else -> {
                var m = ""
                val textConfig = Paper.book(DataType.TextConfig.name)
                    .read<TextConfig>(PrefKey.textConfig.name)
                if (textConfig != null && !textConfig.attach.isNullOrEmpty()) {
                    m = textConfig.attach ?: ""
                }

                val freeVipFooter =
                    "\uD83D\uDCA1法律人App，給你一段絕無僅有的法律搜尋體驗。\n" +
                            "\n" +
                            "\uD83D\uDE4B\u200D♂\uFE0F免費將一座圖書館放到口袋，現在就將超過10,000部法規、釋字、判例、決議、行政函釋隨身帶著走。\n"

                // Joins the body and the footer the same way as getReferenceShareText, so the same
                // blank-line counts apply.
                str = String.format(
                    "%s\n\n\n\n%s%s",
                    trimTrailingNewline(str),
                    freeVipFooter,
                    m
                )
            }
        }
        return str
    }
}
