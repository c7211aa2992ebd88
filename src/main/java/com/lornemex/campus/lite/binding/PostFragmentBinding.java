/*
 * Inflates the post screen layout and gathers eleven views found by id, plus the root, into an
 * immutable holder. inflate always inflates detached, attaches the root to the parent on request,
 * then calls bind. bind resolves each id in order and builds the holder only if all are found. The
 * root doubles as contentFrame: it is cast to FrameLayout rather than looked up, so rootView and
 * contentFrame hold the same object. A missing id ends the lookups and is reported as a
 * NullPointerException carrying that id's resource name.
 */
package com.lornemex.campus.lite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.lornemex.campus.lite.R;

public final class PostFragmentBinding {

    /**
     * After bind this is the same instance as contentFrame. It is private and exposed through
     * getRootView.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView createPostCard;

    @NonNull
    public final ImageView createPostIcon;

    @NonNull
    public final ImageView navigationIcon;

    @NonNull
    public final ConstraintLayout postLayout;

    /**
     * Not a child view: bind fills it with the root itself.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ConstraintLayout postHeader;

    @NonNull
    public final TextView postName;

    /**
     * Held as ContentLoadingProgressBar, so its show and hide methods are reachable without a
     * cast.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ConstraintLayout shadowLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private PostFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCardView createPostCard, @NonNull ImageView createPostIcon,
            @NonNull ImageView navigationIcon, @NonNull ConstraintLayout postLayout,
            @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout postHeader,
            @NonNull TextView postName, @NonNull ContentLoadingProgressBar progressBar,
            @NonNull ImageView searchIcon, @NonNull ConstraintLayout shadowLayout,
            @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.createPostCard = createPostCard;
        this.createPostIcon = createPostIcon;
        this.navigationIcon = navigationIcon;
        this.postLayout = postLayout;
        this.contentFrame = contentFrame;
        this.postHeader = postHeader;
        this.postName = postName;
        this.progressBar = progressBar;
        this.searchIcon = searchIcon;
        this.shadowLayout = shadowLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static PostFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which bind requires. The
        // parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.post_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostFragmentBinding bind(@NonNull View rootView) {
        // Holds the id last tried, so after a break the error names the missing view.
        int id;
        missingId: {
            id = R.id.create_post_cardView;
            MaterialCardView createPostCard = rootView.findViewById(id);
            if (createPostCard == null) {
                break missingId;
            }

            id = R.id.create_post_imageView;
            ImageView createPostIcon = rootView.findViewById(id);
            if (createPostIcon == null) {
                break missingId;
            }

            id = R.id.navigation_icon;
            ImageView navigationIcon = rootView.findViewById(id);
            if (navigationIcon == null) {
                break missingId;
            }

            id = R.id.post_constraintLayout;
            ConstraintLayout postLayout = rootView.findViewById(id);
            if (postLayout == null) {
                break missingId;
            }

            // No lookup and no null check here. A root that is not a FrameLayout throws
            // ClassCastException at this point, before the remaining ids are checked.
            FrameLayout contentFrame = (FrameLayout) rootView;

            id = R.id.post_header;
            ConstraintLayout postHeader = rootView.findViewById(id);
            if (postHeader == null) {
                break missingId;
            }

            id = R.id.post_name;
            TextView postName = rootView.findViewById(id);
            if (postName == null) {
                break missingId;
            }

            // The id is R.id.progress while the field is progressBar, and a failure message uses
            // the id's name.
            id = R.id.progress;
            ContentLoadingProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.shadow_constraintLayout;
            ConstraintLayout shadowLayout = rootView.findViewById(id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast again here and is the
            // same instance passed as contentFrame.
            return new PostFragmentBinding((FrameLayout) rootView, createPostCard, createPostIcon,
                    navigationIcon, postLayout, contentFrame, postHeader, postName, progressBar,
                    searchIcon, shadowLayout, tabLayout, viewPager);
        }
        // Example: if the search icon is absent, id still holds R.id.search_icon, and its resource
        // name becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
