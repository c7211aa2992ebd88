/*
 * Binds one catalog article row to an CatalogArticleViewModel, writing its spanned title and plain
 * title into two text views and wiring four views to the model's open actions. Nothing is
 * observed, so text refreshes only when setItem or invalidateAll sets a dirty bit: bit 1 for a new
 * item and bit 2 for a full invalidation. executeBindings takes and clears the mask under the
 * lock, sets the text under either bit, and attaches the click listeners only under bit 2.
 */
package com.lornemex.campus.lite.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.article.CatalogArticleViewModel;

public class CatalogArticleBinding2 extends ItemBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    static {
        // Views at slots 7 and 8 are found by id; they are handed to the superclass but get no
        // text or listener here.
        sViewsWithIds.put(R.id.catalog_article_shareNote, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }

    public CatalogArticleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CatalogArticleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is consistent with onFieldChange below always
        // returning false.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[4],
                (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[3], (View) bindings[8]);

        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconView.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);

        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback4 = new OnClickListener(this, 4);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 alone, replacing any pending item bit, but mask 3 in executeBindings
            // covers both bits anyway.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setItem(CatalogArticleViewModel item) {
        this.item = item;

        synchronized (this) {
            // Bit 1 refreshes the text without reattaching the listeners, since onClick reads item
            // only when tapped.
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a setItem that arrives during this pass set a fresh bit
            // for the next pass.
            this.mDirtyFlags = 0;
        }

        SpannableString modelTitle = null;
        String modelFooter = null;
        final CatalogArticleViewModel model = this.item;

        // With a null item both values stay null, and null is still passed to both text views
        // below.
        if ((dirtyFlags & 3) != 0 && model != null) {
            // The plain title goes to footerText, while the spanned title goes to titleText.
            modelFooter = model.getTitle();
            modelTitle = model.getSpannedTitle();
        }

        if ((dirtyFlags & 3) != 0) {
            ViewExtKt.setTextValue(this.titleText, modelTitle);
            ViewExtKt.setTextValue(this.footerText, modelFooter);
        }

        // Only the full-invalidation bit attaches listeners: iconView gets source 1, subtitleText
        // 2, labelText 3 and valueText 4.
        if ((dirtyFlags & 2) != 0) {
            this.subtitleText.setOnClickListener(mCallback2);
            this.iconView.setOnClickListener(mCallback1);
            this.valueText.setOnClickListener(mCallback4);
            this.labelText.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArgument) {
        // Each case re-reads item at tap time and does nothing when it is null; unknown source ids
        // are ignored.
        switch (sourceId) {
            case 1:
                CatalogArticleViewModel model = this.item;

                if (model != null) {
                    model.openArticleFunctionList();
                }
                break;
            case 2:
                model = this.item;

                if (model != null) {
                    model.openLegislativeReason();
                }
                break;
            case 3:
                model = this.item;

                if (model != null) {
                    model.openRelatedArticles();
                }
                break;
            case 4:
                model = this.item;

                if (model != null) {
                    model.openRelatedReferences();
                }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setItem((CatalogArticleViewModel) variable);
            return true;
        }
        return false;
    }
}
