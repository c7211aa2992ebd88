/*
 * Binds a PendingQuery to a clickable row: the title shows the query text, and tapping the row
 * calls dispatch on the model. setViewModel marks bit 0x1 dirty and asks for a rebind.
 * invalidateAll marks bit 0x2, which also installs the click listener. executeBindings reads and
 * clears the flags under the lock, then applies only what those bits call for.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.generated.callback.OnClickListener;
import com.lornemex.campus.lite.main.search.PendingQuery;

public class SeparatorBinding extends ArticleItemBinding implements OnClickListener.Listener {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.separator, 2);
	}

	// views
	private final ConstraintLayout rootLayout;
	private final TextView wordText;
	private final View.OnClickListener mCallback;

	private long mDirtyFlags = -1L;

	public SeparatorBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	/**
	 * Only the separator view is found by ID, in slot 2. Slot 1, the title, is not in
	 * sViewsWithIds, so mapBindings fills it from the view's binding tag, which setTag(null) below
	 * clears.
	 */
	private SeparatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[0]
			, (View) bindings[2]
			, (TextView) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.wordText = (TextView) bindings[1];
		this.wordText.setTag(null);
		setRootTag(root);
		// listeners
		mCallback = new OnClickListener(this, 1);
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
	public void setViewModel(PendingQuery viewModel) {
		this.viewModel = viewModel;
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

	// Listener Stub Implementations
	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		// viewModel
		final PendingQuery viewModel = this.viewModel;
		// viewModel != null
		final boolean viewModelJavaLangObjectNull = (viewModel) != (null);



		// The model is read once into a local and null-checked, so a tap before setViewModel, or
		// after it is given null, does nothing.
		if (viewModelJavaLangObjectNull) {




			viewModel.dispatch();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final PendingQuery viewModel = this.viewModel;
		// viewModel.query
		String viewModelQuery = null;
		// Either bit refreshes the text: 0x3 covers a new model (0x1) and a full invalidation
		// (0x2). With a null model, the title is set with null.
		if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
			viewModelQuery = viewModel.getQuery();
		}
		if ((dirtyFlags & 0x2L) != 0) {
			this.rootLayout.setOnClickListener(mCallback);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			ViewExtKt.setTextValue(this.wordText, viewModelQuery);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
