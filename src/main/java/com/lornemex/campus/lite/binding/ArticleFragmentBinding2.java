/*
 * Concrete data binding for a layout with an article name, a title, a tab strip and a view pager,
 * placing the layout's views into the slots RelateReferenceFragmentBinding expects. It has no
 * bound variables. Its dirty-flag cycle only records that a first pass is pending, and
 * executeBindings clears that when the library runs it.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lornemex.campus.lite.R;

public class ArticleFragmentBinding2 extends RelateReferenceFragmentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view ID to its slot in the bindings array. Slot 0 is reserved for the root, so the
	 * five IDs take slots 1 through 5 and mapBindings is asked for 6 slots.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.shadow_constraintLayout, 1);
		sViewsWithIds.put(R.id.article_name, 2);
		sViewsWithIds.put(R.id.title, 3);
		sViewsWithIds.put(R.id.tabLayout, 4);
		sViewsWithIds.put(R.id.viewPager, 5);
	}

	// views
	private final ConstraintLayout contentLayout;

	private long mDirtyFlags = -1L;

	public ArticleFragmentBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private ArticleFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[2]
			, (ConstraintLayout) bindings[0]
			, (ConstraintLayout) bindings[1]
			, (TabLayout) bindings[4]
			, (TextView) bindings[3]
			, (ViewPager) bindings[5]
		);
		this.contentLayout = (ConstraintLayout) bindings[0];
		this.contentLayout.setTag(null);
		setRootTag(root);
		// Sets the single dirty bit, so hasPendingBindings reports true until the first
		// executeBindings clears it.
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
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
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
