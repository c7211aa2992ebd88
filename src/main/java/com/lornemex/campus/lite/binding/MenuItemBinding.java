/*
 * Binds one article menu item row to an ArticleItemViewModel. It shows the model's spannableTitle and
 * title, shows or hides the collapse icon from its expandedState Boolean, and routes taps on
 * six views to the model. Taps go through OnClickListener objects that carry a source number and
 * call back into onClick, which reads the current model at tap time. setModel and the collapse
 * callback set bits in mDirtyFlags, and executeBindings consumes them. Click listeners are
 * attached only on a full rebind.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.article.ArticleItemViewModel;

public class MenuItemBinding extends MarkDetailFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Only the separator is found by id, into slot 9. Slots 0 to 8 come from tagged views,
        // whose tags the constructor clears.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.separator, 9);
    }

    /**
     * Slot 0 is the collapse source registered in executeBindings; any other slot reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBooleanLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1, which lies in 0x7 but not in 0x6, so only the collapse icon's
     * visibility is recomputed, not the texts.
     */
    private boolean onBooleanLiveDataChanged(MutableLiveData<Boolean> BooleanLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public MenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observable slot count, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.firstText.setTag(null);
        this.firstIcon.setTag(null);
        this.thirdText.setTag(null);
        this.secondText.setTag(null);
        this.fourthText.setTag(null);
        this.contentText.setTag(null);
        this.secondIcon.setTag(null);
        setRootTag(root);
        // listeners; the number is the source id passed back to onClick
        collapseIconClickListener = new OnClickListener(this, 6);
        thirdOptionClickListener = new OnClickListener(this, 4);
        firstOptionClickListener = new OnClickListener(this, 2);
        leadingIconClickListener = new OnClickListener(this, 1);
        fourthOptionClickListener = new OnClickListener(this, 5);
        secondOptionClickListener = new OnClickListener(this, 3);
        // The listeners are assigned before invalidateAll; the pass it schedules attaches them under
        // bit 0x4.
        invalidateAll();
    }
    /**
     * Each listener is created once per binding and reused on every full rebind.
     */
    private final android.view.View.OnClickListener collapseIconClickListener;
    private final android.view.View.OnClickListener thirdOptionClickListener;
    private final android.view.View.OnClickListener firstOptionClickListener;
    private final android.view.View.OnClickListener leadingIconClickListener;
    private final android.view.View.OnClickListener fourthOptionClickListener;
    private final android.view.View.OnClickListener secondOptionClickListener;

    // Bits: 0x1 collapse data, 0x2 model, 0x4 full rebind.
    private long mDirtyFlags = -1L;
    @Override
    public void setModel(@Nullable ArticleItemViewModel model) {
        this.model = model;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * 0x4 alone selects every branch of executeBindings, including listener setup.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change during this pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIsWithWater = null;
        boolean modelCollapseAndroidxDataBindingViewDataBindingSafeUnboxModelCol = false;
        android.text.SpannableString modelLabel = null;
        com.lornemex.campus.lite.main.article.ArticleItemViewModel model = this.model;
        LiveData<java.lang.Boolean> modelCollapse = null;
        java.lang.Boolean modelCollapseAndroidxDataBindingViewDataBindingSafeUnboxModelCol1 = null;
        int collapseIconVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x7L) != 0) {



            // The texts are read only for model or full changes. On a collapse-only change these
            // locals stay null, but they are not bound either, because 0x1 & 0x6 is zero.
            if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    modelIsWithWater = model.getTitle();
                    modelLabel = model.getSpannableTitle();
                }
            }
            // Re-read and re-registered on any dirty bit, so the registration tracks the current
            // model even when it is null.
            if (model != null) {
                modelCollapse = model.getExpandedState();
            }
            updateLiveDataRegistration(0, modelCollapse);


            if (modelCollapse != null) {
                modelCollapseAndroidxDataBindingViewDataBindingSafeUnboxModelCol1 = modelCollapse.getValue();
            }

            // safeUnbox maps a null Boolean to false. Example: a value of true keeps the icon
            // VISIBLE; false, null, a null source or a null model all give GONE.
            modelCollapseAndroidxDataBindingViewDataBindingSafeUnboxModelCol = androidx.databinding.ViewDataBinding.safeUnbox(modelCollapseAndroidxDataBindingViewDataBindingSafeUnboxModelCol1);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelCollapseAndroidxDataBindingViewDataBindingSafeUnboxModelCol) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if (!modelCollapseAndroidxDataBindingViewDataBindingSafeUnboxModelCol) {
                collapseIconVisibility = View.GONE;
            }
        }
        // Skipped when only collapse changed, leaving the displayed texts as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtKt.setTextValue(this.titleText, modelLabel);
            ViewExtKt.setTextValue(this.contentText, modelIsWithWater);
        }
        // Runs only on a full rebind, which is set in the constructor and by invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstText.setOnClickListener(firstOptionClickListener);
            this.firstIcon.setOnClickListener(leadingIconClickListener);
            this.thirdText.setOnClickListener(thirdOptionClickListener);
            this.secondText.setOnClickListener(secondOptionClickListener);
            this.fourthText.setOnClickListener(fourthOptionClickListener);
            this.secondIcon.setOnClickListener(collapseIconClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied for any dirty bit, so visibility always matches the latest collapse read.
            this.secondIcon.setVisibility(collapseIconVisibility);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        switch(sourceId) {
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // Copied to a local so the null check and the call use the same reference even if
                // setModel runs in between.
                com.lornemex.campus.lite.main.article.ArticleItemViewModel model = this.model;


                modelJavaLangObjectNull = (model) != (null);
                // With no model bound, the tap is silently ignored.
                if (modelJavaLangObjectNull) {




                    model.openNavigationNote();
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.lornemex.campus.lite.main.article.ArticleItemViewModel model = this.model;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Same pattern as case 1: the model current at tap time gets the call.
                    model.openArticleFunctionList();
                }
                break;
            }
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.lornemex.campus.lite.main.article.ArticleItemViewModel model = this.model;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.openLegislativeReason();
                }
                break;
            }
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.lornemex.campus.lite.main.article.ArticleItemViewModel model = this.model;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Only the model's handler runs; nothing in the binding changes directly.
                    model.openRelatedArticles();
                }
                break;
            }
            case 5: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.lornemex.campus.lite.main.article.ArticleItemViewModel model = this.model;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.openRelatedReference();
                }
                break;
            }
            case 6: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.lornemex.campus.lite.main.article.ArticleItemViewModel model = this.model;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Visibility is not touched here. It follows the collapse value through
                    // onFieldChange and executeBindings.
                    model.scrollToPosition();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setModel((ArticleItemViewModel) variable);
            return true;
        }
        return false;
    }
}
