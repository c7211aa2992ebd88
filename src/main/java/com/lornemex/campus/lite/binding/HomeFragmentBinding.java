/*
 * Declares the home screen's data-binding class: forty views plus a HomeBannerViewModel slot, with
 * the concrete subclass supplying setViewModel. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.home_fragment, and the result is cast to this
 * type. The three-argument form adds DataBindingUtil's default component. The view references are
 * handed in already resolved and are final, so only viewModel can change after construction.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lornemex.campus.lite.main.act.customView.CustomDurationViewPager;
import com.lornemex.campus.lite.main.act.customView.SearchToolbar;
import com.lornemex.campus.lite.main.home.HomeBannerViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final ConstraintLayout itemTwoLayout;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final ConstraintLayout itemThreeLayout;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final ConstraintLayout itemFourLayout;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final TextView labelFour;

    /**
     * bannerCard and searchCard are both MaterialCardView, so only the field name tells them
     * apart.
     */
    @NonNull
    public final MaterialCardView bannerCard;

    /**
     * Kept as the CustomDurationViewPager type, so callers can use its own members without a cast.
     */
    @NonNull
    public final CustomDurationViewPager pager;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialCardView searchCard;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView searchLabel;

    @NonNull
    public final ConstraintLayout shadowLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final TextView filterLabel;

    @NonNull
    public final ImageView sortIcon;

    /**
     * Typed as AppCompatEditText rather than a plain EditText.
     */
    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * Kept as the SearchToolbar type, so its own members are usable directly.
     */
    @NonNull
    public final SearchToolbar toolbar;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView cardLabel;

    @NonNull
    public final ConstraintLayout cardTwoLayout;

    @NonNull
    public final ImageView cardTwoIcon;

    @NonNull
    public final TextView cardTwoLabel;

    @NonNull
    public final ConstraintLayout cardThreeLayout;

    @NonNull
    public final ImageView cardThreeIcon;

    @NonNull
    public final TextView cardThreeLabel;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Protected so the subclass's setViewModel can store it. getViewModel reads it back, and it is
     * null before any model is stored.
     */
    protected HomeBannerViewModel viewModel;

    /**
     * Arguments are stored field by field in declaration order with no checks. Neighbours of the
     * same type, such as topLayout, middleLayout and bottomLayout, can be swapped and still
     * compile, leaving views under the wrong names.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View root_, int localFieldCount,
            ConstraintLayout rootLayout, ImageView iconOne, TextView labelOne,
            ConstraintLayout itemTwoLayout, ImageView iconTwo, TextView labelTwo,
            ConstraintLayout itemThreeLayout, ImageView iconThree, TextView labelThree,
            ConstraintLayout itemFourLayout, ImageView iconFour, TextView labelFour,
            MaterialCardView bannerCard, CustomDurationViewPager pager, FrameLayout contentFrame,
            ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout,
            ScrollView scrollView, MaterialCardView searchCard, ImageView searchIcon,
            TextView searchLabel, ConstraintLayout shadowLayout, ImageView closeIcon,
            ConstraintLayout filterLayout, ImageView filterIcon, TextView filterLabel,
            ImageView sortIcon, AppCompatEditText searchInput, SearchToolbar toolbar,
            ConstraintLayout cardLayout, ImageView cardIcon, TextView cardLabel,
            ConstraintLayout cardTwoLayout, ImageView cardTwoIcon, TextView cardTwoLabel,
            ConstraintLayout cardThreeLayout, ImageView cardThreeIcon, TextView cardThreeLabel,
            ConstraintLayout footerLayout) {
        // The component, root and localFieldCount are passed unchanged to ViewDataBinding before
        // any view is stored.
        super(_bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.labelOne = labelOne;
        this.itemTwoLayout = itemTwoLayout;
        this.iconTwo = iconTwo;
        this.labelTwo = labelTwo;
        this.itemThreeLayout = itemThreeLayout;
        this.iconThree = iconThree;
        this.labelThree = labelThree;
        this.itemFourLayout = itemFourLayout;
        this.iconFour = iconFour;
        this.labelFour = labelFour;
        this.bannerCard = bannerCard;
        this.pager = pager;
        this.contentFrame = contentFrame;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.searchCard = searchCard;
        this.searchIcon = searchIcon;
        this.searchLabel = searchLabel;
        this.shadowLayout = shadowLayout;
        this.closeIcon = closeIcon;
        this.filterLayout = filterLayout;
        this.filterIcon = filterIcon;
        this.filterLabel = filterLabel;
        this.sortIcon = sortIcon;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
        this.cardLayout = cardLayout;
        this.cardIcon = cardIcon;
        this.cardLabel = cardLabel;
        this.cardTwoLayout = cardTwoLayout;
        this.cardTwoIcon = cardTwoIcon;
        this.cardTwoLabel = cardTwoLabel;
        this.cardThreeLayout = cardThreeLayout;
        this.cardThreeIcon = cardThreeIcon;
        this.cardThreeLabel = cardThreeLabel;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and calls the four-argument overload, so
        // both entry points share one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet every inflation goes through it, because the three-argument form
     * calls it.
     */
    @NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates home_fragment into root and attaches it when attachToRoot is
        // true. The cast relies on that layout being bound to this class and throws
        // ClassCastException otherwise.
        return ((HomeFragmentBinding)inflateInternal(inflater, com.lornemex.campus.lite.R.layout.home_fragment, root, attachToRoot, component));
    }

    @Nullable
    public HomeBannerViewModel getViewModel() {
        // Returns whatever the subclass last stored, or null before that.
        return viewModel;
    }

    /**
     * Accepts null, so a caller can clear the banner model.
     */
    public abstract void setViewModel(@Nullable HomeBannerViewModel viewModel);

}
