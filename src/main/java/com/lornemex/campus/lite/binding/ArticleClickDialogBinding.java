/*
 * Resolves the article_click_dialog layout into typed references: an article title, article
 * content and a name text, a scroll view, a swipe-back layout and two constraint layouts. inflate
 * creates the tree and optionally attaches it. bind looks up the seven required views by id in
 * turn and fails with the resource name of the first missing one. The holder does no binding of
 * its own; callers fill the public views.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;
import com.liuguangqiang.swipeback.SwipeBackLayout;

public final class ArticleClickDialogBinding {

  @NonNull
  public final TextView actName;

  @NonNull
  public final ConstraintLayout articleClickCloseLayout;

  @NonNull
  public final ConstraintLayout articleClickLayout;

  @NonNull
  public final ScrollView articleClickScrollView;

  @NonNull
  public final SwipeBackLayout articleClickSwipeBackLayout;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  private final RelativeLayout rootView;

  private ArticleClickDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actName, @NonNull ConstraintLayout articleClickCloseLayout,
      @NonNull ConstraintLayout articleClickLayout, @NonNull ScrollView articleClickScrollView,
      @NonNull SwipeBackLayout articleClickSwipeBackLayout, @NonNull TextView articleContent,
      @NonNull TextView articleTitle) {
    this.rootView = rootView;
    this.actName = actName;
    this.articleClickCloseLayout = articleClickCloseLayout;
    this.articleClickLayout = articleClickLayout;
    this.articleClickScrollView = articleClickScrollView;
    this.articleClickSwipeBackLayout = articleClickSwipeBackLayout;
    this.articleContent = articleContent;
    this.articleTitle = articleTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleClickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the dialog root rather than parent, which is what bind must
    // receive; attaching then happens through addView.
    View root = inflater.inflate(R.layout.article_click_dialog, parent, false);
    if (attachToParent) {
      // Throws on a null parent, so attachToParent true needs a real parent despite the
      // annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleClickDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.act_name;
      TextView actName = (TextView) rootView.findViewById(id);
      if (actName == null) {
        break missingId;
      }

      id = R.id.article_click_close_constraintLayout;
      ConstraintLayout articleClickCloseLayout = (ConstraintLayout) rootView.findViewById(id);
      if (articleClickCloseLayout == null) {
        break missingId;
      }

      id = R.id.article_click_constraintLayout;
      ConstraintLayout articleClickLayout = (ConstraintLayout) rootView.findViewById(id);
      if (articleClickLayout == null) {
        break missingId;
      }

      id = R.id.article_click_scrollView;
      ScrollView articleClickScrollView = (ScrollView) rootView.findViewById(id);
      if (articleClickScrollView == null) {
        break missingId;
      }

      id = R.id.article_click_swipeBackLayout;
      // The cast expects com.liuguangqiang.swipeback's SwipeBackLayout under this id; any other
      // class there throws ClassCastException.
      SwipeBackLayout articleClickSwipeBackLayout = (SwipeBackLayout) rootView.findViewById(id);
      if (articleClickSwipeBackLayout == null) {
        break missingId;
      }

      id = R.id.article_content;
      TextView articleContent = (TextView) rootView.findViewById(id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = (TextView) rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must still be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ArticleClickDialogBinding((RelativeLayout) rootView, actName,
          articleClickCloseLayout, articleClickLayout, articleClickScrollView,
          articleClickSwipeBackLayout, articleContent, articleTitle);
    }
    // getResourceName gives the package:type/name form, so a missing article_title view yields a
    // message ending in id/article_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
