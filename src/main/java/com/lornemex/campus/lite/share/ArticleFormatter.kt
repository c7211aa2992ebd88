/*
 * Turns article sections and their tags into display text: Roman-numeral item labels, joined item
 * text, titles with Chinese item counts, and line-break cleanup.
 */
package com.lornemex.campus.lite.share

import com.lornemex.campus.lite.model2.Section
import com.lornemex.campus.lite.model2.Tag
import java.util.TreeMap

class ArticleFormatter {
	/**
	 * The range is inclusive, so this appends end - start + 1 spaces; (2, 5) gives four.
	 */
	private fun buildIndent(start: Int, end: Int) = StringBuilder().also { builder -> for (i in 0..(end - start)) { builder.append(" ") } }.toString()

	/**
	 * Takes the largest table key not above number and recurses on the remainder: 14 gives X, then
	 * IV, so XIV. number must be at least 1.
	 */
	private fun toRomanNumeral(number: Int): String {
		val floorKey = this.getRomanNumeralTable().floorKey(number)
		return if (floorKey == number) {
			this.getRomanNumeralTable()[number].orEmpty()
		} else {
			this.getRomanNumeralTable()[floorKey] + this.toRomanNumeral(number - floorKey!!)
		}
	}

	fun buildNumberLabels(articleContentList: List<Tag>) = articleContentList.mapIndexedNotNull { index, _ ->  this.toRomanNumeral(index + 1) }.toMutableList()

	fun getRomanNumeralTable(): TreeMap<Int, String> = TreeMap<Int, String>().apply {
		put(1, "I")
		put(4, "IV")
		put(5, "V")
		put(9, "IX")
		put(10, "X")
		put(40, "XL")
		put(50, "L")
		put(90, "XC")
		put(100, "C")
		put(400, "CD")
		put(500, "D")
		put(900, "CM")
		put(1000, "M")
	}

	// Keeps sentence and colon line breaks, joins other lines and drops what follows the last full stop
	fun stripPunctuation(content: String): String = if (0 != content.length) {
		// Example: A。\nB\nC。D becomes A。\n\nBC。. If the text has no 。, the last step keeps it
		// whole.
		content.replace("。\n", "句號換行")
				.replace("：\n", "冒號換行")
				.replace("\n", "")
				.replace("句號換行", "。\n\n")
				.replace("冒號換行", "：\n")
				.replaceAfterLast("。", "")
	} else {
		content
	}

	fun joinArticleText(articleContentList: List<Tag>): String = if (articleContentList.isNotEmpty()) {
		if (articleContentList.size == 1) {
			articleContentList[0].label
		} else {
			StringBuilder().apply {
				articleContentList.forEachIndexed { index, tag ->
					val tempNum = this@ArticleFormatter.toRomanNumeral(index + 1)
					val number = String.format("%s%s", tempNum, buildIndent(tempNum.length, 5))
					val text = String.format("%s%s\n\n", number, tag.label)
					this.append(text)
				}
				// Removes the blank line left after the last item.
				if(this.isNotEmpty()){ this.delete(this.length - 2, this.length) }
			}.toString()
		}
	} else {
		""
	}

	fun convertNewlines(content: String): String = if (0 != content.length){
		content.replace("\n", "\n\n")
	}else{
		content
	}

	fun buildArticleTitle(withArticleSlug: Boolean, articleEntity: Section): String = StringBuilder().apply {
		if(withArticleSlug) {
			// With the slug, articles must be non-null and non-empty or this throws. A number such
			// as 12-1 is written as 12之1.
			this.append(String.format(
					"%s 第%s條。%s。",
					articleEntity.articles?.first()?.slug!!,
					articleEntity.heading.replace("-", "之"),
					articleEntity.code
			))
		}else{
			this.append(String.format(
					"第%s條。%s。",
					articleEntity.heading.replace("-", "之"),
					articleEntity.code
			))
		}

		val unitList = arrayListOf("", "一", "二", "三", "四","五", "六", "七", "八", "九", "十")

		articleEntity.tags?.forEachIndexed { index, tag ->
			val unitIndex = index + 1
			if((articleEntity.tags?.size ?: 0) > 1) {
				// Builds the Chinese count from unitIndex: 12 gives 十二, 20 gives 二十, 23 gives 二十三.
				this.append("第 ${unitList[unitIndex / 10].let { tempChar ->
					if(unitIndex / 10 >= 2){
						"${tempChar}十"
					}else if(unitIndex / 10 == 1){
						"十"
					}else{
						""
					}
				}}${unitList[unitIndex % 10]} 項 ${tag.label}")
			}else{
				// With only one tag, its label follows the title without an item count.
				this.append(tag.label)
			}
		}
	}.toString()
}
