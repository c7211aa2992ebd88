/*
 * Utility functions for the campus app. The main job is turning a legal article Section into a
 * SpannableString: buildArticleSpannable gets Chinese-numeral reference labels from
 * buildChapterLabels and wraps each match in an ArticleLinkSpan. The other helpers are mostly
 * stateless: URL extraction and HTML linkifying, search-pattern building, id and random-string
 * generation, duration formatting, email intents and screen measurement. The only persisted state
 * is in Paper books: TextConfig for the challenge URL, and UserConfig plus the AdInfo counter for
 * interstitial pacing.
 */
package com.lornemex.campus.lite.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.WindowInsets
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.act.customView.ArticleLinkSpan
import com.lornemex.campus.lite.model.api.response.bean.TextConfig
import com.lornemex.campus.lite.model.api.response.bean.UserConfig
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum
import com.lornemex.campus.lite.model2.Section
import com.lornemex.campus.lite.share.ArticleFormatter
import io.paperdb.Paper
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Matcher
import java.util.regex.Pattern

object CommonUtils {
    val instance get() = this


    // Builds Chinese numeral labels (e.g. "第十二條", "前三條") pointing at the referenced sections.
    private fun buildChapterLabels(
        article: Section,
        articleFullText: String
    ): List<Pair<String, Section>> {
        // Each pair is a label to find in the text and the Section it should link to; labels for
        // subsections come before the "前N條" labels.
        val result = ArrayList<Pair<String, Section>>()
        // Keys are a digit's position counted from the right (0 = ones, 1 = tens, and so on), so a
        // digit gets its place-value suffix.
        val rankMap: Map<String, String?> =
            mapOf("0" to "", "1" to "十", "2" to "百", "3" to "千")
        // Mutable because the "0" entry switches between "零" and "" depending on where the digit
        // sits.
        val numberMap: MutableMap<String?, String?> =
            mutableMapOf(
                "0" to "",
                "1" to "一",
                "2" to "二",
                "3" to "三",
                "4" to "四",
                "5" to "五",
                "6" to "六",
                "7" to "七",
                "8" to "八",
                "9" to "九"
            )


        // Each subsection number becomes one label. Example: number "12" gives "第一十二條", which the
        // cleanup below turns into "第十二條".
        article.subsections?.forEach { sub ->
            val builder = StringBuilder("第")
            if (sub.heading.contains("-")) {
                val articleCode = sub.heading.split("-")
                // split("") puts empty strings at both ends, and the filter drops them, leaving
                // one entry per digit.
                val part1 = articleCode[0].split("").filter { it.isNotBlank() }
                part1.forEachIndexed { index, value ->

                    if (part1.size - 1 > index && index > 0) {
                        // Only interior digits render a zero as "零", so a leading or trailing zero
                        // adds nothing. Example: "105" becomes "一百零五".
                        numberMap["0"] = "零"
                    } else {
                        numberMap["0"] = ""
                    }
                    // Gives the place of this digit. In "105", index 0 gets rankKey "2" and so
                    // "百".
                    val rankKey = (articleCode[0].length - (index + 1)).toString()
                    val rank = String.format("%s%s", numberMap[value], (if (numberMap[value] == "零") "" else rankMap[rankKey]))
                    builder.append(rank)

                }
                builder.append("條之")
                // part2 never resets numberMap["0"], and the last digit of part1 always leaves it
                // as "". So zeros in the suffix add nothing; "2-1" gives "第二條之一".
                val part2 = articleCode[1].split("").filter { it.isNotBlank() }
                part2.forEachIndexed { index, value ->
                    val rankKey = (articleCode[1].length - (index + 1)).toString()
                    val rank = String.format("%s%s", numberMap[value], rankMap[rankKey])
                    builder.append(rank)
                }
            } else {
                val number = sub.heading.split("").filter { it.isNotBlank() }
                number.forEachIndexed { index, value ->
                    if (number.size - 1 > index && index > 0) {
                        numberMap["0"] = "零"
                    } else {
                        numberMap["0"] = ""
                    }
                    val rankKey = (sub.heading.length - (index + 1)).toString()
                    val rank = String.format("%s%s", numberMap[value], (if (numberMap[value] == "零") "" else rankMap[rankKey]))
                    builder.append(rank)
                }
                builder.append("條")
            }
            // Drops the leading "一" before "十" and a trailing "零" before "條". Example: "100" first
            // builds "第一百零條", which ends up as "第一百條".
            val articleTitle = builder.toString().replace("一十", "十").replace("零條", "條")
            result.add(articleTitle to sub)
        }

        // The relative "前N條" labels are only built when the joined text seems to contain such a
        // phrase.
        if (Pattern.compile(".*前([一-十]*)條*.").matcher(articleFullText).find()) {
            val numbers: Map<Int, String?> =
                mapOf(
                    1 to "",
                    2 to "二",
                    3 to "三",
                    4 to "四",
                    5 to "五",
                    6 to "六",
                    7 to "七",
                    8 to "八",
                    9 to "九"
                )

            // Relative references resolve against the sections of the article's first article,
            // counting back from this article's order.
            val firstArticle = article.articles?.firstOrNull()
            if (firstArticle != null) {
                for ((key, value) in numbers) {
                    // Orders count from 1 (sections[0] has order 1). Example: with order 10 and key 3,
                    // index is 6, so "前三條" links to sections[6], the 7th article. An index below 0
                    // or past the list is skipped.
                    val index =
                        article.order - 1 - key
                    if (firstArticle.sections?.size ?: 0 > index && index >= 0) {
                        val s = firstArticle.sections?.get(index) ?: continue
                        val articleTitle =
                            String.format("前%s條", value)
                        result.add(articleTitle to s)
                        // Key 1 maps to "", so both "前條" and "前一條" link to the same previous
                        // section.
                        if (value.isNullOrEmpty()) {
                            result.add("前一條" to s)
                        }
                    }
                }
            }
        }
        return result
    }

