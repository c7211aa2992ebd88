/*
 * Turns a stored theme name and a stored text-size name into concrete colours and font sizes for
 * the UI, and lets callers change either setting. Both settings live in Paper books named after
 * DataType entries, under PrefKey keys. Every getter reads its book again on each call, so nothing
 * is cached and a change made through a setter shows up at the very next getter call. Colour
 * getters switch on the theme string, pick the same-named constant from one of four private colour
 * tables and parse its text with Color.parseColor. Size getters do the same with four size tables,
 * and the setters post to a channel after writing.
 */
package com.lornemex.campus.lite.main

import android.graphics.Color
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import io.paperdb.Paper

/**
 * The style values come from storage on every call, not from instance state, so the only state
 * that lives with the ViewModel instance is the three channels.
 */
class MainStyleShareViewModel : ViewModel(), LifecycleObserver {

    /**
     * setTextSizeMode posts null here after each write, so the channel signals that the text size
     * changed but carries no data about it.
     */
    val textSizeChannel = CountingLiveData<Any>()
    /**
     * Plays the same role for the theme: setThemeMode posts null here after storing the new mode.
     */
    val themeChannel = CountingLiveData<Any>()
    /**
     * Unlike the two channels above, no setter in this class posts to it.
     */
    val intChannel = CountingLiveData<Int>()

    // Null when no theme has been stored yet; callers fall back to White.
    private fun getCurrentThemeMode(): String? {
        // The getters compare this string against enum names, so the match is exact and
        // case-sensitive; a stored "white" falls back just like an unknown value.
        return Paper.book(DataType.ThemeInfo.name).read<String>(PrefKey.themeMode.name)
    }

    // Null when no text size has been stored yet; callers fall back to Normal.
    private fun getCurrentTextSizeMode(): String? {
        // Reads the key that setTextSizeMode writes, fresh on each call.
        return Paper.book(DataType.TextSizeInfo.name).read<String>(PrefKey.textSizeMode.name)
    }

    /**
     * Every colour getter follows this pattern. The stored string is compared with each ThemeMode
     * name, and an absent or unrecognised value takes the else branch, which gives the White
     * table. The chosen "#RRGGBB" text is then parsed into an Int colour with full alpha. Example:
     * with "Black" stored, this returns parseColor("#414141").
     */
    val globalButtonBackgroundColor: Int get() {
        return Color.parseColor(when(getCurrentThemeMode()) {
            ThemeMode.White.name -> WhiteThemeColors.GlobalButtonBackground.value
            ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalButtonBackground.value
            ThemeMode.Black.name -> BlackThemeColors.GlobalButtonBackground.value
            ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalButtonBackground.value
            else -> WhiteThemeColors.GlobalButtonBackground.value
        })
    }

    /**
     * Every table holds "#FFFFFF" for GlobalButtonText, so the result is white whatever the stored
     * theme; the when still runs and still reads storage.
     */
    val globalButtonTextColor: Int get() {
        return Color.parseColor(when(getCurrentThemeMode()) {
            ThemeMode.White.name -> WhiteThemeColors.GlobalButtonText.value
            ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalButtonText.value
            ThemeMode.Black.name -> BlackThemeColors.GlobalButtonText.value
            ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalButtonText.value
            else -> WhiteThemeColors.GlobalButtonText.value
        })
    }

