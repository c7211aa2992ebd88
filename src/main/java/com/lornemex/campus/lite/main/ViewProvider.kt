/*
 * Maps list-item view models to row layouts, paints the bound rows with the current theme, and
 * highlights a search keyword inside their text. A caller first asks getLayoutId for the layout of
 * a model and inflates it. It then passes the resulting binding, the shared
 * MainStyleShareViewModel and the model to bindStyle, which repaints colours and text sizes and
 * finally hands the model to the binding. highlightSearchWord can run afterwards: it looks up the
 * text views of the same row by id and lays HighlightColorSpans over whatever text they already
 * show, so it must run after that text is in place. The object keeps no state between calls; every
 * value comes from the arguments or from application-wide singletons.
 */
package com.lornemex.campus.lite.main

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.widget.TextView

import androidx.core.widget.ImageViewCompat
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.binding.AbstractItemBinding
import com.lornemex.campus.lite.binding.ArReferenceItemBinding
import com.lornemex.campus.lite.binding.ItemDetailBinding
import com.lornemex.campus.lite.binding.BoardItemBinding
import com.lornemex.campus.lite.binding.PostItemBindingBase
import com.lornemex.campus.lite.binding.CategoryBinding
import com.lornemex.campus.lite.binding.LawLinkItemBinding
import com.lornemex.campus.lite.binding.TagItemBinding2
import com.lornemex.campus.lite.binding.RevisionItemBindingBase
import com.lornemex.campus.lite.binding.ContentBinding
import com.lornemex.campus.lite.binding.ListItemTwoBinding
import com.lornemex.campus.lite.binding.PostBoardItemBinding
import com.lornemex.campus.lite.binding.DetailBaseBinding
import com.lornemex.campus.lite.binding.DetailBinding
import com.lornemex.campus.lite.binding.DetailItemBinding
import com.lornemex.campus.lite.binding.FeatureItemBinding
import com.lornemex.campus.lite.binding.FeatureItemBinding2
import com.lornemex.campus.lite.binding.FeedItemBinding
import com.lornemex.campus.lite.binding.PostItemBinding2
import com.lornemex.campus.lite.binding.ListItemBinding4
import com.lornemex.campus.lite.binding.ItemBinding
import com.lornemex.campus.lite.binding.ItemLayoutBinding
import com.lornemex.campus.lite.binding.ItemCardBinding
import com.lornemex.campus.lite.binding.ImageTextItemBinding
import com.lornemex.campus.lite.binding.ListItemBinding2
import com.lornemex.campus.lite.binding.ListItemBinding5
import com.lornemex.campus.lite.binding.VocReferenceItemBinding
import com.lornemex.campus.lite.binding.MarkBinding
import com.lornemex.campus.lite.binding.MarkBinding3
import com.lornemex.campus.lite.binding.MarkDetailBinding2
import com.lornemex.campus.lite.binding.MarkDetailBinding3
import com.lornemex.campus.lite.binding.MarkDetailBindingBase
import com.lornemex.campus.lite.binding.MarkDetailFragmentBinding
import com.lornemex.campus.lite.binding.MarkEditBinding
import com.lornemex.campus.lite.binding.MarkItemBaseBinding
import com.lornemex.campus.lite.binding.MarkItemBinding2
import com.lornemex.campus.lite.binding.MarkItemBinding3
import com.lornemex.campus.lite.binding.MarkItemBinding4
import com.lornemex.campus.lite.binding.MarkItemBinding5
import com.lornemex.campus.lite.binding.MarkItemBinding6
import com.lornemex.campus.lite.binding.MarkItemBinding7
import com.lornemex.campus.lite.binding.MarkListItemBinding
import com.lornemex.campus.lite.binding.ImageItemBaseBinding
import com.lornemex.campus.lite.binding.NoteDetailBinding
import com.lornemex.campus.lite.binding.NoteEditBinding
import com.lornemex.campus.lite.binding.NoteItemBinding
import com.lornemex.campus.lite.binding.NoteItemBinding2
import com.lornemex.campus.lite.binding.PostItemBaseBinding
import com.lornemex.campus.lite.binding.ReferenceDetailBinding
import com.lornemex.campus.lite.binding.CardItemBinding
import com.lornemex.campus.lite.binding.ReplyHeaderItemBinding
import com.lornemex.campus.lite.binding.ReplyItemBinding2
import com.lornemex.campus.lite.binding.ReplyItemBindingBase
import com.lornemex.campus.lite.binding.SearchResultItemBinding
import com.lornemex.campus.lite.binding.ReasonDetailBinding
import com.lornemex.campus.lite.binding.ListItemBinding3
import com.lornemex.campus.lite.binding.ArticleItemBinding
import com.lornemex.campus.lite.binding.ReferenceItemBinding2
import com.lornemex.campus.lite.binding.SimpleItemBinding
import com.lornemex.campus.lite.binding.ListItemBinding
import com.lornemex.campus.lite.binding.ThreeTextItemBinding
import com.lornemex.campus.lite.binding.PostListItemBinding
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.util.ButtonStyler
import com.lornemex.campus.lite.main.act.customView.HighlightColorSpan
import com.lornemex.campus.lite.main.act.feature.FeatureInfoViewModel
import com.lornemex.campus.lite.main.act.feature.ProFeatureViewModel
import com.lornemex.campus.lite.main.act.mark.ArticleMarkViewModel
import com.lornemex.campus.lite.main.act.mark.BookMarkAddFolderViewModel
import com.lornemex.campus.lite.main.act.mark.CourtMarkViewModel
import com.lornemex.campus.lite.main.act.mark.FolderMarkViewModel
import com.lornemex.campus.lite.main.act.mark.InterpretationMarkViewModel
import com.lornemex.campus.lite.main.act.mark.LawMarkViewModel
import com.lornemex.campus.lite.main.act.mark.LegalMarkViewModel
import com.lornemex.campus.lite.main.act.mark.OtherLawMarkViewModel
import com.lornemex.campus.lite.main.act.mark.PrecMarkViewModel
import com.lornemex.campus.lite.main.act.mark.ResoMarkViewModel
import com.lornemex.campus.lite.main.act.mark.TitleViewModel
import com.lornemex.campus.lite.main.act.mark.ContentViewModel as VocItemMarkViewModel
import com.lornemex.campus.lite.main.act.mark.VocMarkViewModel
import com.lornemex.campus.lite.main.act.mark.folder.FavoriteFolderViewModel as FavFolderItemViewModel
import com.lornemex.campus.lite.main.act.note.DeletedContentViewModel
import com.lornemex.campus.lite.main.act.note.NoteToolViewModel
import com.lornemex.campus.lite.main.act.note.ArticleViewModel as NoteArticleViewModel
import com.lornemex.campus.lite.main.act.note.NoteTopicViewModel
import com.lornemex.campus.lite.main.act.post.board.BoardPostTagViewModel
import com.lornemex.campus.lite.main.act.post.board.PostItemViewModel
import com.lornemex.campus.lite.main.article.ActInfoViewModel
import com.lornemex.campus.lite.main.article.ActItemViewModel
import com.lornemex.campus.lite.main.article.ItemDetailViewModel as ArRelateArticleViewModel
import com.lornemex.campus.lite.main.article.ArticleItemViewModel
import com.lornemex.campus.lite.main.article.ArticleSectionViewModel
import com.lornemex.campus.lite.main.article.CatalogArticleViewModel
import com.lornemex.campus.lite.main.article.CatalogItemViewModel
import com.lornemex.campus.lite.main.article.CatalogNameViewModel
import com.lornemex.campus.lite.main.article.CommentViewModel
import com.lornemex.campus.lite.main.article.ReasonItem
import com.lornemex.campus.lite.main.article.RevisionArticleViewModel
import com.lornemex.campus.lite.main.article.ArticleTitleViewModel as RevisionArticleViewModelOld
import com.lornemex.campus.lite.main.search.PendingQuery
import com.lornemex.campus.lite.main.search.paging.PagingArticleNoteViewModel
import com.lornemex.campus.lite.main.search.paging.PagingArticleViewModel
import com.lornemex.campus.lite.main.board.create.BoardInfoViewModel
import com.lornemex.campus.lite.main.boardsearch.PostTagItem
import com.lornemex.campus.lite.main.reference.ARReferenceViewModel
import com.lornemex.campus.lite.main.reference.ContentViewModel
import com.lornemex.campus.lite.main.reference.CourtReferenceViewModel
import com.lornemex.campus.lite.main.reference.GjReferenceViewModel as GoodJudgementReferenceViewModel
import com.lornemex.campus.lite.main.reference.JyiReferenceViewModel
import com.lornemex.campus.lite.main.reference.LegalReferenceViewModel as LegalForumReferenceViewModel
import com.lornemex.campus.lite.main.reference.ErrorMessageViewModel as NoDataViewModel
import com.lornemex.campus.lite.main.reference.PrecedentReferenceViewModel
import com.lornemex.campus.lite.main.reference.ReferenceArticleItem
import com.lornemex.campus.lite.main.reference.AttachmentViewModel as ReferenceAttachmentViewModel
import com.lornemex.campus.lite.main.reference.ReferenceContentViewModel
import com.lornemex.campus.lite.main.reference.ReferenceDetailViewModel as ReferenceTitleViewModel
import com.lornemex.campus.lite.main.reference.ResoReferenceViewModel
import com.lornemex.campus.lite.main.reference.VocReferenceViewModel
import com.lornemex.campus.lite.main.home.ActionViewModel
import com.lornemex.campus.lite.main.home.CountableFeeViewModel
import com.lornemex.campus.lite.main.home.FixedFeeViewModel
import com.lornemex.campus.lite.main.home.LawLinkItemViewModel
import com.lornemex.campus.lite.main.home.WebLinkViewModel
import com.lornemex.campus.lite.main.notemanager.NoteItemViewModel
import com.lornemex.campus.lite.main.mine.NoticeItemViewModel
import com.lornemex.campus.lite.main.inbox.InboxItemViewModel
import com.lornemex.campus.lite.main.favorite.SectionIndexAdapter
import com.lornemex.campus.lite.main.syncdbcheck.SyncDBCheckItem
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil

