/*
 * Binds a reference card to a GjReferenceViewModel and forwards its two taps to the model.
 * setViewModel sets bit 1 and invalidateAll sets bit 2. executeBindings writes the display title,
 * reference code and date text when either bit is set, and attaches the click listeners only when
 * bit 2 is set. Each listener carries an id that onClick uses to choose the view-model method. No
 * LiveData is observed, so text changes appear only after setViewModel or invalidateAll.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.reference.GjReferenceViewModel;

public class CardActionBinding extends FeedItemBinding implements OnClickListener.Listener
{

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * These fields are final and created in the constructor before invalidateAll, so the first binding
     * pass can attach them.
     */
    private final View.OnClickListener openClickListener;
    private final View.OnClickListener closeClickListener;
    private long dirtyFlags = -1L;

    public CardActionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(GjReferenceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Id 1 comes from the root row and calls openDetail. Id 2 comes from iconView and calls
     * openFunctionList. Both check viewModel for null first, so taps before setViewModel are
     * ignored.
     */
    @Override
    public final void onClick(int i, View view) {
        boolean flag = false;
        switch (i) {
            case 1:
                if (viewModel != null)
                    flag = true;
                if (flag)
                    viewModel.openDetail();
                break;
            case 2:
                if (viewModel != null)
                    flag = true;
                if (flag)
                    viewModel.openFunctionList();
                break;
        }

    }

    @Override
    protected void executeBindings() {
        long l = 0L;
        String s = null;
        String s1 = null;
        String s2 = null;
        long l1;
        synchronized (this) {
            l1 = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Reading the field once into a local keeps the three texts consistent with one view-model
        // instance during the pass.
        GjReferenceViewModel viewmodel = viewModel;
        // When neither bit is set, all three strings stay null but are not applied, because the
        // write below uses the same mask 3.
        if ((3L & l1) != l)
            if (viewmodel != null) {
                s1 = viewmodel.getDisplayTitle();
                s = viewmodel.getReferenceCode();
                s2 = viewmodel.getDateText();
            } else {
                s1 = null;
            }
        // Bit 2 is the full-rebind bit, so setViewModel alone does not attach the listeners again.
        if ((2L & l1) != l) {
            root.setOnClickListener(openClickListener);
            iconView.setOnClickListener(closeClickListener);
        }
        if ((3L & l1) != l) {
            // The display title goes to subtitleText and the reference code to titleText, so the
            // view names do not match the values they show.
            ViewExtKt.setTextValue(subtitleText, s1);
            ViewExtKt.setTextValue(timeText, s2);
            ViewExtKt.setTextValue(titleText, s);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    private CardActionBinding(DataBindingComponent bindingComponent, View view, Object aobj[]) {
        // Entries are passed in the superclass parameter order: root 0, text slots 4 and 3, icon
        // 2, text slot 1, and separator 5.
        super(bindingComponent, view, 0, (ConstraintLayout) aobj[0], (TextView) aobj[4], (TextView) aobj[3], (ImageView) aobj[2], (TextView) aobj[1], (View) aobj[5]);
        root.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        iconView.setTag(null);
        timeText.setTag(null);
        setRootTag(view);
        // The ids given here must match the cases in onClick.
        closeClickListener = new OnClickListener(this, 2);
        openClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The separator is the only untagged view, and mapBindings places it at index 5.
        sViewsWithIds.put(R.id.separator, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((GjReferenceViewModel) variable);
            return true;
        }
        return false;
    }
}
