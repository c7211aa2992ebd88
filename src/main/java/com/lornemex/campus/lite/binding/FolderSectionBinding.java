/*
 * Binds a TitleViewModel to a folder section row, showing its title in the row's text view; the
 * section and reorder icons are looked up but not bound. setMarkItem stores the model, marks bit
 * 0x1 and requests a rebind. executeBindings then copies the title into the text view whenever the
 * model bit or the full-invalidation bit 0x2 is set.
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
import com.lornemex.campus.lite.main.act.mark.TitleViewModel;

public class FolderSectionBinding extends MarkItemBinding6 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.folder_section_icon, 2);
		sViewsWithIds.put(R.id.reorder_icon, 3);
	}

	// views
	private final ConstraintLayout contentLayout;
	private final TextView titleText;

	private long mDirtyFlags = -1L;

	public FolderSectionBinding(DataBindingComponent bindingComponent, View root) {
		// The two icons come from IDs in slots 2 and 3. Slot 0 is the root and slot 1, the title,
		// is found by its binding tag, which gives 4 slots.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private FolderSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[2]
			, (ConstraintLayout) bindings[0]
			, (TextView) bindings[1]
			, (ImageView) bindings[3]
		);
		this.contentLayout = (ConstraintLayout) bindings[0];
		this.contentLayout.setTag(null);
		this.titleText = (TextView) bindings[1];
		this.titleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setMarkItem(TitleViewModel markItem) {
		this.markItem = markItem;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Fires a change notification for property id 2 on this binding, then schedules the rebind
		// that picks up the new item.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// markItem.title
		String markItemTitle = null;
		// markItem
		final TitleViewModel markItem = this.markItem;
		// With a null markItem the title stays null, and the text view is set with null rather
		// than skipped. For example, flags are 0x2 right after construction, before any item is
		// set.
		if ((dirtyFlags & 0x3L) != 0 && markItem != null) {
			markItemTitle = markItem.getTitle();
		}
		if ((dirtyFlags & 0x3L) != 0) {
			ViewExtKt.setTextValue(this.titleText, markItemTitle);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (2 == variableId) {
			setMarkItem((TitleViewModel) variable);
			return true;
		}
		return false;
	}
}