/**
 * Stateless singleton with three public entry points (getLayoutId, bindStyle, highlightSearchWord)
 * that all dispatch on the runtime type of a ViewModel through if/else-if chains. In each chain
 * the first matching `is` test wins. If one of the listed model types ever extended another, the
 * earlier branch would capture it and the later one would never run. The three chains are kept in
 * different orders, so a new model type needs an entry in each chain that should know about it.
 */
object ViewProvider {

    /**
     * Link callback used for the note topic row: it receives the tapped text view and the link
     * text and decides whether the tap is handled here. The view argument is not read; only the
     * string matters.
     */
    private fun onLinkClick(view: TextView, text: String): Boolean {
        // matches() requires the whole string to fit the platform WEB_URL pattern, so a string
        // that merely contains a URL, or any non-web link that fails the pattern, makes the method
        // return false without touching the main screen.
        if (!android.util.Patterns.WEB_URL.matcher(text).matches()) {
            return false
        }
        // mainScreen is read from the application object on every call rather than cached, so the
        // link is shown on whatever main screen is registered at tap time. When none is registered
        // the call is skipped.
        val mainScreen = MainApplication.mainScreen
        if (mainScreen != null) {
            mainScreen.showTitle(text)
        }
        // Any string that passed the URL test reports true, including the case where no main
        // screen existed and nothing was shown.
        return true
    }

    /**
     * Paints every match of keyword in view's current text with a HighlightColorSpan of the given
     * colour, then writes the text back into the view. Earlier HighlightColorSpans are removed
     * first, so repeated calls with new keywords replace the old highlight instead of stacking on
     * it. With a null or empty keyword the method only clears the old highlight. Matching is done
     * with String.indexOf, so it is case-sensitive and compares exact UTF-16 chars. How matches
     * are found depends on precision: the 模糊 precision matches single characters, any other value
     * matches the whole keyword.
     */
    private fun highlightText(view: TextView, precision: ReferenceFactory.SearchPrecision, keyword: String?, color: Int) {
        // Holds the spannable that receives the spans; it is either the view's own SpannableString
        // or a fresh copy made below.
        var spannable: SpannableString
        // A plain String snapshot used only for searching. Span offsets computed on it line up
        // with the spannable because both carry the same characters.
        var text: String = view.text.toString()
        // When the view already holds a SpannableString, that same object is edited in place,
        // which keeps any non-highlight spans it carries, such as link spans.
        if (view.text is SpannableString) {
            val s = view.text as SpannableString
            // Collects only HighlightColorSpan instances over the full text range, so other span
            // types on the same text are left alone.
            for (colorSpan: HighlightColorSpan in s.getSpans(0, view.text.length, HighlightColorSpan::class.java)) {
                s.removeSpan(colorSpan)
            }
            // The reused object is the one the view currently shows; the spans removed above and
            // the spans added below therefore all land on it before it is assigned back.
            spannable = s
        } else {
            // Any other CharSequence is flattened through toString into a new SpannableString, so
            // spans it may have carried are not copied into the new text.
            spannable = SpannableString(text)
        }
        // The null-or-empty check also stops an empty keyword from ever reaching the loops, where
        // indexOf of an empty string would return 0 on every pass.
        if (!keyword.isNullOrEmpty())  {
            // In 模糊 mode the keyword is split into chars and each char is highlighted wherever it
            // occurs, in any order and not necessarily adjacent. For keyword "ab" and text "cab",
            // both 'a' at 1 and 'b' at 2 are highlighted. A char that appears twice in the keyword
            // is scanned twice, adding a second span of the same colour over the same positions.
            if (precision == ReferenceFactory.SearchPrecision.模糊) {
                // every character of the keyword is searched on its own in the whole text
                for (chr: Char in keyword!!.toCharArray()) {
                    // rest is the part of text not yet scanned for chr, and reducePos is the
                    // absolute offset in text where rest begins; both restart from the full text
                    // for every keyword char.
                    var rest: String = text
                    var reducePos: Int = 0
                    // The loop ends once rest no longer contains chr; each pass removes at least
                    // one char from the front of rest, so it always terminates.
                    while (rest.indexOf(chr) != -1) {
                        // Converts the position found in rest back to an absolute offset in text.
                        // Example: text "abcab", chr 'a'. Pass one finds 0, so idx 0 and end 1,
                        // rest becomes "bcab" and reducePos 1. Pass two finds 2 in rest, so idx 3
                        // and end 4, rest becomes "b". The spans end up on [0,1) and [3,4).
                        val idx: Int = rest.indexOf(chr) + reducePos
                        val end: Int = idx + 1
                        // Each span covers exactly one char, from idx inclusive to end exclusive,
                        // and a new span object is created per match because one span instance can
                        // only be attached once.
                        spannable.setSpan(HighlightColorSpan(color), idx, end, 0)
                        // end - reducePos is the match position inside rest plus one, so the next
                        // rest starts right after the matched char. reducePos then becomes that
                        // absolute start.
                        rest = rest.substring(end - reducePos, rest.length)
                        reducePos = end
                    }
                }
            } else {
                // Whole-keyword search. Matches are found left to right and never overlap, because
                // the scan continues after the end of each match. Here text itself is consumed,
                // which is why it was declared as var.
                var reducePos: Int = 0
                while (text.indexOf(keyword!!) != -1) {
                    // Same offset bookkeeping as the char loop, with the span widened to the
                    // keyword length. Example: text "xabyab", keyword "ab": the first pass finds
                    // 1, giving span [1,3), and text becomes "yab" with reducePos 3. The second
                    // finds 1 again, giving absolute [4,6).
                    val idx: Int = text.indexOf(keyword) + reducePos
                    val end: Int = idx + keyword.length
                    spannable.setSpan(HighlightColorSpan(color), idx, end, 0)
                    // Dropping the matched part before searching again makes the matches
                    // non-overlapping. Text "aaa" with keyword "aa" highlights only [0,2), because
                    // the remaining "a" no longer contains the keyword.
                    text = text.substring(end - reducePos, text.length)
                    reducePos = end
                }
            }
        }
        // Assigning the spannable back is needed when a fresh copy was made, and it also makes the
        // view show the new spans when the existing SpannableString was edited in place.
        view.text = spannable
    }

