/*
 * Checks the fee calculators against fixed expected strings. Each FeeType's calculateFee gets an
 * amount as text, and its whole formatted answer is compared, covering the tiered, waived and
 * default cases. A CaseFeeCategory's note and reference list are compared by its group.
 */
package com.lornemex.campus.lite.main.fee.schedule.casetype

import org.junit.Assert.assertEquals
import org.junit.Test

class FeeCalculatorTest {
    @Test
    fun litigationFeeAddsAStartedUnitOfTenThousand() {
        // 150001: 50001 over 100000 is 6 started units: 1000 + 6 x 110 and 1500 + 6 x 165.
        assertEquals("第一審： 1660 元\n第二、三審： 2490 元", FeeType.民事家事財產權訴訟裁判費.calculateFee("150001"))
        // 2000000 in the third tier: 100 units over 1000000: 10900 + 9900 and 16350 + 14850.
        assertEquals("第一審： 20800 元\n第二、三審： 31200 元", FeeType.民事家事財產權再審之訴裁判費.calculateFee("2000000"))
    }

    @Test
    fun executionFeeIsWaivedUpToFiveThousandThenEightPerMille() {
        assertEquals("免徵", FeeType.民事強制執行參與分配執行費.calculateFee("5000"))
        // 25000 at eight per mille is 200.
        assertEquals("200 元", FeeType.民事強制執行參與分配執行費.calculateFee("25000"))
    }

    @Test
    fun inputThatIsNotAllDigitsKeepsTheDefaultText() {
        // The comma makes the input not all digits, so the zero amounts of the default text are
        // expected.
        assertEquals("第一審： 0 元\n第二、三審： 0 元", FeeType.民事家事財產權訴訟裁判費.calculateFee("1,000"))
        assertEquals("0 元", FeeType.民事家事清償提存費.calculateFee(""))
    }

    @Test
    fun inputLongerThanEighteenCharactersIsCutBeforeParsing() {
        // 19 nines would overflow a Long; the first 18 are far above 100000000.
        assertEquals("5000 元", FeeType.民事家事非訟財產權事件聲請費.calculateFee("9".repeat(19)))
    }

    @Test
    fun caseCategoryNoteAndReferencesFollowItsGroup() {
        assertEquals("第一審：3000元\n第二、三審：4500元", CaseFeeCategory.離婚.getFeeNote())
        assertEquals("免徵", CaseFeeCategory.家事聲請暫時處分.getFeeNote())
        // Each reference is compared as its pCode and number joined by one space.
        assertEquals(listOf("B0010001 77-18", "B0010048 51"),
            CaseFeeCategory.民事家事抗告再抗告.getReferences().map { it.pCode + " " + it.number })
    }
}
