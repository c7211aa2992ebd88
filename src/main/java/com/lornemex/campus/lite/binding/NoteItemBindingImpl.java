/*
 * Binds an ArticleViewModel to a note row: its title and display label fill two text views, and
 * four views forward clicks to the model. The four OnClickListener objects carry ids 1 to 4 and call
 * back into onClick. That method reads the current note at click time and picks
 * the model action by id. setNote marks bit 0x1 and invalidateAll marks bit 0x2; executeBindings
 * attaches listeners only on the 0x2 pass and reloads the text on either.
 */
package com.lornemex.campus.lite.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NoteItemBindingImpl extends NoteItemBinding implements com.lornemex.campus.lite.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id map is needed because every view in the seven slots passed to mapBindings is one
        // this class binds. Each of those views gets its tag cleared below.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public NoteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NoteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.iconImage.setTag(null);
        this.authorText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.lornemex.campus.lite.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNote(@Nullable com.lornemex.campus.lite.main.act.note.ArticleViewModel Note) {
        this.note = Note;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // note != null
        boolean noteJavaLangObjectNull = false;
        // note
        com.lornemex.campus.lite.main.act.note.ArticleViewModel note = this.note;



        noteJavaLangObjectNull = (note) != (null);
        if (noteJavaLangObjectNull) {




            // Ids map to views through executeBindings: 1 is iconImage, 2 contentText, 3 timeText
            // and 4 authorText. For example, tapping timeText calls openRelatedArticle.
            switch(sourceId) {
                case 1: {
                    // note.openFirstArticleFunction()
                    note.openFirstArticleFunction();
                    break;
                }
                case 2: {
                    // note.openLegislativeReason()
                    note.openLegislativeReason();
                    break;
                }
                case 3: {
                    // note.openRelatedArticle()
                    note.openRelatedArticle();
                    break;
                }
                case 4: {
                    // note.openRelatedReference()
                    note.openRelatedReference();
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noteTitle = null;
        com.lornemex.campus.lite.main.act.note.ArticleViewModel note = this.note;
        SpannableString noteDisplayLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (note != null) {
                    // read note.title
                    noteTitle = note.getTitle();
                    // read note.displayLabel
                    noteDisplayLabel = note.getDisplayLabel();
                }
        }
        // Listeners depend on no variable, so they are set only when bit 0x2 from invalidateAll is
        // present. A pass after just setNote has flags 0x1, skips this and keeps the listeners
        // already attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentText.setOnClickListener(mCallback2);
            this.iconImage.setOnClickListener(mCallback1);
            this.authorText.setOnClickListener(mCallback4);
            this.timeText.setOnClickListener(mCallback3);
        }
        // Note the pairing: the model's title goes to countText and its display label to
        // titleText. The other text views get no text here.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.countText, noteTitle);
            com.lornemex.campus.lite.binding.ViewExtKt.setTextValue(this.titleText, noteDisplayLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): note
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setNote((com.lornemex.campus.lite.main.act.note.ArticleViewModel) variable);
            return true;
        }
        return false;
    }
}
