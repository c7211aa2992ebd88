/*
 * Binds a layout holding a title, a content ConstraintLayout, a ViewPager and a TabLayout, and has
 * no variables, so only view references are resolved. The id table assigns each child id a slot in
 * the array from mapBindings. The private constructor casts those slots into the parent's fields,
 * and executeBindings only clears the dirty flag.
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

public class ArticleRelateBinding extends RelateArticleFragmentBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These slot numbers decide the casts in the private constructor; slot 0 is the tagged root, so
   * the ids start at 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.relate_article_title, 1);
    sViewsWithIds.put(R.id.relate_article_content_constraintLayout, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
  }

  private long mDirtyFlags = -1L;

  public ArticleRelateBinding(DataBindingComponent bindingComponent, View root) {
    // 5 is the array size: the root plus the four ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ArticleRelateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: the content layout in slot
    // 2 is passed before the title in slot 1, and the TabLayout in slot 4 before the ViewPager in
    // slot 3.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[1]
        , (TabLayout) bindings[4]
        , (ViewPager) bindings[3]
        );
    // Clears the tag that view mapping relied on, leaving the view's tag free.
    this.bottomLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
