/*
 * Holds typed references to the views of a layout made of a header and eight card blocks, so
 * callers can reach each card's container, icon and texts without looking them up by id. A
 * subclass supplies the views through the protected constructor. That constructor passes the
 * binding component, root and local field count to ViewDataBinding, then stores each view in its
 * final field. The blocks are not uniform: only the fourth card has a subtitle, only the first
 * four have labels, the seventh has no title, and the eighth holds only a container and a text.
 */
package com.lornemex.campus.lite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListCardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  /**
   * Each card is a ConstraintLayout plus the views inside it. All fields are final and marked
   * non-null, so each is set once in the constructor.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fourthTitle;

  /**
   * Only card four carries a subtitle view, so code that loops over cards must not assume every
   * card has the same fields.
   */
  @NonNull
  public final TextView fourthSubtitle;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final TextView fifthTitle;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final TextView sixthTitle;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final ConstraintLayout seventhLayout;

  @NonNull
  public final ImageView seventhIcon;

  @NonNull
  public final TextView seventhText;

  /**
   * The eighth card has no icon or title, just its container and eighthText.
   */
  @NonNull
  public final ConstraintLayout eighthLayout;

  @NonNull
  public final TextView eighthText;

  /**
   * Arguments are positional and many share a type. Passing two TextViews in the wrong order still
   * compiles but points fields at the wrong views, so callers must keep this exact order.
   */
  protected ListCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, ConstraintLayout firstLayout, TextView firstLabel, ImageView firstIcon,
      TextView firstTitle, TextView firstText, ConstraintLayout secondLayout, TextView secondLabel,
      ImageView secondIcon, TextView secondTitle, TextView secondText, ConstraintLayout thirdLayout,
      ImageView thirdIcon, TextView thirdLabel, TextView thirdTitle, TextView thirdText,
      ConstraintLayout fourthLayout, ImageView fourthIcon, TextView fourthLabel,
      TextView fourthTitle, TextView fourthSubtitle, TextView fourthText,
      ConstraintLayout fifthLayout, ImageView fifthIcon, TextView fifthTitle, TextView fifthText,
      ConstraintLayout sixthLayout, ImageView sixthIcon, TextView sixthTitle, TextView sixthText,
      ConstraintLayout seventhLayout, ImageView seventhIcon, TextView seventhText,
      ConstraintLayout eighthLayout, TextView eighthText) {
    // The parent is set up first. The field count given here is how many observable fields
    // ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.firstLayout = firstLayout;
    this.firstLabel = firstLabel;
    this.firstIcon = firstIcon;
    this.firstTitle = firstTitle;
    this.firstText = firstText;
    this.secondLayout = secondLayout;
    this.secondLabel = secondLabel;
    this.secondIcon = secondIcon;
    this.secondTitle = secondTitle;
    this.secondText = secondText;
    this.thirdLayout = thirdLayout;
    this.thirdIcon = thirdIcon;
    this.thirdLabel = thirdLabel;
    this.thirdTitle = thirdTitle;
    this.thirdText = thirdText;
    this.fourthLayout = fourthLayout;
    this.fourthIcon = fourthIcon;
    this.fourthLabel = fourthLabel;
    this.fourthTitle = fourthTitle;
    this.fourthSubtitle = fourthSubtitle;
    this.fourthText = fourthText;
    this.fifthLayout = fifthLayout;
    this.fifthIcon = fifthIcon;
    this.fifthTitle = fifthTitle;
    this.fifthText = fifthText;
    this.sixthLayout = sixthLayout;
    this.sixthIcon = sixthIcon;
    this.sixthTitle = sixthTitle;
    this.sixthText = sixthText;
    this.seventhLayout = seventhLayout;
    this.seventhIcon = seventhIcon;
    this.seventhText = seventhText;
    this.eighthLayout = eighthLayout;
    this.eighthText = eighthText;
  }
}
