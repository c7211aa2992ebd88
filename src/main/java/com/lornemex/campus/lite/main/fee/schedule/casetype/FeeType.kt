/*
 * Lists six civil fee categories, each labelled with its own name, and computes a fee text from an
 * amount given as a string. calculateFee first cuts the input to 18 characters. Only if the result
 * is all digits does it parse it to Long and apply the category's rule; non-digit or empty input
 * returns a fixed default text. Litigation fees use a tiered base-plus-increment formula, the
 * execution fee is a percentage, and the other categories use step tables. buildFeeItems returns
 * fixed reference entries for each constant.
 */
package com.lornemex.campus.lite.main.fee.schedule.casetype

enum class FeeType(val label: String) {
    民事家事財產權訴訟裁判費("民事家事財產權訴訟裁判費"),
    民事家事財產權再審之訴裁判費("民事家事財產權再審之訴裁判費"),
    民事家事財產權事件調解聲請費("民事家事財產權事件調解聲請費"),
    民事強制執行參與分配執行費("民事強制執行參與分配執行費"),
    民事家事非訟財產權事件聲請費("民事家事非訟財產權事件聲請費"),
    民事家事清償提存費("民事家事清償提存費");

    /**
     * Any 18-digit string is below Long.MAX_VALUE, which has 19 digits, so the later toLong cannot
     * overflow. Longer input keeps only its first 18 characters.
     */
    private fun truncateAmount(amount: String): String {
        return if (amount.length > 18) amount.substring(0, 18) else amount
    }

    fun calculateFee(amount: String): String {
        val value = truncateAmount(amount)
        return when (this) {
            民事家事財產權訴訟裁判費,
            民事家事財產權再審之訴裁判費 -> {
                // Returned unchanged when the input is not all digits.
                var firstFee = "第一審： 0 元\n第二、三審： 0 元"
                if (digitPattern.matcher(value).find()) {
                    val amountNum = value.toLong()
                    var baseAmount = 0
                    var increaseBase = 0.0

                    var firstSteo = 0

                    var secondIncrease = 0.0
                    var nextSteo = 0

                    // Each tier fixes a lower bound, the per-10,000 increments and the base fees.
                    // Every second/third-instance value is 1.5 times its first-instance partner
                    // (1000→1500, 110→165, 10900→16350, 99→148.5). Amounts up to 100000, including
                    // 0, get zero increments and therefore a flat 1000 and 1500.
                    if (amountNum <= 100000) {
                        secondIncrease = 0.0
                        nextSteo = 1000
                        firstSteo = 1500
                        baseAmount = 0
                        increaseBase = 0.0
                    } else if (amountNum <= 1000000) {
                        baseAmount = 100000
                        increaseBase = 110.0
                        nextSteo = 1000
                        firstSteo = 1500
                        secondIncrease = 165.0
                    } else if (amountNum <= 10000000) {
                        baseAmount = 1000000
                        increaseBase = 99.0
                        nextSteo = 10900
                        firstSteo = 16350
                        secondIncrease = 148.5
                    } else if (amountNum <= 100000000) {
                        baseAmount = 10000000
                        increaseBase = 88.0
                        nextSteo = 100000
                        firstSteo = 150000
                        secondIncrease = 132.0
                    } else if (amountNum <= 1000000000) {
                        baseAmount = 100000000
                        increaseBase = 77.0
                        nextSteo = 892000
                        firstSteo = 1338000
                        secondIncrease = 115.5
                    } else {
                        baseAmount = 1000000000
                        increaseBase = 66.0
                        nextSteo = 7822000
                        firstSteo = 11733000
                        secondIncrease = 99.0
                    }

                    // Any part of a 10,000 unit counts as a whole unit because of ceil. Example:
                    // 150000 is in the second tier, and its excess of 50000 gives 5 units. That
                    // makes 1000 + 5×110 = 1550 for the first instance and 1500 + 5×165 = 2325 for
                    // the second/third. Tiers meet without a jump: 1000000 gives 1000 + 90×110 =
                    // 10900.
                    val increaseAmount = amountNum - baseAmount
                    val increaseFirstAmount = nextSteo + Math.ceil((increaseAmount / 10000.0)) * increaseBase
                    val increaseSecondAmount = firstSteo + Math.ceil((increaseAmount / 10000.0)) * secondIncrease

                    // %.0f rounds half up to a whole number. For example, 1000001 gives 16350 +
                    // 148.5 = 16498.5, shown as 16499.
                    val firstText = String.format("%.0f", increaseFirstAmount)
                    val secondText = String.format("%.0f", increaseSecondAmount)

                    firstFee = String.format("第一審： %s 元\n第二、三審： %s 元", firstText, secondText)
                }
                firstFee
            }
            // Amounts up to 5000, and non-digit input, return 免徵. Above that the fee is 0.8%
            // rounded by %.0f: 10000 gives 80, and 5001 gives 40.008, shown as "40 元".
            民事強制執行參與分配執行費 -> {
                var fee = "免徵"
                if (digitPattern.matcher(value).find()) {
                    val amountNum = value.toLong()
                    if (amountNum > 5000) {
                        val fees = String.format("%.0f", amountNum * 0.8 / 100.0)
                        fee = String.format("%s 元", fees)
                    }
                }
                fee
            }
            // Amounts below 100000, and non-digit input, return 免徵. Otherwise the first matching
            // upper bound picks a flat fee, so 2000000 falls under 5000000 and gives "2000 元".
            民事家事財產權事件調解聲請費 -> {
                var fee = "免徵"
                if (digitPattern.matcher(value).find()) {
                    val amountNum = value.toLong()
                    if (amountNum >= 100000) {
                        if (amountNum < 1000000) {
                            fee = String.format("%d 元", 1000)
                        } else if (amountNum < 5000000) {
                            fee = String.format("%d 元", 2000)
                        } else if (amountNum < 10000000) {
                            fee = String.format("%d 元", 3000)
                        } else {
                            fee = String.format("%d 元", 5000)
                        }
                    }
                }
                fee
            }
            民事家事非訟財產權事件聲請費 -> {
                // Only non-digit input keeps "0 元". An amount of 0 is below 100000 and gives "500
                // 元".
                var fee = "0 元"
                if (digitPattern.matcher(value).find()) {
                    val amountNum = value.toLong()
                    if (amountNum < 100000) {
                        fee = String.format("%d 元", 500)
                    } else if (amountNum < 1000000) {
                        fee = String.format("%d 元", 1000)
                    } else if (amountNum < 10000000) {
                        fee = String.format("%d 元", 2000)
                    } else if (amountNum < 50000000) {
                        fee = String.format("%d 元", 3000)
                    } else if (amountNum < 100000000) {
                        fee = String.format("%d 元", 4000)
                    } else {
                        fee = String.format("%d 元", 5000)
                    }
                }
                fee
            }
            民事家事清償提存費 -> {
                // Non-digit input gives "0 元". Otherwise 9999 gives "100 元", 10000 gives "500 元",
                // and 100000 or more gives "1000 元".
                var fee = "0 元"
                if (digitPattern.matcher(value).find()) {
                    val amountNum = value.toLong()
                    if (amountNum < 10000) {
                        fee = String.format("%d 元", 100)
                    } else if (amountNum < 100000) {
                        fee = String.format("%d 元", 500)
                    } else {
                        fee = String.format("%d 元", 1000)
                    }
                }
                fee
            }
        }
    }