    private fun sendEmail(context: Context, to: String, subject: String, content: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        // The Intent's EXTRA_EMAIL takes an array of recipients even for a single address. The
        // chooser lets the user pick the sending app.
        emailIntent.type = "plain/text"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, content)
        ContextCompat.startActivity(context, Intent.createChooser(emailIntent, "sendEmail"), null)
    }

    fun copyUriToTempFile(context: Context?, uri: Uri): File {
        // The file is created in the default temp directory before anything is read. If the
        // context or stream is null, an empty file is returned.
        val file = File.createTempFile("temp", null)
        context?.contentResolver?.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(4 * 1024) // 建缓冲区读取文件
                var read: Int
                // read returns -1 only at end of stream, so a zero-length read keeps looping
                // instead of ending the copy.
                while (inputStream.read(buffer).also { read = it } >= 0) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            }
        }
        return file
    }

    fun getWidthByRatio(context: Context?, ratio: Float, defaultValue: Int): Int {
        // Example: widthPixels 1080 and ratio 0.8 give 864. defaultValue is used only when the
        // context or its metrics are null.
        return context?.resources?.displayMetrics?.widthPixels?.let { (it * ratio).toInt() } ?: defaultValue
    }

    /**
     * Returns the 1-based ordinal of the highlight occurrence whose end offset in content equals
     * number, or the total occurrence count if none ends there.
     */
    fun countHighlights(content: String, number: Int, highlight: String): Int {
        var runningParsedString = content
        var offset = 0
        var count = 0

        while (runningParsedString.contains(highlight)) {
            // offset holds the end position of the current match in the original content. Example:
            // "abab" with "b" gives 2 and then 4.
            offset += runningParsedString.indexOf(highlight) + highlight.length
            ++count

            if (offset == number) {
                break
            }

            runningParsedString = runningParsedString.substring(
                runningParsedString.indexOf(highlight) + highlight.length, runningParsedString.length
            )
        }
        return count
    }

    fun extractImgurUrls(input: String?): List<String> {
        val urls = ArrayList<String>()
        // A match counts only if it contains one of these scheme strings anywhere; the check is
        // case-sensitive, hence the capitalised variants.
        val urlSchemes = listOf("http", "https", "Http", "Https", "rtsp", "Rtsp")
        val matcher = Patterns.WEB_URL.matcher(input ?: "")
        while (matcher.find()) {
            val url = matcher.group(0)
            // Keeps only URLs containing "imgur"; extractNonImgurUrls below is the exact
            // complement under the same scheme filter.
            if(!urlSchemes.any { url.contains(it) }) continue
            if (url.contains("imgur")) {
                urls.add(url)
            }
        }
        return urls
    }

    fun extractNonImgurUrls(input: String?): List<String> {
        val urls = ArrayList<String>()
        val urlSchemes = listOf("http", "https", "Http", "Https", "rtsp", "Rtsp")
        val matcher = Patterns.WEB_URL.matcher(input ?: "")

        while (matcher.find()) {
            val url = matcher.group(0)
            if(!urlSchemes.any { url.contains(it) }) continue
            if (!url.contains("imgur")) {
                urls.add(url)
            }
        }
        return urls
    }

    /**
     * The result is 36 characters long, the same length as a standard UUID string. The first
     * twelve digits of the current epoch milliseconds fill the three middle groups.
     */
    fun generateUuid(): String {
        val randomPart = System.currentTimeMillis().toString()
        val one = randomPart.substring(0, 4)
        val two = randomPart.substring(4, 8)
        val three = randomPart.substring(8, 12)
        // Example: millis "1234567890123" gives "01nouuid-1234-5678-9012-3" followed by 11 random
        // alphanumerics.
        return "01nouuid-${one}-${two}-${three}-${randomPart.last()}${randomAlphanumeric(11)}"
    }

    fun getChallengeUrl(): String? {
        val book = Paper.book(DataType.TextConfig.name)
        val config = book.read<TextConfig>(PrefKey.textConfig.name, null)
        val url = config?.challenge

        // Returns null when the stored TextConfig or its challenge field is missing; otherwise it
        // appends fixed UTM parameters.
        return if (url != null) {
            // Uses the value from MainApplication.mixpanelApi when it is present, else the stored
            // Analytics.UtmParam default.
            val distinctId =
                MainApplication.mixpanelApi?.distinctId ?: Analytics.UtmParam.src_distinct_id.value
            val result = String.format(
                "%s?utm_source=app&utm_medium=activity&utm_campaign=ZERO_CHALLENGE&utm_content=CLICK_BANNER&src_distinct_id=%s",
                url,
                distinctId
            )
            result
        } else {
            null
        }
    }

    /**
     * Draws from 62 characters with Kotlin's default Random; a length of 0 or less yields "".
     */
    fun randomAlphanumeric(length: Int): String {
        val charPool: List<Char> = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length)
            .map { charPool.random() }
            .joinToString("")
    }

    /**
     * Example: 1 day is 86400. Results stay within Int only up to 24855 days.
     */
    fun daysToSeconds(days: Int): Int = days * 24 * 60 * 60

    /**
     * Example: 3725 seconds gives hour 1, minutes2 2 and seconds 5, so "01：02：05". Hours do not
     * wrap at 24.
     */
    fun formatDuration(s: Int): String {
        val minutes: Int = s / 60

        val seconds = s % 60
        val minutes2 = minutes % 60
        val hour = minutes / 60
        // The separators are full-width colons, not ASCII ones.
        return String.format("%02d：%02d：%02d", hour, minutes2, seconds)
    }

    fun buildArticleSpannable(article: Section): SpannableString {
        val formatter = ArticleFormatter()
        // Spans are placed at offsets into this joined text, so labels must be searched in the
        // same string.
        val articleFullText = formatter.joinArticleText(article.tags?.toList() ?: emptyList())
        val span = SpannableString(articleFullText)
        val chapterPairs = buildChapterLabels(article, articleFullText)
        chapterPairs.forEach { (label, sec) ->
            var rest = articleFullText
            while (rest.indexOf(label) != -1) {
                // articleFullText.length - rest.length is how much has been consumed, which turns
                // the index within rest into an absolute offset.
                val start = articleFullText.length - rest.length + rest.indexOf(label)
                val end = start + label.length
                val updatingOffset = rest.indexOf(label) + label.length
                val foundSpan = span.getSpans(start, end, ArticleLinkSpan::class.java).firstOrNull()
                // An existing span that shares this label's end and starts later, or shares its
                // start and ends earlier, is replaced. The longer label wins, so "第十條之一" overrides
                // a "第十條" span at the same start.
                if (foundSpan != null && ((start < foundSpan.startOffset && foundSpan.endOffset == end) || (foundSpan.startOffset == start && foundSpan.endOffset < end))) {
                    span.removeSpan(foundSpan)
                    span.setSpan(ArticleLinkSpan(sec, start, end), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    span.setSpan(ArticleLinkSpan(sec, start, end), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Resumes after the end of this occurrence, so every non-overlapping occurrence of
                // the label is linked.
                rest = rest.substring(updatingOffset, rest.length)
            }
        }
        return span
    }

    /**
     * Prefixes each CJK character, digit or hyphen with "*" and ends with "*" if anything matched.
     * Example: "刑法 12" becomes "*刑*法*1*2*".
     */
    fun toSearchPattern(searchContent: String): String {
        val pattern = Pattern.compile("([\u4E00-\u9FA5]*)([0-9-]*).*?")
        val searchString = StringBuilder()
        searchContent.forEachIndexed { index, ch ->
            val matcher: Matcher = pattern.matcher(ch.toString())
            // The pattern can match empty, so find() succeeds for any character. Characters
            // outside the two classes give an empty group and are skipped.
            if (matcher.find()) {
                val find = matcher.group()
                if (!find.isNullOrEmpty()) {
                    searchString.append("*${find}")
                }
            }
            // The trailing "*" is added at the last index even if that character itself was
            // skipped. Empty input yields "".
            if (searchString.isNotEmpty() && searchContent.length - 1 == index) {
                searchString.append("*")
            }
        }
        return searchString.toString()
    }


    fun linkifyUrls(input: String?): String {
        var runningString = input?.replace("\n", "<br/>") ?: ""
        val urlSchemes = listOf("http", "https", "Http", "Https", "rtsp", "Rtsp")
        // URLs are found in the original input, while the replacements go into the string whose
        // newlines are already "<br/>".
        val matcher = Patterns.WEB_URL.matcher(input ?: "")
        var from = 0
        while (matcher.find()) {
            val url = matcher.group(0)
            if(!urlSchemes.any { url.contains(it) }) continue
            val newString = String.format("<a href='%s'>%s</a>", url, url)
            // Only the next occurrence after the previous link is rewritten, so a link already
            // wrapped is never wrapped again.
            val at = runningString.indexOf(url, from)
            runningString = runningString.replaceRange(at, at + url.length, newString)
            from = at + newString.length
        }
        return runningString
    }

    fun sendSupportEmail(context: Context, subject: String, content: String) {
        sendEmail(context, "support@mail.example", subject, content)
    }

    /**
     * Only Guest and FreeMember users are counted, and nothing is counted when no UserConfig is
     * stored.
     */
    fun countInterstitialAd() {
        when (UserTypeUtil.getUserType()) {
            UserTypeEnum.Guest  ,  UserTypeEnum.FreeMember-> {
                val configBook = Paper.book(DataType.UserConfig.name)
                val config = configBook.read<UserConfig>(PrefKey.userConfig.name) ?: return
                // With the default threshold of 3, the stored count goes 0, 1, 2, 3. The fourth
                // call shows and resets it, and after that every third call shows.
                val time = config.adCount ?: 3
                val book = Paper.book(DataType.AdInfo.name)
                val count = book.read<Int>(PrefKey.intersticeRule.name) ?: 0
                // The count resets to 1 rather than 0, because the showing call itself counts as
                // one.
                if (count >= time) {
                    MainApplication.mainScreen?.showBack()
                    book.write(PrefKey.intersticeRule.name, 1)
                } else {
                    book.write(PrefKey.intersticeRule.name, count + 1)
                }
            }
            else -> {}
        }
    }

    @Suppress("DEPRECATION")
    fun getAvailableHeight(activity: FragmentActivity): Int {
        // API 30 and above use window bounds and subtract the system bars.
        // getInsetsIgnoringVisibility subtracts them even when they are hidden.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.let {
                val insets =
                    it.windowInsets.getInsetsIgnoringVisibility(
                        WindowInsets.Type.systemBars()
                    )
                it.bounds.height() - insets.bottom - insets.top
            }
        } else {
            // Before API 30, this path returns the display's heightPixels from the deprecated
            // getMetrics without subtracting any insets, which is why DEPRECATION is suppressed.
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }
    }
}
