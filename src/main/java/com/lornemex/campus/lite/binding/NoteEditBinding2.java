/*
 * Concrete binding for the note edit layout. It locates fourteen views and passes them to
 * NoteFragmentBinding, but has no data expressions: executeBindings only clears the dirty flag,
 * and the view model is merely stored. Construction maps ids to slots, hands the slots to the base
 * constructor by position, clears the root tag and schedules one rebind.
 */
package com.lornemex.campus.lite.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornemex.campus.lite.R;
import com.lornemex.campus.lite.main.act.note.NoteViewModel;

public class NoteEditBinding2 extends NoteFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 14 come from these ids; slot 0 is the root view.
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.note_edit_constraintLayout, 2);
    sViewsWithIds.put(R.id.note_close_edit_constraintLayout, 3);
    sViewsWithIds.put(R.id.close_edit_user_icon, 4);
    sViewsWithIds.put(R.id.edit_tip_text, 5);
    sViewsWithIds.put(R.id.note_start_edit_constraintLayout, 6);
    sViewsWithIds.put(R.id.start_edit_user_icon, 7);
    sViewsWithIds.put(R.id.note_edit_scroll, 8);
    sViewsWithIds.put(R.id.note_edit_editText, 9);
    sViewsWithIds.put(R.id.user_name, 10);
    sViewsWithIds.put(R.id.note_edit_send, 11);
    sViewsWithIds.put(R.id.note_edit_separator, 12);
    sViewsWithIds.put(R.id.progress, 13);
    sViewsWithIds.put(R.id.note_toolbar_constraintLayout, 14);
  }

  private long dirtyFlags = -1L;

  public NoteEditBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: the root plus the fourteen mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private NoteEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order must match the base constructor's parameters, which do not follow slot order.
    // For example, slot 4 goes first and slot 14 fourth.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[14]
        , (ConstraintLayout) bindings[2]
        , (EditText) bindings[9]
        , (ScrollView) bindings[8]
        , (TextView) bindings[11]
        , (View) bindings[12]
        , (ConstraintLayout) bindings[6]
        , (ContentLoadingProgressBar) bindings[13]
        , (RecyclerView) bindings[1]
        , (ImageView) bindings[7]
        , (TextView) bindings[10]
        );
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // This single bit marks a full refresh. setViewModel adds no bit, so only construction and
        // explicit invalidateAll calls schedule a pass.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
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
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public void setViewModel(@Nullable NoteViewModel viewModel) {
    // Only stores the model; no dirty bit, notification or rebind follows, and executeBindings
    // never reads it.
    this.viewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((NoteViewModel) variable);
      return true;
    }
    return false;
  }
}