    /**
     * Each call builds a new mutable list. Entries keep the order in which they are added, and
     * every entry uses objType "act" with fixed pCode and number values.
     */
    fun buildFeeItems(): List<FeeItem> {
        val m = mutableListOf<FeeItem>()
        when (this) {
            民事家事財產權訴訟裁判費 -> {
                val item = FeeItem("act", "B0010001", "77-13")
                m.add(item)

                val item2 = FeeItem("act", "B0010001", "77-16")
                m.add(item2)

                val item3 = FeeItem("act", "B0010001", "77-27")
                m.add(item3)

                val item4 = FeeItem("act", "B0010048", "51")
                m.add(item4)

                val item5 = FeeItem("act", "B0010057", "41")
                m.add(item5)
            }

            // Shares entries with the litigation fee above, but adds 77-14 and 77-17 and leaves
            // out 77-27.
            民事家事財產權再審之訴裁判費 -> {
                val item = FeeItem("act", "B0010001", "77-13")
                m.add(item)

                val item2 = FeeItem("act", "B0010001", "77-14")
                m.add(item2)

                val item3 = FeeItem("act", "B0010001", "77-16")
                m.add(item3)

                val item4 = FeeItem("act", "B0010001", "77-17")
                m.add(item4)

                val item5 = FeeItem("act", "B0010048", "51")
                m.add(item5)

                val item6 = FeeItem("act", "B0010057", "41")
                m.add(item6)
            }

            民事強制執行參與分配執行費 -> {
                val item = FeeItem("act", "B0010004", "28-2")
                m.add(item)

                val item2 = FeeItem("act", "B0010001", "77-27")
                m.add(item2)
            }

            民事家事財產權事件調解聲請費 -> {
                val item = FeeItem("act", "B0010001", "77-20")
                m.add(item)

                val item2 = FeeItem("act", "B0010048", "32")
                m.add(item2)

                val item3 = FeeItem("act", "B0010057", "41")
                m.add(item3)
            }

            民事家事非訟財產權事件聲請費 -> {
                val item = FeeItem("act", "B0010008", "13")
                m.add(item)

                val item2 = FeeItem("act", "B0010048", "97")
                m.add(item2)

                val item3 = FeeItem("act", "B0010057", "41")
                m.add(item3)
            }

            民事家事清償提存費 -> {
                val item = FeeItem("act", "B0010012", "28")
                m.add(item)
            }
        }

        return m
    }
}
