/*
 * Declares the views of the bookmark folder screen (book_mark_folder_fragment): the root, the
 * delete card and its icon, the edit and speech-note icons, the progress bar, and the tab layout
 * over its pager. It binds no variable; SpeechNoteBinding finds the views.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class BookmarkFolderBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialCardView deleteClickableSpanCardView;
    public final ImageView deleteClickableSpanImageView;
    public final ImageView edit;
    public final ContentLoadingProgressBar progress;
    public final ImageView speechNote;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected BookmarkFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, MaterialCardView deleteClickableSpanCardView,
            ImageView deleteClickableSpanImageView, ImageView edit, ContentLoadingProgressBar progress,
            ImageView speechNote, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.deleteClickableSpanCardView = deleteClickableSpanCardView;
        this.deleteClickableSpanImageView = deleteClickableSpanImageView;
        this.edit = edit;
        this.progress = progress;
        this.speechNote = speechNote;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