    /**
     * Example: with "PureBlack" stored, this resolves PureBlackThemeColors.GlobalContrastTint,
     * which is "#E1BE8C", the same value as in the Black table.
     */
    val globalContrastTintColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.GlobalContrastTint.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalContrastTint.value
                ThemeMode.Black.name -> BlackThemeColors.GlobalContrastTint.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalContrastTint.value
                else -> WhiteThemeColors.GlobalContrastTint.value
            }
        )

    /**
     * Black and PureBlack share "#696662" here, so switching between those two themes leaves the
     * highlight unchanged.
     */
    val globalHighLightColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.GlobalHighLight.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalHighLight.value
                ThemeMode.Black.name -> BlackThemeColors.GlobalHighLight.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalHighLight.value
                else -> WhiteThemeColors.GlobalHighLight.value
            }
        )

    /**
     * White, Black and PureBlack all give "#D4576B"; only the CreamColoured table has its own red,
     * "#DF8080".
     */
    val globalRedColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.GlobalRed.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalRed.value
                ThemeMode.Black.name -> BlackThemeColors.GlobalRed.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalRed.value
                else -> WhiteThemeColors.GlobalRed.value
            }
        )

    val globalSearchBarColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.GlobalSearchBar.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalSearchBar.value
                ThemeMode.Black.name -> BlackThemeColors.GlobalSearchBar.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalSearchBar.value
                else -> WhiteThemeColors.GlobalSearchBar.value
            }
        )

    /**
     * Example: with nothing stored, the else branch returns the White value "#FFD889".
     */
    val globalSearchMatchColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.GlobalSearchMatch.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalSearchMatch.value
                ThemeMode.Black.name -> BlackThemeColors.GlobalSearchMatch.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalSearchMatch.value
                else -> WhiteThemeColors.GlobalSearchMatch.value
            }
        )

    val globalSecondTextColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.GlobalSecondText.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalSecondText.value
                ThemeMode.Black.name -> BlackThemeColors.GlobalSecondText.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalSecondText.value
                else -> WhiteThemeColors.GlobalSecondText.value
            }
        )

    /**
     * This and globalSeparatorColor read two separate constants per table, so the two
     * separators can be tuned independently for each theme.
     */
    val globalSeparator2Color: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.GlobalSeparator2.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalSeparator2.value
                ThemeMode.Black.name -> BlackThemeColors.GlobalSeparator2.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalSeparator2.value
                else -> WhiteThemeColors.GlobalSeparator2.value
            }
        )

    val globalSeparatorColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.GlobalSeparator.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalSeparator.value
                ThemeMode.Black.name -> BlackThemeColors.GlobalSeparator.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalSeparator.value
                else -> WhiteThemeColors.GlobalSeparator.value
            }
        )

    // Shadow colour as hex digits without the leading '#'.
    val globalShadowHex: String get() =
        when (getCurrentThemeMode()) {
            // Whichever branch wins, the result then loses its first character. For example,
            // "#8B8B8B" in the White theme comes back as "8B8B8B". Every table entry starts with
            // '#', so exactly the hash is dropped, whereas the other Hex getters keep it.
            ThemeMode.White.name -> WhiteThemeColors.GlobalShadow.value
            ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalShadow.value
            ThemeMode.Black.name -> BlackThemeColors.GlobalShadow.value
            ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalShadow.value
            else -> WhiteThemeColors.GlobalShadow.value
        }.run { substring(1, length) }

    val globalSideMenuTopColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.GlobalSideMenuTop.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalSideMenuTop.value
                ThemeMode.Black.name -> BlackThemeColors.GlobalSideMenuTop.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalSideMenuTop.value
                else -> WhiteThemeColors.GlobalSideMenuTop.value
            }
        )

    /**
     * Example: with "CreamColoured" stored, this gives parseColor("#5E574C"), while Black and
     * PureBlack both give white text.
     */
    val globalTextColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.GlobalText.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalText.value
                ThemeMode.Black.name -> BlackThemeColors.GlobalText.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalText.value
                else -> WhiteThemeColors.GlobalText.value
            }
        )

    val globalTextViewBackgroundColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.GlobalTextViewBackground.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalTextViewBackground.value
                ThemeMode.Black.name -> BlackThemeColors.GlobalTextViewBackground.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalTextViewBackground.value
                else -> WhiteThemeColors.GlobalTextViewBackground.value
            }
        )

    /**
     * Returns the text with its leading '#', so it can go straight into Color.parseColor;
     * globalShadowHex is the one Hex getter that strips it.
     */
    val globalTintHex: String get() =
        when (getCurrentThemeMode()) {
            ThemeMode.White.name -> WhiteThemeColors.GlobalTint.value
            ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalTint.value
            ThemeMode.Black.name -> BlackThemeColors.GlobalTint.value
            ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalTint.value
            else -> WhiteThemeColors.GlobalTint.value
        }

    /**
     * Derived from globalTintHex, so the Int and String forms always agree for the same stored
     * theme.
     */
    val globalTintColor: Int get() =
        Color.parseColor(globalTintHex)

    /**
     * Example: with "Black" stored, this gives "#414141", the same shade the Black table uses for
     * GlobalButtonBackground.
     */
    val labelBackgroundColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.LabelBackground.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.LabelBackground.value
                ThemeMode.Black.name -> BlackThemeColors.LabelBackground.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.LabelBackground.value
                else -> WhiteThemeColors.LabelBackground.value
            }
        )

    val labelTextColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.LabelText.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.LabelText.value
                ThemeMode.Black.name -> BlackThemeColors.LabelText.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.LabelText.value
                else -> WhiteThemeColors.LabelText.value
            }
        )

    val navigationBackgroundColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.NavigationBackground.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.NavigationBackground.value
                ThemeMode.Black.name -> BlackThemeColors.NavigationBackground.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.NavigationBackground.value
                else -> WhiteThemeColors.NavigationBackground.value
            }
        )

    val navigationTextColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.NavigationText.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.NavigationText.value
                ThemeMode.Black.name -> BlackThemeColors.NavigationText.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.NavigationText.value
                else -> WhiteThemeColors.NavigationText.value
            }
        )

    val navigationTintColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.NavigationTint.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.NavigationTint.value
                ThemeMode.Black.name -> BlackThemeColors.NavigationTint.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.NavigationTint.value
                else -> WhiteThemeColors.NavigationTint.value
            }
        )

    val tabBackgroundColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.TabBackground.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.TabBackground.value
                ThemeMode.Black.name -> BlackThemeColors.TabBackground.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.TabBackground.value
                else -> WhiteThemeColors.TabBackground.value
            }
        )

    /**
     * Black and PureBlack both select "#E1BE8C", while White gives "#C09960" and CreamColoured
     * gives "#CCB084".
     */
    val tabSelectTintColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.TabSelectTint.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.TabSelectTint.value
                ThemeMode.Black.name -> BlackThemeColors.TabSelectTint.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.TabSelectTint.value
                else -> WhiteThemeColors.TabSelectTint.value
            }
        )

    val tabTintColor: Int get() =
        Color.parseColor(
            when (getCurrentThemeMode()) {
                ThemeMode.White.name -> WhiteThemeColors.TabTint.value
                ThemeMode.CreamColoured.name -> CreamThemeColors.TabTint.value
                ThemeMode.Black.name -> BlackThemeColors.TabTint.value
                ThemeMode.PureBlack.name -> PureBlackThemeColors.TabTint.value
                else -> WhiteThemeColors.TabTint.value
            }
        )

    /**
     * Color.parseColor reads eight digits with alpha first, so the leading 00 makes this colour
     * fully transparent. It does not depend on the stored theme.
     */
    val transparentBlueColor: Int get() = Color.parseColor("#0000FFFF")

    /**
     * A fixed colour that ignores the stored theme, unlike every table-based getter above.
     */
    val whiteColor: Int get() = Color.parseColor("#FFFFFF")

    /**
     * Stores the raw string with no check; a value that is not a TextSizeMode name is kept as it
     * is and makes every size getter fall back to Normal. The book is written before the channel
     * is posted, so code that reacts to the post and calls a size getter reads the new mode.
     */
    fun setTextSizeMode(mode: String) {
        Paper.book(DataType.TextSizeInfo.name).write(PrefKey.textSizeMode.name, mode)
        textSizeChannel.postValue(null)
    }

    /**
     * Example: setThemeMode("Sepia") stores "Sepia", after which every colour getter returns
     * White-table colours. The write comes before the post for the same reason as in
     * setTextSizeMode.
     */
    fun setThemeMode(mode: String) {
        Paper.book(DataType.ThemeInfo.name).write(PrefKey.themeMode.name, mode)
        themeChannel.postValue(null)
    }



    /**
     * Size lookups mirror the colour lookups: the stored text-size string picks one of four
     * tables, and anything else, including nothing stored, gives Normal. Example: with "Large"
     * stored, this returns 24f. The Float is returned as stored, with no unit conversion in this
     * class.
     */
    val contentTextSize: Float get() =
        when (getCurrentTextSizeMode()) {
            TextSizeMode.Normal.name -> NormalFontSizes.Content.value
            TextSizeMode.Big.name -> BigFontSizes.Content.value
            TextSizeMode.Large.name -> LargeFontSizes.Content.value
            TextSizeMode.VeryLarge.name -> VeryLargeFontSizes.Content.value
            else -> NormalFontSizes.Content.value
        }


    /**
     * Matches the else branch of every colour getter, so reporting this default and reading with
     * nothing stored give the same colours.
     */
    val defaultThemeMode: String get() = ThemeMode.White.name

    /**
     * Example: Big gives 19f and VeryLarge gives 26f; in every table the header is one point below
     * Title.
     */
    val headerTextSize: Float get() =
        when (getCurrentTextSizeMode()) {
            TextSizeMode.Normal.name -> NormalFontSizes.Header.value
            TextSizeMode.Big.name -> BigFontSizes.Header.value
            TextSizeMode.Large.name -> LargeFontSizes.Header.value
            TextSizeMode.VeryLarge.name -> VeryLargeFontSizes.Header.value
            else -> NormalFontSizes.Header.value
        }

    /**
     * In every table this is the smallest size these getters return, ranging from 14f in Normal to
     * 24f in VeryLarge.
     */
    val lastDateTextSize: Float get() =
        when (getCurrentTextSizeMode()) {
            TextSizeMode.Normal.name -> NormalFontSizes.LastDate.value
            TextSizeMode.Big.name -> BigFontSizes.LastDate.value
            TextSizeMode.Large.name -> LargeFontSizes.LastDate.value
            TextSizeMode.VeryLarge.name -> VeryLargeFontSizes.LastDate.value
            else -> NormalFontSizes.LastDate.value
        }

    /**
     * Equal to the Content and Title sizes in every table, for example 20f under Big.
     */
    val noteItemTextSize: Float get() =
        when (getCurrentTextSizeMode()) {
            TextSizeMode.Normal.name -> NormalFontSizes.NoteItem.value
            TextSizeMode.Big.name -> BigFontSizes.NoteItem.value
            TextSizeMode.Large.name -> LargeFontSizes.NoteItem.value
            TextSizeMode.VeryLarge.name -> VeryLargeFontSizes.NoteItem.value
            else -> NormalFontSizes.NoteItem.value
        }

    /**
     * Example: an unrecognised stored value such as "Huge" lands in else and returns 17f.
     */
    val titleTextSize: Float get() =
        when (getCurrentTextSizeMode()) {
            TextSizeMode.Normal.name -> NormalFontSizes.Title.value
            TextSizeMode.Big.name -> BigFontSizes.Title.value
            TextSizeMode.Large.name -> LargeFontSizes.Title.value
            TextSizeMode.VeryLarge.name -> VeryLargeFontSizes.Title.value
            else -> NormalFontSizes.Title.value
        }

    val globalAlertBackgroundColor: Int get() =
        Color.parseColor(globalAlertBackgroundHex)

    val globalAlertBackgroundHex: String get() =
        when (getCurrentThemeMode()) {
            ThemeMode.White.name -> WhiteThemeColors.GlobalAlertBackground.value
            ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalAlertBackground.value
            ThemeMode.Black.name -> BlackThemeColors.GlobalAlertBackground.value
            ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalAlertBackground.value
            else -> WhiteThemeColors.GlobalAlertBackground.value
        }

    val globalBackgroundColor: Int get() =
        Color.parseColor(globalBackgroundHex)

    val globalBackgroundHex: String get() =
        when (getCurrentThemeMode()) {
            ThemeMode.White.name -> WhiteThemeColors.GlobalBackground.value
            ThemeMode.CreamColoured.name -> CreamThemeColors.GlobalBackground.value
            ThemeMode.Black.name -> BlackThemeColors.GlobalBackground.value
            ThemeMode.PureBlack.name -> PureBlackThemeColors.GlobalBackground.value
            else -> WhiteThemeColors.GlobalBackground.value
        }

    /**
     * Only the names matter: they are compared through .name against the stored string. Renaming a
     * constant therefore strands values already saved under the old name, which then read as
     * Normal.
     */
    private enum class TextSizeMode {
        Normal,
        Big,
        Large,
        VeryLarge;
    }

    /**
     * Renaming a constant strands themes saved under the old name, which then fall back to the
     * White colours.
     */
    private enum class ThemeMode {
        White,
        CreamColoured,
        Black,
        PureBlack
    }

    /**
     * All four colour tables declare the same constant names, and each getter refers to the same
     * constant in all four. Adding a colour role therefore means adding it to every table, or the
     * getters will not compile. All values are six-digit "#RRGGBB" strings, a form
     * Color.parseColor accepts.
     */
    private enum class WhiteThemeColors(private val colorHex: String) {

        LabelBackground("#CDCDCD"),
        LabelText("#FFFFFF"),
        NavigationBackground("#FFFFFF"),
        NavigationTint("#5B5B5B"),
        NavigationText("#353535"),
        TabBackground("#FFFFFF"),
        TabSelectTint("#C09960"),
        TabTint("#5B5B5B"),

        GlobalBackground("#FFFFFF"),
        GlobalAlertBackground("#F8F8F8"),
        GlobalButtonBackground("#353535"),
        GlobalTextViewBackground("#FFFFFF"),
        GlobalSearchBar("#FFFFFF"),
        GlobalText("#353535"),
        GlobalButtonText("#FFFFFF"),
        GlobalSecondText("#5B5B5B"),
        GlobalTint("#5B5B5B"),
        GlobalTextViewTint("#B6B6B6"),
        GlobalContrastTint("#C09960"),
        GlobalSeparator("#F0F0F0"),
        GlobalSeparator2("#E0E0E0"),
        GlobalHighLight("#FFE6C2"),
        GlobalSearchMatch("#FFD889"),
        GlobalShadow("#8B8B8B"),
        GlobalRed("#D4576B"),
        GlobalGreen("#79B263"),
        GlobalSideMenuTop("#FFFFFF");

        /**
         * Read-only access to the constructor text; the getters always go through value.
         */
        val value: String get() = colorHex
    }

    /**
     * Used only when the stored theme is exactly "CreamColoured".
     */
    private enum class CreamThemeColors(private val colorHex: String) {

        LabelBackground("#DACDB9"),
        LabelText("#FFFBEA"),
        NavigationBackground("#FBF7E5"),
        NavigationTint("#8D8376"),
        NavigationText("#5E574C"),
        TabBackground("#FBF7E5"),
        TabSelectTint("#CCB084"),
        TabTint("#8D8376"),

        GlobalBackground("#FBF7E5"),
        GlobalAlertBackground("#FBF7E5"),
        GlobalButtonBackground("#CCB084"),
        GlobalTextViewBackground("#FFFBEA"),
        GlobalSearchBar("#F4EFD9"),
        GlobalText("#5E574C"),
        GlobalButtonText("#FFFFFF"),
        GlobalSecondText("#8D8376"),
        GlobalTint("#8D8376"),
        GlobalTextViewTint("#CBC0AE"),
        GlobalContrastTint("#CCB084"),
        GlobalSeparator("#F5F1DC"),
        GlobalSeparator2("#E1DDCC"),
        GlobalHighLight("#DACCB7"),
        GlobalSearchMatch("#FFE6C2"),
        GlobalShadow("#DACDB9"),
        GlobalRed("#DF8080"),
        GlobalGreen("#A7C8A4"),
        GlobalSideMenuTop("#FBF7E5");

        val value: String get() = colorHex
    }

    /**
     * Used for "Black". It differs from PureBlack mostly in the dark surfaces, for example a
     * GlobalBackground of "#2A2A2A" against "#202020".
     */
    private enum class BlackThemeColors(private val colorHex: String) {

        LabelBackground("#414141"),
        LabelText("#DDDDDD"),
        NavigationBackground("#2A2A2A"),
        NavigationTint("#DDDDDD"),
        NavigationText("#E1BE8C"),
        TabBackground("#2A2A2A"),
        TabSelectTint("#E1BE8C"),
        TabTint("#DDDDDD"),

        GlobalBackground("#2A2A2A"),
        GlobalAlertBackground("#2C2C2C"),
        GlobalButtonBackground("#414141"),
        GlobalTextViewBackground("#333333"),
        GlobalSearchBar("#1B1B1B"),
        GlobalText("#FFFFFF"),
        GlobalButtonText("#FFFFFF"),
        GlobalSecondText("#DDDDDD"),
        GlobalTint("#DDDDDD"),
        GlobalTextViewTint("#919090"),
        GlobalContrastTint("#E1BE8C"),
        GlobalSeparator("#323232"),
        GlobalSeparator2("#424242"),
        GlobalHighLight("#696662"),
        GlobalSearchMatch("#C28282"),
        GlobalShadow("#000000"),
        GlobalRed("#D4576B"),
        GlobalGreen("#79B263"),
        GlobalSideMenuTop("#242424");

        val value: String get() = colorHex
    }

    /**
     * Shares GlobalText, GlobalContrastTint, GlobalRed and GlobalHighLight with the Black table,
     * so editing one of these in only one table makes the two themes diverge.
     */
    private enum class PureBlackThemeColors(private val colorHex: String) {

        LabelBackground("#404040"),
        LabelText("#DDDDDD"),
        NavigationBackground("#202020"),
        NavigationTint("#AAAAAA"),
        NavigationText("#E1BE8C"),
        TabBackground("#202020"),
        TabSelectTint("#E1BE8C"),
        TabTint("#BBBBBB"),

        GlobalBackground("#202020"),
        GlobalAlertBackground("#202020"),
        GlobalButtonBackground("#111111"),
        GlobalTextViewBackground("#000000"),
        GlobalSearchBar("#000000"),
        GlobalText("#FFFFFF"),
        GlobalButtonText("#FFFFFF"),
        GlobalSecondText("#DDDDDD"),
        GlobalTint("#BBBBBB"),
        GlobalTextViewTint("#545454"),
        GlobalContrastTint("#E1BE8C"),
        GlobalSeparator("#333333"),
        GlobalSeparator2("#262626"),
        GlobalHighLight("#696662"),
        GlobalSearchMatch("#C28282"),
        GlobalShadow("#000000"),
        GlobalRed("#D4576B"),
        GlobalGreen("#79B263"),
        GlobalSideMenuTop("#111111");

        val value: String get() = colorHex
    }

    /**
     * Each larger mode raises every Normal size. For example, Header goes 16, 19, 23, 26, which is
     * steps of +3, +4 and +3, while DetailHeader goes 24, 27, 30, 33, steps of +3 each time.
     */
    private enum class NormalFontSizes(private val fontSize: Float) {

        Header(16f),
        Title(17f),
        Content(17f),
        LastDate(14f),
        DetailHeader(24f),
        DetailTitle(13f),
        DetailDate(15f),
        FixHeader(16f),
        NoteItem(17f);

        /**
         * Read-only access to the constructor size, used by the size getters.
         */
        val value: Float get() = fontSize
    }

    /**
     * Chosen when the stored text size is exactly "Big"; every entry is its Normal counterpart
     * plus 3.
     */
    private enum class BigFontSizes(private val fontSize: Float) {

        Header(19f),
        Title(20f),
        Content(20f),
        LastDate(17f),
        DetailHeader(27f),
        DetailTitle(16f),
        DetailDate(18f),
        FixHeader(19f),
        NoteItem(20f);

        val value: Float get() = fontSize
    }

    /**
     * Chosen for "Large"; apart from DetailHeader, each entry is 4 above its Big value.
     */
    private enum class LargeFontSizes(private val fontSize: Float) {

        Header(23f),
        Title(24f),
        Content(24f),
        LastDate(21f),
        DetailHeader(30f),
        DetailTitle(20f),
        DetailDate(22f),
        FixHeader(23f),
        NoteItem(24f);

        val value: Float get() = fontSize
    }

    /**
     * Chosen for "VeryLarge"; each entry is 3 above its Large value, so Header reaches 26f.
     */
    private enum class VeryLargeFontSizes(private val fontSize: Float) {

        Header(26f),
        Title(27f),
        Content(27f),
        LastDate(24f),
        DetailHeader(33f),
        DetailTitle(23f),
        DetailDate(25f),
        FixHeader(26f),
        NoteItem(27f);

        val value: Float get() = fontSize
    }
}