    /**
     * Repaints the row in bindingView with the colours and text sizes held by styleState, then
     * assigns model to the binding's data variable. A branch acts only when both the model type
     * and the binding type match. If the binding is of another type, nothing happens: no style is
     * applied and the model is not set. Every colour is set unconditionally on each call, so
     * binding again after a theme change repaints the whole row. All sizes use COMPLEX_UNIT_DIP,
     * which means they are not scaled by the system font-size setting. Tints go through
     * ColorStateList.valueOf, giving one colour for every state.
     */
    fun bindStyle(
    bindingView: ViewDataBinding, styleState: MainStyleShareViewModel, model: ViewModel,
     ) {
        // Section header row. The title text sits on a layered background whose item_style layer
        // is recoloured to draw a filled, outlined box.
        if (model is CatalogNameViewModel) {
            if (bindingView is CategoryBinding) {
                bindingView.itemLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText3.setTextColor(styleState.globalTextColor)
                // Only a LayerDrawable background is handled; any other drawable type is left as
                // the layout defined it.
                val outlineBackground: Drawable? = bindingView.titleText3.background
                if (outlineBackground is LayerDrawable) {
                    var back: Drawable?
                    back = outlineBackground.findDrawableByLayerId(R.id.item_style)
                    var border: Drawable?
                    border = back
                    if (border is GradientDrawable) {
                        val br: GradientDrawable = border
                        br.setColor(styleState.globalBackgroundColor)
                        // The fill takes the page background and the 3-pixel outline takes the
                        // text colour, so the box stays visible in both light and dark styles.
                        // GradientDrawable stroke widths are in pixels, not dp.
                        br.setStroke(3, styleState.globalTextColor)
                    }
                }
                // The model is assigned only after styling, as in every branch of this method.
                bindingView.setViewModel(model)
            }
        } else if (model is ArticleItemViewModel) {
            // Copying into a local var lets the `is` test below smart-cast it, so the article
            // layout's fields can be reached without an explicit cast.
            var i: ViewDataBinding = bindingView
            if (i is MarkDetailFragmentBinding) {
                i.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                i.divider.setBackgroundColor(styleState.globalSeparatorColor)
                i.titleText.setTextColor(styleState.globalTextColor)
                i.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                i.contentText.setTextColor(styleState.globalTextColor)
                i.contentText.setBackgroundColor(styleState.globalBackgroundColor)
                // titleText, which holds the article's linked text, is used through a safe call,
                // and the block only runs when the view is present.
                i.titleText?.run {
                    movementMethod = LinkMovementMethod.getInstance()
                    // Installs a new HighlightActionCallback as the selection action-mode callback
                    // of the article body, so text selection in this row goes through that
                    // callback. The body also gets LinkMovementMethod, which makes clickable spans
                    // in it respond to taps.
                    customSelectionActionModeCallback =  HighlightActionCallback()
                }
                // The four small meta texts and both icons use the tint colour rather than the
                // main text colour.
                i.firstText.setTextColor(styleState.globalTintColor)
                i.thirdText.setTextColor(styleState.globalTintColor)
                i.secondText.setTextColor(styleState.globalTintColor)
                i.fourthText.setTextColor(styleState.globalTintColor)
                i.firstIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(i.firstIcon, ColorStateList.valueOf(styleState.globalTintColor))
                i.secondIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(i.secondIcon, ColorStateList.valueOf(styleState.globalTintColor))
                // Title and body use the title and content sizes from styleState.
                i.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                i.contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                i.setModel(model)
            }
        } else if (model is RevisionArticleViewModel) {
            if (bindingView is ThreeTextItemBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.textThree.setTextColor(styleState.labelTextColor)
                val outlineBackground: Drawable? = bindingView.textThree.background
                // Only the fill of the label shape is changed; its corners and any stroke stay as
                // defined in the layout drawable.
                if (outlineBackground is GradientDrawable) {
                    outlineBackground.setColor(styleState.labelBackgroundColor)
                }
                bindingView.textTwo.setTextColor(styleState.globalTextColor)
                bindingView.textTwo.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.textOne.setTextColor(styleState.globalTextColor)
                bindingView.textOne.setBackgroundColor(styleState.globalBackgroundColor)
                // Lets clickable spans inside the revision body react to taps.
                bindingView.textOne.movementMethod = LinkMovementMethod.getInstance()
                // textTwo takes the title size and textOne the content size.
                bindingView.textTwo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.textOne.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.setViewModel(model)
            }
        } else if (model is ActInfoViewModel) {
            // Act info row: title in the main text colour, subtitle in the secondary text colour,
            // icon tinted with the tint colour. The subtitle uses the lastDate size, the smallest
            // role used for date-like lines in this method.
            if (bindingView is ItemLayoutBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.iconView.setBackgroundColor(styleState.globalBackgroundColor)
                // The icon's own background is also set to the page background so it does not show
                // a different colour behind the tinted image.
                ImageViewCompat.setImageTintList(bindingView.iconView,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.subtitleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.lastDateTextSize
                )
                // This binding names its variable item rather than viewModel; each generated
                // binding exposes the variable name its layout declares.
                bindingView.setItem(model)
            }
        } else if (model is ActItemViewModel) {
            // Index row: the same colour and size roles as the act info row, applied to
            // ListItemBinding5 fields, with the model passed as listItem.
            if (bindingView is ListItemBinding5) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.iconImage.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconImage,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.subtitleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.lastDateTextSize
                )
                bindingView.setListItem(model)
            }
        } else if (model is CommentViewModel) {
            // Comment row: a title in the main text colour at content size over a body in the
            // secondary colour at the lastDate size, separated by a divider in the separator
            // colour.
            if (bindingView is RevisionItemBindingBase) {
                bindingView.itemLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.separator.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.subtitleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.lastDateTextSize
                )
                bindingView.setViewModel(model)
            }
        } else if (model is LawLinkItemViewModel) {
            // Home link row: a single title in the main text colour at title size; there is no
            // icon or divider to style.
            if (bindingView is LawLinkItemBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.setViewModel(model)
            }
        } else if (model is VocReferenceViewModel) {
            // Vocabulary header row: the title uses the header size and the icon is tinted with
            // the tint colour.
            if (bindingView is VocReferenceItemBinding) {
                bindingView.itemLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.itemIcon, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.itemIcon.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.headerTextSize
                )
                bindingView.setViewModel(model)
            }
        } else if (model is ContentViewModel) {
            // Vocabulary entry row: the subtitle is a label, with label text colour on a
            // recoloured GradientDrawable, while the title carries the entry text at content size.
            if (bindingView is DetailBinding) {
                bindingView.root.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.labelTextColor)
                val outlineBackground: Drawable? = bindingView.subtitleText.background
                if (outlineBackground is GradientDrawable) {
                    outlineBackground.setColor(styleState.labelBackgroundColor)
                }
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.setViewModel(model)
            }
        } else if (model is JyiReferenceViewModel) {
            // Interpretation reference row with three text levels: title at title size, subtitle
            // at content size, date in the secondary colour at the lastDate size.
            if (bindingView is MarkDetailBindingBase) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.dateText.setTextColor(styleState.globalSecondTextColor)
                bindingView.dateText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.iconView.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.titleTextSize
                )
                bindingView.subtitleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.dateText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.lastDateTextSize
                )
                bindingView.setViewModel(model)
            }
        } else if (model is CourtReferenceViewModel) {
            // Court reference row. valueText is the large line, in the text colour at title size,
            // and titleText is the small secondary line at the lastDate size. The field names here
            // run opposite to their visual weight.
            if (bindingView is DetailItemBinding) {
                bindingView.itemLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.valueText.setTextColor(styleState.globalTextColor)
                bindingView.valueText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.iconView.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.valueText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.titleTextSize
                )
                bindingView.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.lastDateTextSize
                )
                bindingView.setViewModel(model)
            }
        } else if (model is PrecedentReferenceViewModel) {
            // Precedent reference row: countView at title size, titleView at content size,
            // subtitleView secondary at the lastDate size, plus a tinted icon.
            if (bindingView is ContentBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.countView.setTextColor(styleState.globalTextColor)
                bindingView.countView.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleView.setTextColor(styleState.globalTextColor)
                bindingView.titleView.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleView.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleView.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.iconView.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.countView.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.titleTextSize
                )
                bindingView.titleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.subtitleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.lastDateTextSize
                )
                bindingView.setViewModel(model)
            }
        } else if (model is ResoReferenceViewModel) {
            // Resolution reference row: the same three-level scheme as the precedent row, with the
            // outer layout named containerLayout and the top line named actionView.
            if (bindingView is DetailBaseBinding) {
                bindingView.containerLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.actionView.setTextColor(styleState.globalTextColor)
                bindingView.actionView.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleView.setTextColor(styleState.globalTextColor)
                bindingView.titleView.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleView.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleView.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.iconView.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.actionView.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.titleTextSize
                )
                bindingView.titleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.subtitleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.lastDateTextSize
                )
                bindingView.setViewModel(model)
            }
        } else if (model is GoodJudgementReferenceViewModel) {
            // Good judgement reference row: timeText is the large top line at title size, followed
            // by title and subtitle at content and lastDate sizes.
            if (bindingView is FeedItemBinding) {
                bindingView.root.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.timeText.setTextColor(styleState.globalTextColor)
                bindingView.timeText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.iconView.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.timeText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.titleTextSize
                )
                bindingView.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.subtitleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.lastDateTextSize
                )
                bindingView.setViewModel(model)
            }
        } else if (model is LegalForumReferenceViewModel) {
            // Legal forum reference row: title and subtitle in the main text colour, date in the
            // secondary colour, with the same three sizes as the interpretation row.
            if (bindingView is ReplyItemBindingBase) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.dateText.setTextColor(styleState.globalSecondTextColor)
                bindingView.dateText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.iconView.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.titleTextSize
                )
                bindingView.subtitleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.dateText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.lastDateTextSize
                )
                bindingView.setViewModel(model)
            }
        } else if (model is ARReferenceViewModel) {
            // Administrative rule reference row: title, subtitle and detail text at title, content
            // and lastDate sizes, with a tinted icon.
            if (bindingView is ArReferenceItemBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.detailText.setTextColor(styleState.globalSecondTextColor)
                bindingView.detailText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.iconView.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.titleTextSize
                )
                bindingView.subtitleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.detailText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.lastDateTextSize
                )
                bindingView.setViewModel(model)
            }
        } else if (model is ReferenceTitleViewModel) {
            // Reference detail header: titles and five icons are recoloured. No text size is set
            // here, so these texts keep the sizes from the layout and do not follow the style's
            // size settings.
            if (bindingView is ReferenceDetailBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.secondIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.secondIcon,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.fourthIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.fourthIcon,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.firstIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.firstIcon,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.thirdIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.thirdIcon,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.fifthIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.fifthIcon,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.setViewModel(model)
            }
        } else if (model is ReferenceContentViewModel) {
            // Reference body row. secondText gets the same layered, outlined box as the section
            // header, and firstText holds the body text at content size.
            if (bindingView is SimpleItemBinding) {
                bindingView.layout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.secondText.setTextColor(styleState.globalTextColor)
                val outlineBackground: Drawable? = bindingView.secondText.background
                if (outlineBackground is LayerDrawable) {
                    var back: Drawable?
                    back = outlineBackground.findDrawableByLayerId(R.id.item_style)
                    var border: Drawable?
                    border = back
                    if (border is GradientDrawable) {
                        val br: GradientDrawable = border
                        br.setColor(styleState.globalBackgroundColor)
                        br.setStroke(3, styleState.globalTextColor)
                    }
                }
                bindingView.firstText.setTextColor(styleState.globalTextColor)
                bindingView.firstText.setBackgroundColor(styleState.globalBackgroundColor)
                // firstText gets a new HighlightActionCallbackAlt for its selection action mode
                // rather than the callback used by the article body. It gets no movement method
                // here.
                bindingView.firstText?.run {
                    customSelectionActionModeCallback = HighlightActionCallbackAlt()
                }
                bindingView.firstText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.setViewModel(model)
            }
        } else if (model is ReferenceAttachmentViewModel) {
            // Reference attachment row: a single title at content size and an image tinted with
            // the tint colour.
            if (bindingView is AbstractItemBinding) {
                bindingView.layout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleView.setTextColor(styleState.globalTextColor)
                bindingView.titleView.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.imageView.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.imageView, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.setItem(model)
            }
        } else if (model is ArticleMarkViewModel) {
            // Bookmarked article row: leftIcon takes the tint colour, while iconView and rightIcon
            // take the main text colour. rightIcon gets no background colour, so its background
            // stays as the layout set it.
            if (bindingView is MarkDetailBinding2) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.valueText.setTextColor(styleState.globalSecondTextColor)
                bindingView.valueText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.leftIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.leftIcon, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.iconView.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView, ColorStateList.valueOf(styleState.globalTextColor))
                ImageViewCompat.setImageTintList(bindingView.rightIcon, ColorStateList.valueOf(styleState.globalTextColor))
                bindingView.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.valueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.lastDateTextSize)
                bindingView.setViewModel(model)
            }
        } else if (model is VocMarkViewModel) {
            // Bookmarked vocabulary header: the title uses the header size, matching the
            // unbookmarked vocabulary header. leftIcon is tinted with the tint colour and the
            // other two icons with the text colour.
            if (bindingView is MarkItemBaseBinding) {
                bindingView.containerLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleView.setTextColor(styleState.globalTextColor)
                bindingView.titleView.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.leftIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.leftIcon, ColorStateList.valueOf(styleState.globalTintColor))
                ImageViewCompat.setImageTintList(bindingView.rightIcon, ColorStateList.valueOf(styleState.globalTextColor))
                ImageViewCompat.setImageTintList(bindingView.iconView, ColorStateList.valueOf(styleState.globalTextColor))
                bindingView.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.headerTextSize)
                bindingView.setViewModel(model)
            }
        } else if (model is VocItemMarkViewModel) {
            // Bookmarked vocabulary entry: the same label-plus-title scheme as the vocabulary
            // entry row, applied to MarkItemBinding2.
            if (bindingView is MarkItemBinding2) {
                bindingView.root.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.labelTextColor)
                val outlineBackground: Drawable? = bindingView.subtitleText.background
                if (outlineBackground is GradientDrawable) {
                    outlineBackground.setColor(styleState.labelBackgroundColor)
                }
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.setViewModel(model)
            }
        } else if (model is InterpretationMarkViewModel) {
            // Bookmarked interpretation row: three texts at title, content and lastDate sizes.
            // rightIcon takes the tint colour, while leftIcon and moreIcon take the text colour.
            // This model is passed as markViewModel.
            if (bindingView is MarkBinding3) {
                bindingView.container.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.detailView.setTextColor(styleState.globalTextColor)
                bindingView.detailView.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleView.setTextColor(styleState.globalTextColor)
                bindingView.titleView.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleView.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleView.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.rightIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.rightIcon, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.leftIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.leftIcon, ColorStateList.valueOf(styleState.globalTextColor))
                ImageViewCompat.setImageTintList(bindingView.moreIcon, ColorStateList.valueOf(styleState.globalTextColor))
                bindingView.detailView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.lastDateTextSize)
                bindingView.setMarkViewModel(model)
            }
        } else if (model is CourtMarkViewModel) {
            // Bookmarked court row: countText2 at title size and titleText2 in the secondary
            // colour at the lastDate size. secondIcon takes the tint colour, while firstIcon and
            // thirdIcon take the text colour.
            if (bindingView is MarkBinding) {
                bindingView.headerLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.separator.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.countText2.setTextColor(styleState.globalTextColor)
                bindingView.countText2.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText2.setTextColor(styleState.globalSecondTextColor)
                bindingView.titleText2.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.secondIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.secondIcon, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.firstIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.firstIcon, ColorStateList.valueOf(styleState.globalTextColor))
                ImageViewCompat.setImageTintList(bindingView.thirdIcon, ColorStateList.valueOf(styleState.globalTextColor))
                bindingView.countText2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.titleText2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.lastDateTextSize)
                bindingView.setViewModel(model)
            }
        } else if (model is PrecMarkViewModel) {
            // Bookmarked precedent row: the middle icon takes the tint colour, the left and right
            // icons the text colour, and the texts use title, content and lastDate sizes.
            if (bindingView is ReplyHeaderItemBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.separatorView.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.countText.setTextColor(styleState.globalTextColor)
                bindingView.countText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.middleIconView.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.middleIconView, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.leftIconView.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.leftIconView, ColorStateList.valueOf(styleState.globalTextColor))
                ImageViewCompat.setImageTintList(bindingView.rightIconView, ColorStateList.valueOf(styleState.globalTextColor))
                bindingView.countText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.lastDateTextSize)
                bindingView.setViewModel(model)
            }
        } else if (model is ResoMarkViewModel) {
            // Bookmarked resolution row: trailingIcon takes the tint colour, while leadingIcon and
            // actionIcon take the text colour. The three texts follow the usual large, medium and
            // small sizes.
            if (bindingView is MarkDetailBinding3) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.separatorView.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.labelView.setTextColor(styleState.globalTextColor)
                bindingView.labelView.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleView.setTextColor(styleState.globalTextColor)
                bindingView.titleView.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleView.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleView.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.trailingIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.trailingIcon, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.leadingIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.leadingIcon, ColorStateList.valueOf(styleState.globalTextColor))
                ImageViewCompat.setImageTintList(bindingView.actionIcon, ColorStateList.valueOf(styleState.globalTextColor))
                bindingView.labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.lastDateTextSize)
                bindingView.setViewModel(model)
            }
        } else if (model is OtherLawMarkViewModel) {
            // Bookmarked row for OtherLawMarkViewModel. It follows the same colour and size
            // pattern as the other bookmark rows, and the model is passed as mark.
            if (bindingView is MarkItemBinding3) {
                bindingView.container.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.countText.setTextColor(styleState.globalTextColor)
                bindingView.countText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.rightIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.rightIcon, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.leftIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.leftIcon, ColorStateList.valueOf(styleState.globalTextColor))
                ImageViewCompat.setImageTintList(bindingView.actionIcon, ColorStateList.valueOf(styleState.globalTextColor))
                bindingView.countText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.lastDateTextSize)
                bindingView.setMark(model)
            }
        } else if (model is LegalMarkViewModel) {
            // Bookmarked row for LegalMarkViewModel on MarkItemBinding5. secondIcon takes the tint
            // colour, while firstIcon and thirdIcon take the text colour, and the model is passed
            // as mark.
            if (bindingView is MarkItemBinding5) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.countText.setTextColor(styleState.globalTextColor)
                bindingView.countText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.secondIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.secondIcon,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.firstIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.firstIcon, ColorStateList.valueOf(styleState.globalTextColor))
                ImageViewCompat.setImageTintList(bindingView.thirdIcon, ColorStateList.valueOf(styleState.globalTextColor))
                bindingView.countText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.lastDateTextSize)
                bindingView.setMark(model)
            }
        } else if (model is LawMarkViewModel) {
            // Bookmarked row for LawMarkViewModel: checkIcon takes the tint colour, while
            // iconImage and deleteIcon take the text colour, and the three texts use the usual
            // sizes.
            if (bindingView is MarkListItemBinding) {
                bindingView.itemLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.countText.setTextColor(styleState.globalTextColor)
                bindingView.countText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.checkIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.checkIcon, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.iconImage.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconImage, ColorStateList.valueOf(styleState.globalTextColor))
                ImageViewCompat.setImageTintList(bindingView.deleteIcon, ColorStateList.valueOf(styleState.globalTextColor))
                bindingView.countText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.lastDateTextSize)
                bindingView.setViewModel(model)
            }
        } else if (model is NoDataViewModel) {
            // Empty-list placeholder: only the icon tint and message colour change. No background
            // is set, so it shows whatever lies behind it, and no text size is applied.
            if (bindingView is ImageItemBaseBinding) {
                ImageViewCompat.setImageTintList(bindingView.iconView, ColorStateList.valueOf(styleState.globalTextColor))
                bindingView.messageText.setTextColor(styleState.globalTextColor)
                bindingView.setViewModel(model)
            }
        } else if (model is FavFolderItemViewModel) {
            // Favourite folder row: the icon is tinted with the text colour and the label uses the
            // content size over a separator-coloured divider.
            if (bindingView is MarkItemBinding4) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView,
                    ColorStateList.valueOf(styleState.globalTextColor))
                bindingView.labelText.setTextColor(styleState.globalTextColor)
                bindingView.labelText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.setItem(model)
            }
        } else if (model is BookMarkAddFolderViewModel) {
            // Add-folder row: the background goes through ButtonStyler instead of
            // setBackgroundColor, and only the icon tint is set besides it.
            if (bindingView is MarkItemBinding7) {
                ButtonStyler.applyShadowColors(bindingView.itemLayout, styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.setViewModel(model)
            }
        } else if (model is FolderMarkViewModel) {
            // Editable folder row: the container background goes through ButtonStyler, and the
            // edit field's GradientDrawable fill reflects whether the model is selected.
            if (bindingView is MarkEditBinding) {
                ButtonStyler.applyShadowColors(bindingView.container, styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.backIcon,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.editText.setTextColor(styleState.globalTextColor)
                val outlineBackground: Drawable? = bindingView.editText.background
                if (outlineBackground is GradientDrawable) {
                    // Only an exact true from the model's selected value gives
                    // the separator-coloured fill. Any other result, including null when the value
                    // is nullable, falls to the background fill. The check runs on every bind, so
                    // the fill follows the model as it changes.
                    if (model.selected.value == true) {
                        outlineBackground.setColor(styleState.globalSeparatorColor)
                    } else {
                        outlineBackground.setColor(styleState.globalBackgroundColor)
                    }
                }
                bindingView.clearIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.clearIcon,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.saveIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.saveIcon,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.setViewModel(model)
            }
        } else if (model is TitleViewModel) {
            // Folder section title: the title's GradientDrawable takes the page background colour,
            // the leading icon takes the tint colour, and the arrow takes the text colour.
            if (bindingView is MarkItemBinding6) {
                bindingView.contentLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.iconImage.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconImage,
                    ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                val outlineBackground: Drawable? = bindingView.titleText.background
                if (outlineBackground is GradientDrawable) {
                    outlineBackground.setColor(styleState.globalBackgroundColor)
                }
                bindingView.arrowIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.arrowIcon,
                    ColorStateList.valueOf(styleState.globalTextColor))
                bindingView.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.setMarkItem(model)
            }
        } else if (model is NoteArticleViewModel) {
            // Note-on-article row: the count and title use the text colour, while content, author,
            // time and icon use the tint colour. Only count and title get explicit sizes, at title
            // and content size.
            if (bindingView is NoteItemBinding) {
                bindingView.container.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.countText.setTextColor(styleState.globalTextColor)
                bindingView.countText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                // Lets clickable spans in the note's title respond to taps.
                bindingView.titleText.movementMethod = LinkMovementMethod.getInstance()
                bindingView.contentText.setTextColor(styleState.globalTintColor)
                bindingView.authorText.setTextColor(styleState.globalTintColor)
                bindingView.timeText.setTextColor(styleState.globalTintColor)
                bindingView.iconImage.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconImage, ColorStateList.valueOf(
                    styleState.globalTintColor
                ))
                bindingView.countText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.setNote(model)
            }
        } else if (model is NoteToolViewModel) {
            // Note editing tool row: only the container background and the separator are styled.
            if (bindingView is NoteEditBinding) {
                bindingView.contentLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.separator.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.setViewModel(model)
            }
        } else if (model is NoteTopicViewModel) {
            // Note topic row. timeText carries the note text: links are detected in it and routed
            // to onLinkClick, and it is sized with noteItemTextSize. Icons and the remaining texts
            // use the secondary text colour.
            if (bindingView is NoteDetailBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.timeText.setTextColor(styleState.globalTextColor)
                bindingView.timeText.setBackgroundColor(styleState.globalBackgroundColor)
                // Linkify scans the text timeText holds at the moment of this call and adds URL
                // spans for every pattern class that Linkify.ALL covers.
                Linkify.addLinks(bindingView.timeText, Linkify.ALL)
                bindingView.timeText.run {
                    // The movement method is built with a callback that receives the tapped text
                    // view and link string and forwards them to onLinkClick, whose Boolean result
                    // is handed back to the callback.
                    movementMethod = BetterLinkMovementMethod.newInstance().setOnLinkClickListener { textView, url -> onLinkClick(textView, url) }
                }
                bindingView.countText.setTextColor(styleState.globalSecondTextColor)
                bindingView.contentText.setTextColor(styleState.globalTintColor)
                ImageViewCompat.setImageTintList(bindingView.leftIcon,
                    ColorStateList.valueOf(styleState.globalSecondTextColor))
                ImageViewCompat.setImageTintList(bindingView.starIcon,
                    ColorStateList.valueOf(styleState.globalSecondTextColor))
                ImageViewCompat.setImageTintList(bindingView.menuIcon,
                    ColorStateList.valueOf(styleState.globalSecondTextColor))
                bindingView.titleText.setTextColor(styleState.globalSecondTextColor)
                ImageViewCompat.setImageTintList(bindingView.moreIcon,
                    ColorStateList.valueOf(styleState.globalSecondTextColor))
                bindingView.separator.setBackgroundColor(styleState.globalSeparatorColor)
                // The right icon depends on the user type read at bind time. Guest, free and trial
                // users get the rtf icon, while the four subscriber types get the text icon. Any
                // other type leaves the icon the view already shows.
                when (UserTypeUtil.getUserType()) {
                    UserTypeUtil.UserTypeEnum.Guest, UserTypeUtil.UserTypeEnum.FreeMember, UserTypeUtil.UserTypeEnum.TrialMember -> {
                        bindingView.rightIcon.setImageResource(R.drawable.ic_note_rtf_icon)
                    }
                    UserTypeUtil.UserTypeEnum.ProSubscriber, UserTypeUtil.UserTypeEnum.VipSubscriber, UserTypeUtil.UserTypeEnum.LearningSubscriber, UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                        bindingView.rightIcon.setImageResource(R.drawable.ic_note_text_icon)

                    }
                    else -> {}
                }
                // The note body size comes from noteItemTextSize, a size role separate from the
                // title and content sizes used elsewhere.
                bindingView.timeText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.noteItemTextSize
                )
                bindingView.setViewModel(model)
            }
        } else if (model is DeletedContentViewModel) {
            // Deleted note row: the title uses the tint colour, with no text size set.
            if (bindingView is NoteItemBinding2) {
                bindingView.layout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTintColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.setNote(model)
            }
        } else if (model is ReasonItem) {
            // Legislative reason row, painted on the alert background. The date uses the contrast
            // tint colour and the content size, the same size as the title, while the subtitle is
            // smaller at the lastDate size.
            if (bindingView is ListItemBinding2) {
                bindingView.container.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.dateText.setTextColor(styleState.globalContrastTintColor)
                bindingView.dateText.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.subtitleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.lastDateTextSize
                )
                bindingView.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.dateText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    styleState.contentTextSize
                )
                bindingView.setItem(model)
            }
        } else if (model is ArticleSectionViewModel) {
            // Catalog section header on the alert background: firstText uses the contrast tint
            // colour, while the other two texts use the tint colour. No sizes are set.
            if (bindingView is PostItemBaseBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.firstText.setTextColor(styleState.globalContrastTintColor)
                bindingView.firstText.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.thirdText.setTextColor(styleState.globalTintColor)
                bindingView.thirdText.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.secondText.setTextColor(styleState.globalTintColor)
                bindingView.secondText.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.setViewModel(model)
            }
        } else if (model is CatalogItemViewModel) {
            // Catalog entry on the alert background: the title uses the contrast tint colour, the
            // count and content use the tint colour, and a separator-coloured line sits between
            // entries.
            if (bindingView is ReplyItemBinding2) {
                bindingView.replyLayout.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.titleView.setTextColor(styleState.globalContrastTintColor)
                bindingView.titleView.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.countView.setTextColor(styleState.globalTintColor)
                bindingView.countView.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.contentView.setTextColor(styleState.globalTintColor)
                bindingView.contentView.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.separatorView.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.setViewModel(model)
            }
        } else if (model is CatalogArticleViewModel) {
            // Catalog article row on the alert background. The footer is at title size and the
            // title at content size, with LinkMovementMethod on the title. The four small meta
            // texts use the tint colour and keep their layout sizes.
            if (bindingView is ItemBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.separatorView.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.footerText.setTextColor(styleState.globalTextColor)
                bindingView.footerText.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.titleText.movementMethod = LinkMovementMethod.getInstance()
                bindingView.subtitleText.setTextColor(styleState.globalTintColor)
                bindingView.valueText.setTextColor(styleState.globalTintColor)
                bindingView.labelText.setTextColor(styleState.globalTintColor)
                bindingView.infoText.setTextColor(styleState.globalTintColor)
                bindingView.iconView.setBackgroundColor(styleState.globalAlertBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView, ColorStateList.valueOf(
                    styleState.globalTintColor))
                bindingView.footerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.setItem(model)
            }
        } else if (model is ReferenceArticleItem) {
            // Related article row: the same scheme as the article row, with title at title size,
            // body at content size and linkable body text. It installs no selection callback.
            if (bindingView is CardItemBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.contentText.setTextColor(styleState.globalTextColor)
                bindingView.contentText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.contentText.movementMethod = LinkMovementMethod.getInstance()
                bindingView.firstText.setTextColor(styleState.globalTintColor)
                bindingView.thirdText.setTextColor(styleState.globalTintColor)
                bindingView.secondText.setTextColor(styleState.globalTintColor)
                bindingView.fourthText.setTextColor(styleState.globalTintColor)
                bindingView.iconView.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.setItem(model)
            }
        } else if (model is ArRelateArticleViewModel) {
            // Related article row for administrative rules: identical styling to the related
            // article row, applied to ItemDetailBinding.
            if (bindingView is ItemDetailBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.contentText.setTextColor(styleState.globalTextColor)
                bindingView.contentText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.contentText.movementMethod = LinkMovementMethod.getInstance()
                bindingView.firstText.setTextColor(styleState.globalTintColor)
                bindingView.thirdText.setTextColor(styleState.globalTintColor)
                bindingView.secondText.setTextColor(styleState.globalTintColor)
                bindingView.fourthText.setTextColor(styleState.globalTintColor)
                bindingView.iconView.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.setViewModel(model)
            }
        } else if (model is PendingQuery) {
            // Default search word row: one word text at content size over the page background.
            if (bindingView is ArticleItemBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.wordText.setTextColor(styleState.globalTextColor)
                bindingView.wordText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.wordText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.setViewModel(model)
            }
        } else if (model is PagingArticleViewModel) {
            // Search result row for acts: one content text at content size.
            if (bindingView is ReasonDetailBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.contentText.setTextColor(styleState.globalTextColor)
                bindingView.contentText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.setViewModel(model)
            }
        } else if (model is PagingArticleNoteViewModel) {
            // Search result row for articles: title at title size and content at content size.
            if (bindingView is ListItemBinding3) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.contentText.setTextColor(styleState.globalTextColor)
                bindingView.contentText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.setItem(model)
            }
        } else if (model is NoteItemViewModel) {
            // User note row. The icon choice differs from the note topic row in one case: trial
            // members get the text icon here but the rtf icon there. The star icon uses
            // globalSecondTextColor, a colour used only in this branch.
            if (bindingView is PostListItemBinding) {
                when (UserTypeUtil.getUserType()) {
                    UserTypeUtil.UserTypeEnum.Guest, UserTypeUtil.UserTypeEnum.FreeMember -> {
                        bindingView.typeIcon.setImageResource(R.drawable.ic_note_rtf_icon)
                    }
                    UserTypeUtil.UserTypeEnum.TrialMember, UserTypeUtil.UserTypeEnum.ProSubscriber, UserTypeUtil.UserTypeEnum.VipSubscriber, UserTypeUtil.UserTypeEnum.LearningSubscriber, UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                        bindingView.typeIcon.setImageResource(R.drawable.ic_note_text_icon)
                    }
                    else -> {}
                }
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.noteText.setTextColor(styleState.globalTextColor)
                bindingView.noteText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.countText.setTextColor(styleState.globalSecondTextColor)
                bindingView.contentText.setTextColor(styleState.globalTintColor)
                ImageViewCompat.setImageTintList(bindingView.leftIcon, ColorStateList.valueOf(styleState.globalSecondTextColor))
                ImageViewCompat.setImageTintList(bindingView.starIcon, ColorStateList.valueOf(styleState.globalSecondTextColor))
                bindingView.titleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.separator.setBackgroundColor(styleState.globalSeparatorColor)
                // The note text uses noteItemTextSize, like the note topic row.
                bindingView.noteText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.noteItemTextSize)
                bindingView.setViewModel(model)
            }
        } else if (model is ActionViewModel) {
            // Tool shortcut row: uses the text-view background colour rather than the page background,
            // with title and icon in the secondary text colour.
            if (bindingView is ImageTextItemBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalTextViewBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalTextViewBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.imageView, ColorStateList.valueOf(styleState.globalSecondTextColor))
                bindingView.imageView.setBackgroundColor(styleState.globalTextViewBackgroundColor)
                bindingView.setItem(model)
            }
        } else if (model is WebLinkViewModel) {
            // Web link shortcut row: the same item-background scheme as the tool shortcut row.
            if (bindingView is TagItemBinding2) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalTextViewBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalTextViewBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView, ColorStateList.valueOf(styleState.globalSecondTextColor))
                bindingView.iconView.setBackgroundColor(styleState.globalTextViewBackgroundColor)
                bindingView.setItem(model)
            }
        } else if (model is CountableFeeViewModel) {
            // Countable fee row: the fee uses the contrast tint colour at content size, the unit
            // uses the tint colour, and the title is at title size.
            if (bindingView is ListItemTwoBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.feeText.setTextColor(styleState.globalContrastTintColor)
                bindingView.feeText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.unitText.setTextColor(styleState.globalTintColor)
                bindingView.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.feeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.setItem(model)
            }
        } else if (model is FixedFeeViewModel) {
            // Fixed fee row: identical styling to the countable fee row on PostItemBinding2.
            if (bindingView is PostItemBinding2) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.feeText.setTextColor(styleState.globalContrastTintColor)
                bindingView.feeText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.unitText.setTextColor(styleState.globalTintColor)
                bindingView.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.titleTextSize)
                bindingView.feeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, styleState.contentTextSize)
                bindingView.setViewModel(model)
            }
        } else if (model is NoticeItemViewModel) {
            // Latest announcement row on the alert background: title and date in the text colour,
            // with no sizes set.
            if (bindingView is ItemCardBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.dateText.setTextColor(styleState.globalTextColor)
                bindingView.dateText.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.setViewModel(model)
            }
        } else if (model is RevisionArticleViewModelOld) {
            (bindingView as SearchResultItemBinding).setItem(model)
        } else if (model is LawLinkItemViewModel) {
            (bindingView as LawLinkItemBinding).setViewModel(model)
        } else if (model is SyncDBCheckItem) {
            // Database sync check row on the alert background: only the root and title are styled.
            if (bindingView is ListItemBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalAlertBackgroundColor)
                bindingView.setViewModel(model)
            }
        } else if (model is InboxItemViewModel) {
            // Inbox row: all three texts use the text colour without their own background colour.
            // The icon is tinted with the tint colour over the page background.
            if (bindingView is ListItemBinding4) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.iconView.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.contentText.setTextColor(styleState.globalTextColor)
                bindingView.dateText.setTextColor(styleState.globalTextColor)
                bindingView.setItem(model)
            }
        } else if (model is BoardInfoViewModel) {
            // Board row: title in the text colour and subtitle in the secondary colour, with no
            // sizes set.
            if (bindingView is PostItemBindingBase) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.setViewModel(model)
            }
        } else if (model is PostItemViewModel) {
            // Board post detail row: header icon in the secondary colour, the three action icons
            // in the tint colour, and their labels in the text colour. A boxed quote area below
            // gets its own recoloured outline.
            if (bindingView is BoardItemBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.headerIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.headerIcon, ColorStateList.valueOf(styleState.globalSecondTextColor))
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.contentText.setTextColor(styleState.globalTextColor)
                bindingView.contentText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.tagText.setTextColor(styleState.globalTextColor)
                bindingView.divider.setBackgroundColor(styleState.globalSeparatorColor)
                bindingView.firstActionIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.firstActionIcon, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.firstActionText.setTextColor(styleState.globalTextColor)
                bindingView.firstActionText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.secondActionIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.secondActionIcon, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.secondActionText.setTextColor(styleState.globalTextColor)
                bindingView.secondActionText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.thirdActionIcon.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.thirdActionIcon, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.thirdActionText.setTextColor(styleState.globalTextColor)
                bindingView.thirdActionText.setBackgroundColor(styleState.globalBackgroundColor)
                // The box outline is recoloured only when the background is a GradientDrawable:
                // the fill takes the page background and a 3-pixel stroke takes the separator
                // colour.
                val outlineBackground: Drawable? = bindingView.boxLayout.background
                if (outlineBackground is GradientDrawable) {
                    outlineBackground.setColor(styleState.globalBackgroundColor)
                    outlineBackground.setStroke(3, styleState.globalSeparatorColor)
                }
                bindingView.boxTitleText.setTextColor(styleState.globalTextColor)
                bindingView.boxTitleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.boxContentText.setTextColor(styleState.globalTextColor)
                bindingView.boxContentText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.setBoardItem(model)
            }
        } else if (model is BoardPostTagViewModel) {
            // Tag row in post creation: uses the text-view background colour for the root and both
            // texts.
            if (bindingView is PostBoardItemBinding) {
                bindingView.rootLayout.setBackgroundColor(styleState.globalTextViewBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalTextViewBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalTextViewBackgroundColor)
                bindingView.setPost(model)
            }
        } else if (model is PostTagItem) {
            // Tag row in tag search: title and subtitle in the text and secondary colours, with
            // the icon tinted with the tint colour. The icon gets no background colour.
            if (bindingView is ReferenceItemBinding2) {
                bindingView.itemLayout.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.titleText.setTextColor(styleState.globalTextColor)
                bindingView.titleText.setBackgroundColor(styleState.globalBackgroundColor)
                bindingView.subtitleText.setTextColor(styleState.globalSecondTextColor)
                bindingView.subtitleText.setBackgroundColor(styleState.globalBackgroundColor)
                ImageViewCompat.setImageTintList(bindingView.iconView, ColorStateList.valueOf(styleState.globalTintColor))
                bindingView.setViewModel(model)
            }
        } else if (model is ProFeatureViewModel) {
            // Pro feature rows get no theme styling; only the model is passed, as feature.
            if (bindingView is FeatureItemBinding2) {
                bindingView.setFeature(model)
            }
        } else if (model is FeatureInfoViewModel) {
            // Feature info rows likewise only receive the model.
            if (bindingView is FeatureItemBinding) {
                bindingView.setViewModel(model)
            }
        }
    }

    /**
     * Highlights word in the text views of one row, picked by the model type. The row must already
     * show its text, because highlightText reads the views' current contents. Each branch looks up
     * its views by id under the row's root, so the inflated layout must contain those ids.
     * findViewById returns null for a missing id, and storing that in a non-null TextView throws.
     * Model types without a branch, such as the bookmark rows, are logged and left untouched.
     */
    fun highlightSearchWord(
        viewHolder: SectionIndexAdapter.BindingViewHolder,
        item: ViewModel,
        searchMode: ReferenceFactory.SearchPrecision,
        word: String,
        highlightColor: Int
    ) {
        // Act info rows highlight only the content line, not the title.
        if (item is ActInfoViewModel) {
            // The lookup walks the row's view tree on every call rather than reading the binding's
            // typed fields, which lets one method serve layouts of many binding types.
            val subtitle: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.act_content);
            highlightText(subtitle, searchMode, word, highlightColor);
        } else if (item is ActItemViewModel) {
            // Index rows highlight only their content line.
            val subtitle: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.index_content);
            highlightText(subtitle, searchMode, word, highlightColor);
        } else if (item is CommentViewModel) {
            // Comment rows highlight the revision content text.
            val subtitle: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.act_revise_content);
            highlightText(subtitle, searchMode, word, highlightColor)
        } else if (item is LawLinkItemViewModel) {
            // Home link rows highlight their title.
            val title: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.home_link_title);
            highlightText(title, searchMode, word, highlightColor)
        } else if (item is ArticleItemViewModel) {
            // Article rows highlight both title and body. Each gets its own highlightText call, so
            // each view's old highlight is cleared independently.
            val title: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.article_title);
            val subtitle: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.article_content);
            highlightText(title, searchMode, word, highlightColor)
            highlightText(subtitle, searchMode, word, highlightColor)
        } else if (item is VocReferenceViewModel) {
            // Vocabulary header rows highlight the header text.
            val title: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.voc_header);
            highlightText(title, searchMode, word, highlightColor)
        } else if (item is ContentViewModel) {
            // Vocabulary entry rows highlight both the type label and the content.
            val title: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.voc_type);
            val subtitle: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.voc_content);
            highlightText(title, searchMode, word, highlightColor)
            highlightText(subtitle, searchMode, word, highlightColor)
        } else if (item is JyiReferenceViewModel) {
            // Interpretation reference rows highlight title and content but not the date.
            val title: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.jyi_title);
            val subtitle: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.jyi_content);
            highlightText(title, searchMode, word, highlightColor)
            highlightText(subtitle, searchMode, word, highlightColor)
        } else if (item is CourtReferenceViewModel) {
            // Court reference rows highlight only the title view.
            val title: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.court_title);
            highlightText(title, searchMode, word, highlightColor)
        } else if (item is PrecedentReferenceViewModel) {
            // Precedent reference rows highlight title and content.
            val title: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.precedent_title);
            val subtitle: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.precedent_content);
            highlightText(title, searchMode, word, highlightColor)
            highlightText(subtitle, searchMode, word, highlightColor)
        } else if (item is ResoReferenceViewModel) {
            // Resolution reference rows highlight title and content.
            val title: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.resolution_title);
            val subtitle: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.resolution_content);
            highlightText(title, searchMode, word, highlightColor)
            highlightText(subtitle, searchMode, word, highlightColor)
        } else if (item is GoodJudgementReferenceViewModel) {
            // Good judgement reference rows highlight title and content.
            val title: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.goodJudgement_title);
            val subtitle: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.goodJudgement_content);
            highlightText(title, searchMode, word, highlightColor)
            highlightText(subtitle, searchMode, word, highlightColor)
        } else if (item is LegalForumReferenceViewModel) {
            // Legal forum reference rows highlight title and content.
            val title: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.legalForum_title);
            val subtitle: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.legalForum_content);
            highlightText(title, searchMode, word, highlightColor)
            highlightText(subtitle, searchMode, word, highlightColor)
        } else if (item is ARReferenceViewModel) {
            // Administrative rule reference rows highlight title and content.
            val title: TextView =
                viewHolder.binding.root.findViewById<TextView>(R.id.administrativeRule_title);
            val subtitle: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.administrativeRule_content);
            highlightText(title, searchMode, word, highlightColor)
            highlightText(subtitle, searchMode, word, highlightColor)
        } else if (item is ReferenceTitleViewModel) {
            // Reference detail headers highlight the header text.
            val title: TextView =
                viewHolder.binding.root.findViewById<TextView>(R.id.reference_detail_header);
            highlightText(title, searchMode, word, highlightColor)
        } else if (item is ReferenceContentViewModel) {
            // Reference body rows highlight the body text, which is also the text that carries
            // HighlightActionCallbackAlt.
            val title: TextView =
                viewHolder.binding.root.findViewById<TextView>(R.id.reference_detail_content);
            highlightText(title, searchMode, word, highlightColor)
        } else if (item is CountableFeeViewModel) {
            // Countable fee rows highlight their title, so a fee search marks the fee name.
            val title: TextView =
                viewHolder.binding.root.findViewById<TextView>(R.id.countableFee_title);
            highlightText(title, searchMode, word, highlightColor)
        } else if (item is FixedFeeViewModel) {
            // Fixed fee rows highlight their title.
            val title: TextView = viewHolder.binding.root.findViewById<TextView>(R.id.fixedFee_title);
            highlightText(title, searchMode, word, highlightColor)
        } else if (item is PagingArticleNoteViewModel) {
            // Article search results highlight both title and content.
            val title: TextView =
                viewHolder.binding.root.findViewById<TextView>(R.id.search_article_title);
            val subtitle: TextView =
                viewHolder.binding.root.findViewById<TextView>(R.id.search_article_content);
            highlightText(title, searchMode, word, highlightColor)
            highlightText(subtitle, searchMode, word, highlightColor)
        } else if (item is PagingArticleViewModel) {
            // Act search results highlight their single content text.
            val subtitle: TextView =
                viewHolder.binding.root.findViewById<TextView>(R.id.search_act_content);
            highlightText(subtitle, searchMode, word, highlightColor)
        } else if (item is BoardPostTagViewModel) {
            // Post-creation tag rows highlight the tag title.
            val title: TextView =
                viewHolder.binding.root.findViewById<TextView>(R.id.post_tag_title);
            highlightText(title, searchMode, word, highlightColor)

        } else if (item is PostItemViewModel) {
            // Board post detail rows highlight the post title and body, but not the boxed quote.
            val title: TextView =
                viewHolder.binding.root.findViewById<TextView>(R.id.board_post_detail_title);
            val subtitle: TextView =
                viewHolder.binding.root.findViewById<TextView>(R.id.board_post_detail_content);
            highlightText(title, searchMode, word, highlightColor)
            highlightText(subtitle, searchMode, word, highlightColor)
        } else if (item is PostTagItem) {
            // Tag search rows highlight the tag title.
            val title: TextView =
                viewHolder.binding.root.findViewById<TextView>(R.id.search_post_tag_title);
            highlightText(title, searchMode, word, highlightColor);
        } else {
            // Unhandled model types only produce a warning under the ViewProvider tag; nothing is
            // thrown and no view changes.
            Log.w("ViewProvider", "no need highlight text on View!")
        }
    }

    /**
     * Chooses the row layout resource for a model by its runtime type; the binding inflated from
     * it is what bindStyle later expects for that model. The chain is checked top to bottom and
     * the first matching type decides. When no type matches, a warning is logged and 0 is
     * returned. No generated layout resource id equals 0, so callers can recognise the miss before
     * inflating.
     */
    fun getLayoutId(model: ViewModel): Int {
        val layoutRes: Int
        if (model is RevisionArticleViewModel) {
            // The revision layout's binding is the ThreeTextItemBinding that bindStyle styles for
            // this model.
            layoutRes = R.layout.revision_detail_item
        } else if (model is RevisionArticleViewModelOld) {
            // The older revision layout has no theme styling in bindStyle; it only receives the
            // model.
            layoutRes = R.layout.revision_detail_old_item
        } else if (model is CatalogNameViewModel) {
            // Section headers use the layout whose title sits in the outlined item_style box.
            layoutRes = R.layout.header_item
        } else if (model is ArticleItemViewModel) {
            // Article rows use the layout that carries the act title and content ids looked up for
            // highlighting.
            layoutRes = R.layout.article_item
        } else if (model is ActInfoViewModel) {
            layoutRes = R.layout.act_item
        } else if (model is ActItemViewModel) {
            layoutRes = R.layout.index_item
        } else if (model is CommentViewModel) {
            layoutRes = R.layout.revision_item
        } else if (model is LawLinkItemViewModel) {
            // The home link layout provides the home_link_title id used by highlightSearchWord.
            layoutRes = R.layout.home_link_item
        } else if (model is ContentViewModel) {
            // Vocabulary entries and headers share a prefix but use separate layouts: the entry
            // layout holds the type label and the content.
            layoutRes = R.layout.vocabulary_item
        } else if (model is VocReferenceViewModel) {
            layoutRes = R.layout.vocabulary_header_item
        } else if (model is JyiReferenceViewModel) {
            layoutRes = R.layout.jyi_item
        } else if (model is CourtReferenceViewModel) {
            layoutRes = R.layout.court_item
        } else if (model is PrecedentReferenceViewModel) {
            layoutRes = R.layout.precedent_item
        } else if (model is ResoReferenceViewModel) {
            layoutRes = R.layout.resolution_item
        } else if (model is GoodJudgementReferenceViewModel) {
            layoutRes = R.layout.good_judgement_item
        } else if (model is LegalForumReferenceViewModel) {
            layoutRes = R.layout.legal_forum_item
        } else if (model is ARReferenceViewModel) {
            layoutRes = R.layout.administrative_rule_item
        } else if (model is ArticleMarkViewModel) {
            // Bookmark models map to their own fav_ layouts, separate from the reference layouts
            // used for the same kinds of content in search and reference lists.
            layoutRes = R.layout.fav_act_item
        } else if (model is FavFolderItemViewModel) {
            layoutRes = R.layout.favorite_folder_item
        } else if (model is VocMarkViewModel) {
            layoutRes = R.layout.fav_vocabulary_header_item
        } else if (model is VocItemMarkViewModel) {
            layoutRes = R.layout.fav_vocabulary_item
        } else if (model is InterpretationMarkViewModel) {
            layoutRes = R.layout.fav_jyi_item
        } else if (model is CourtMarkViewModel) {
            layoutRes = R.layout.fav_court_item
        } else if (model is PrecMarkViewModel) {
            layoutRes = R.layout.fav_precedent_item
        } else if (model is ResoMarkViewModel) {
            layoutRes = R.layout.fav_resolution_item
        } else if (model is OtherLawMarkViewModel) {
            // OtherLawMarkViewModel and LawMarkViewModel are mapped to the good judgement and
            // administrative rule bookmark layouts respectively.
            layoutRes = R.layout.fav_good_judgement_item
        } else if (model is LegalMarkViewModel) {
            layoutRes = R.layout.fav_legal_forum_item
        } else if (model is LawMarkViewModel) {
            layoutRes = R.layout.fav_administrative_rule_item
        } else if (model is ReasonItem) {
            layoutRes = R.layout.legislative_reason_item
        } else if (model is ReferenceArticleItem) {
            layoutRes = R.layout.relate_article_item
        } else if (model is NoDataViewModel) {
            // The placeholder layout shown when a list has no entries.
            layoutRes = R.layout.no_data_item
        } else if (model is ArticleSectionViewModel) {
            layoutRes = R.layout.catalog_header_item
        } else if (model is CatalogItemViewModel) {
            layoutRes = R.layout.catalog_item
        } else if (model is CatalogArticleViewModel) {
            layoutRes = R.layout.catalog_article_item
        } else if (model is BookMarkAddFolderViewModel) {
            layoutRes = R.layout.book_mark_add_folder_item
        } else if (model is FolderMarkViewModel) {
            layoutRes = R.layout.book_mark_folder_item
        } else if (model is TitleViewModel) {
            layoutRes = R.layout.folder_section_item
        } else if (model is ReferenceTitleViewModel) {
            layoutRes = R.layout.reference_title_item
        } else if (model is ReferenceContentViewModel) {
            layoutRes = R.layout.reference_content_item
        } else if (model is ReferenceAttachmentViewModel) {
            layoutRes = R.layout.reference_attachment_item
        } else if (model is ArRelateArticleViewModel) {
            layoutRes = R.layout.ar_relate_article_item
        } else if (model is NoteArticleViewModel) {
            layoutRes = R.layout.note_article_item
        } else if (model is NoteToolViewModel) {
            // NoteToolViewModel gets the note tool layout, which bindStyle styles only with a
            // background and a separator.
            layoutRes = R.layout.note_tool_item
        } else if (model is NoteTopicViewModel) {
            // Note topics use the layout whose text bindStyle links and routes to onLinkClick.
            layoutRes = R.layout.note_item
        } else if (model is DeletedContentViewModel) {
            layoutRes = R.layout.note_delete_item
        } else if (model is PendingQuery) {
            layoutRes = R.layout.search_default_word_item
        } else if (model is PagingArticleViewModel) {
            layoutRes = R.layout.search_act_item
        } else if (model is PagingArticleNoteViewModel) {
            layoutRes = R.layout.search_article_item
        } else if (model is NoteItemViewModel) {
            layoutRes = R.layout.user_note_item
        } else if (model is ActionViewModel) {
            layoutRes = R.layout.law_tool_item
        } else if (model is WebLinkViewModel) {
            layoutRes = R.layout.law_link_item
        } else if (model is CountableFeeViewModel) {
            layoutRes = R.layout.countable_fee_item
        } else if (model is FixedFeeViewModel) {
            layoutRes = R.layout.fixed_fee_item
        } else if (model is NoticeItemViewModel) {
            layoutRes = R.layout.latest_ann_item
        } else if (model is SyncDBCheckItem) {
            layoutRes = R.layout.sync_db_data_item
        } else if (model is InboxItemViewModel) {
            layoutRes = R.layout.inbox_item
        } else if (model is BoardInfoViewModel) {
            layoutRes = R.layout.board_post_item
        } else if (model is PostItemViewModel) {
            layoutRes = R.layout.board_post_detail_item
        } else if (model is BoardPostTagViewModel) {
            layoutRes = R.layout.create_post_tag_item
        } else if (model is PostTagItem) {
            layoutRes = R.layout.search_post_tag_item
        } else if (model is ProFeatureViewModel) {
            // Pro feature and feature info layouts come last. Their bindStyle branches apply no
            // theme, so they keep the colours set in the layouts.
            layoutRes = R.layout.pro_feature_item
        } else if (model is FeatureInfoViewModel) {
            layoutRes = R.layout.feature_item
        } else {
            // Reaching this branch means a model type was added without a layout entry; the
            // warning is the only signal.
            Log.w("ViewProvider", "Not Find View!")
            // 0 is the sentinel for no layout, so the same local can be returned from a single
            // exit point.
            layoutRes = 0
        }
        return layoutRes
    }
}
