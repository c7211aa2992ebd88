/*
 * Concrete data binding for a reference detail layout with a header, a search bar, a list with a
 * side bar, a delete card and a progress indicator. It wires those views into the fields declared
 * by FavReferenceDetailFragmentBinding. No variables are bound, so the dirty-flag methods only
 * track whether the initial pass has run.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView;

public class FavReferenceDetailFragmentBinding2 extends FavReferenceDetailFragmentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Fourteen view IDs map to slots 1 through 14, and slot 0 is the root, which is why
	 * mapBindings is asked for 15 slots. Adding a view means adding an ID here and raising that
	 * count.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.favReferenceDetail_header, 1);
		sViewsWithIds.put(R.id.navigation_icon, 2);
		sViewsWithIds.put(R.id.search_icon, 3);
		sViewsWithIds.put(R.id.favReferenceDetail_title, 4);
		sViewsWithIds.put(R.id.search_constraintLayout, 5);
		sViewsWithIds.put(R.id.cancel_search, 6);
		sViewsWithIds.put(R.id.searchBar, 7);
		sViewsWithIds.put(R.id.searchEditText, 8);
		sViewsWithIds.put(R.id.favReferenceDetail_content_constraintLayout, 9);
		sViewsWithIds.put(R.id.recycler_view, 10);
		sViewsWithIds.put(R.id.recycler_view_side_view, 11);
		sViewsWithIds.put(R.id.delete_clickable_span_cardView, 12);
		sViewsWithIds.put(R.id.delete_clickable_span_imageView, 13);
		sViewsWithIds.put(R.id.progress, 14);
	}

	// views
	private final ConstraintLayout contentLayout;

	/**
	 * Starts as -1 so every bit reads dirty until invalidateAll in the constructor narrows it to
	 * the single bit this binding uses.
	 */
	private long mDirtyFlags = -1L;

	public FavReferenceDetailFragmentBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	private FavReferenceDetailFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed in the parent's parameter order, not slot order; for example, slot 6
		// comes first and slot 0 fourth. Each cast must match the type of the view carrying that
		// ID, or construction throws ClassCastException.
		super(bindingComponent, root, 0
			, (TextView) bindings[6]
			, (MaterialCardView) bindings[12]
			, (ImageView) bindings[13]
			, (ConstraintLayout) bindings[0]
			, (ConstraintLayout) bindings[9]
			, (ConstraintLayout) bindings[1]
			, (TextView) bindings[4]
			, (ImageView) bindings[2]
			, (ContentLoadingProgressBar) bindings[14]
			, (RecyclerView) bindings[10]
			, (RecyclerViewSideBarView) bindings[11]
			, (Toolbar) bindings[7]
			, (ConstraintLayout) bindings[5]
			, (AppCompatEditText) bindings[8]
			, (ImageView) bindings[3]
		);
		this.contentLayout = (ConstraintLayout) bindings[0];
		this.contentLayout.setTag(null);
		setRootTag(root);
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
		// There is nothing to apply, and clearing the flags is all that stops hasPendingBindings
		// from staying true.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
