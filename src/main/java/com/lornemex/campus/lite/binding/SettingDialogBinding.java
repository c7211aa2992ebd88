/*
 * Holds typed references to every view of the setting_dialog layout, whose root is a
 * SwipeBackLayout. inflate builds the view tree and passes its root to bind, which looks up each
 * required child by id in a fixed order. bind either returns a binding with every reference filled
 * or throws, naming the first id it could not find. The constructor is private, so a binding
 * exists only after bind has checked every view, and every public field is then non-null. Nothing
 * here sets text, listeners or adapters on the views.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornemex.campus.lite.R;
import com.liuguangqiang.swipeback.SwipeBackLayout;

public final class SettingDialogBinding {
    /**
     * Kept private and exposed through getRoot; bind passes the same cast root here and to
     * settingDialog, so both always refer to one object.
     */
    @NonNull
    private final SwipeBackLayout rootView;

    /**
     * All public fields are final and set once in the constructor, so a binding keeps pointing at
     * the views it was built from even if the hierarchy changes later.
     */
    @NonNull
    public final ConstraintLayout aboutUsLayout;

    @NonNull
    public final TextView aboutUsText;

    @NonNull
    public final ImageView actMarkFolderSortIcon;

    @NonNull
    public final TextView actMarkFolderSortTitle;

    @NonNull
    public final ImageView agreementIcon;

    @NonNull
    public final TextView agreementTitle;

    @NonNull
    public final ImageView emailContactIcon;

    @NonNull
    public final TextView emailContactTitle;

    @NonNull
    public final TextView exitTipText;

    @NonNull
    public final ImageView facebookIcon;

    @NonNull
    public final TextView facebookTitle;

    @NonNull
    public final ImageView instagramIcon;

    @NonNull
    public final TextView instagramTitle;

    @NonNull
    public final ImageView manualIcon;

    @NonNull
    public final TextView manualTitle;

    @NonNull
    public final ImageView officialIcon;

    @NonNull
    public final TextView officialTitle;

    @NonNull
    public final ConstraintLayout preferenceSettingLayout;

    @NonNull
    public final TextView preferenceSettingText;

    /**
     * Unlike the other fields this one is not found by id: it is the layout root itself.
     */
    @NonNull
    public final SwipeBackLayout settingDialog;

    @NonNull
    public final ConstraintLayout settingLayout;

    @NonNull
    public final FrameLayout settingDialogFragment;

    @NonNull
    public final ConstraintLayout settingHeaderLayout;

    @NonNull
    public final TextView settingHeaderText;

    @NonNull
    public final ScrollView settingScroll;

    @NonNull
    public final ImageView showActNameIcon;

    /**
     * The four AppCompatSpinner fields are returned with whatever adapter and selection inflation
     * left on them; this class assigns neither.
     */
    @NonNull
    public final AppCompatSpinner showActNameSpinner;

    @NonNull
    public final TextView showActNameTitle;

    @NonNull
    public final ImageView speechIcon;

    @NonNull
    public final AppCompatSpinner speechSpinner;

    @NonNull
    public final TextView speechTitle;

    @NonNull
    public final ConstraintLayout supportLayout;

    @NonNull
    public final TextView supportText;

    @NonNull
    public final ImageView textSizeIcon;

    @NonNull
    public final AppCompatSpinner textSizeSpinner;

    @NonNull
    public final TextView textSizeTitle;

    @NonNull
    public final ImageView themeIcon;

    @NonNull
    public final AppCompatSpinner themeSpinner;

    @NonNull
    public final TextView themeTitle;

    /**
     * Private so that bind is the only way to build an instance; each argument is stored
     * unchanged, on the assumption that bind has already rejected nulls.
     */
    private SettingDialogBinding(@NonNull SwipeBackLayout rootView,
        @NonNull ConstraintLayout aboutUsLayout, @NonNull TextView aboutUsText,
        @NonNull ImageView actMarkFolderSortIcon, @NonNull TextView actMarkFolderSortTitle,
        @NonNull ImageView agreementIcon, @NonNull TextView agreementTitle,
        @NonNull ImageView emailContactIcon, @NonNull TextView emailContactTitle,
        @NonNull TextView exitTipText, @NonNull ImageView facebookIcon,
        @NonNull TextView facebookTitle, @NonNull ImageView instagramIcon,
        @NonNull TextView instagramTitle, @NonNull ImageView manualIcon,
        @NonNull TextView manualTitle, @NonNull ImageView officialIcon,
        @NonNull TextView officialTitle, @NonNull ConstraintLayout preferenceSettingLayout,
        @NonNull TextView preferenceSettingText, @NonNull SwipeBackLayout settingDialog,
        @NonNull ConstraintLayout settingLayout, @NonNull FrameLayout settingDialogFragment,
        @NonNull ConstraintLayout settingHeaderLayout, @NonNull TextView settingHeaderText,
        @NonNull ScrollView settingScroll, @NonNull ImageView showActNameIcon,
        @NonNull AppCompatSpinner showActNameSpinner, @NonNull TextView showActNameTitle,
        @NonNull ImageView speechIcon, @NonNull AppCompatSpinner speechSpinner,
        @NonNull TextView speechTitle, @NonNull ConstraintLayout supportLayout,
        @NonNull TextView supportText, @NonNull ImageView textSizeIcon,
        @NonNull AppCompatSpinner textSizeSpinner, @NonNull TextView textSizeTitle,
        @NonNull ImageView themeIcon, @NonNull AppCompatSpinner themeSpinner,
        @NonNull TextView themeTitle) {
        // The fields refer to the views in the live hierarchy rather than to copies, so changes
        // made through them appear in the displayed dialog.
        this.rootView = rootView;
        this.aboutUsLayout = aboutUsLayout;
        this.aboutUsText = aboutUsText;
        this.actMarkFolderSortIcon = actMarkFolderSortIcon;
        this.actMarkFolderSortTitle = actMarkFolderSortTitle;
        this.agreementIcon = agreementIcon;
        this.agreementTitle = agreementTitle;
        this.emailContactIcon = emailContactIcon;
        this.emailContactTitle = emailContactTitle;
        this.exitTipText = exitTipText;
        this.facebookIcon = facebookIcon;
        this.facebookTitle = facebookTitle;
        this.instagramIcon = instagramIcon;
        this.instagramTitle = instagramTitle;
        this.manualIcon = manualIcon;
        this.manualTitle = manualTitle;
        this.officialIcon = officialIcon;
        this.officialTitle = officialTitle;
        this.preferenceSettingLayout = preferenceSettingLayout;
        this.preferenceSettingText = preferenceSettingText;
        this.settingDialog = settingDialog;
        this.settingLayout = settingLayout;
        this.settingDialogFragment = settingDialogFragment;
        this.settingHeaderLayout = settingHeaderLayout;
        this.settingHeaderText = settingHeaderText;
        this.settingScroll = settingScroll;
        this.showActNameIcon = showActNameIcon;
        this.showActNameSpinner = showActNameSpinner;
        this.showActNameTitle = showActNameTitle;
        this.speechIcon = speechIcon;
        this.speechSpinner = speechSpinner;
        this.speechTitle = speechTitle;
        this.supportLayout = supportLayout;
        this.supportText = supportText;
        this.textSizeIcon = textSizeIcon;
        this.textSizeSpinner = textSizeSpinner;
        this.textSizeTitle = textSizeTitle;
        this.themeIcon = themeIcon;
        this.themeSpinner = themeSpinner;
        this.themeTitle = themeTitle;
    }

    /**
     * Returns the SwipeBackLayout created by inflate or passed to bind, already typed, so callers
     * need no cast.
     */
    @NonNull
    public SwipeBackLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; with it true and parent null,
     * parent.addView throws a NullPointerException.
     */
    @NonNull
    public static SettingDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes inflate return the layout root rather than the parent, which
        // bind needs; a non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.setting_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both entry points end in bind, so a layout missing a view fails the same way whether it
        // was inflated here or elsewhere.
        return bind(root);
    }

    /**
     * rootView must be a SwipeBackLayout holding every listed id in its subtree, at any depth,
     * because findViewById searches the whole tree. A view that exists under an id but has another
     * class fails at its cast with a ClassCastException, not with the missing-id message.
     */
    @NonNull
    public static SettingDialogBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its id for the error message.
        int id;
        // Every successful path returns from inside this block, so leaving it through break always
        // means a lookup returned null. Example: if about_us_text is absent, id still holds
        // R.id.about_us_text when the block exits, and the exception names that resource.
        missingId: {
            // Assigning id before each lookup is what makes the message correct; a lookup moved
            // without its id assignment would report the previous view's id.
            id = R.id.about_us_constraintLayout;
            ConstraintLayout aboutUsLayout = (ConstraintLayout) rootView.findViewById(id);
            if (aboutUsLayout == null) {
                break missingId;
            }

            id = R.id.about_us_text;
            TextView aboutUsText = (TextView) rootView.findViewById(id);
            if (aboutUsText == null) {
                break missingId;
            }

            id = R.id.act_mark_folder_section_sort_icon;
            ImageView actMarkFolderSortIcon = (ImageView) rootView.findViewById(id);
            if (actMarkFolderSortIcon == null) {
                break missingId;
            }

            id = R.id.act_mark_folder_section_sort_title;
            TextView actMarkFolderSortTitle = (TextView) rootView.findViewById(id);
            if (actMarkFolderSortTitle == null) {
                break missingId;
            }

            // The order of these checks only decides which id is reported when several views are
            // missing: the first null stops the scan, and later ids are never looked up.
            id = R.id.agreement_icon;
            ImageView agreementIcon = (ImageView) rootView.findViewById(id);
            if (agreementIcon == null) {
                break missingId;
            }

            id = R.id.agreement_title;
            TextView agreementTitle = (TextView) rootView.findViewById(id);
            if (agreementTitle == null) {
                break missingId;
            }

            id = R.id.email_contact_icon;
            ImageView emailContactIcon = (ImageView) rootView.findViewById(id);
            if (emailContactIcon == null) {
                break missingId;
            }

            id = R.id.email_contact_title;
            TextView emailContactTitle = (TextView) rootView.findViewById(id);
            if (emailContactTitle == null) {
                break missingId;
            }

            id = R.id.exit_tip_text;
            TextView exitTipText = (TextView) rootView.findViewById(id);
            if (exitTipText == null) {
                break missingId;
            }

            id = R.id.facebook_icon;
            ImageView facebookIcon = (ImageView) rootView.findViewById(id);
            if (facebookIcon == null) {
                break missingId;
            }

            id = R.id.facebook_title;
            TextView facebookTitle = (TextView) rootView.findViewById(id);
            if (facebookTitle == null) {
                break missingId;
            }

            id = R.id.instagram_icon;
            ImageView instagramIcon = (ImageView) rootView.findViewById(id);
            if (instagramIcon == null) {
                break missingId;
            }

            id = R.id.instagram_title;
            TextView instagramTitle = (TextView) rootView.findViewById(id);
            if (instagramTitle == null) {
                break missingId;
            }

            id = R.id.manual_icon;
            ImageView manualIcon = (ImageView) rootView.findViewById(id);
            if (manualIcon == null) {
                break missingId;
            }

            id = R.id.manual_title;
            TextView manualTitle = (TextView) rootView.findViewById(id);
            if (manualTitle == null) {
                break missingId;
            }

            id = R.id.official_icon;
            ImageView officialIcon = (ImageView) rootView.findViewById(id);
            if (officialIcon == null) {
                break missingId;
            }

            id = R.id.official_title;
            TextView officialTitle = (TextView) rootView.findViewById(id);
            if (officialTitle == null) {
                break missingId;
            }

            id = R.id.preference_setting_constraintLayout;
            ConstraintLayout preferenceSettingLayout = (ConstraintLayout) rootView.findViewById(id);
            if (preferenceSettingLayout == null) {
                break missingId;
            }

            id = R.id.preference_setting_text;
            TextView preferenceSettingText = (TextView) rootView.findViewById(id);
            if (preferenceSettingText == null) {
                break missingId;
            }

            // The root is cast, not looked up, so it has no null check and no id. If rootView is
            // not a SwipeBackLayout, a ClassCastException is thrown here, before any later id is
            // checked.
            SwipeBackLayout settingDialog = (SwipeBackLayout) rootView;

            id = R.id.setting_constraintLayout;
            ConstraintLayout settingLayout = (ConstraintLayout) rootView.findViewById(id);
            if (settingLayout == null) {
                break missingId;
            }

            id = R.id.setting_dialog_fragment;
            FrameLayout settingDialogFragment = (FrameLayout) rootView.findViewById(id);
            if (settingDialogFragment == null) {
                break missingId;
            }

            id = R.id.setting_header;
            ConstraintLayout settingHeaderLayout = (ConstraintLayout) rootView.findViewById(id);
            if (settingHeaderLayout == null) {
                break missingId;
            }

            id = R.id.setting_header_text;
            TextView settingHeaderText = (TextView) rootView.findViewById(id);
            if (settingHeaderText == null) {
                break missingId;
            }

            id = R.id.setting_scroll;
            ScrollView settingScroll = (ScrollView) rootView.findViewById(id);
            if (settingScroll == null) {
                break missingId;
            }

            id = R.id.show_act_name_icon;
            ImageView showActNameIcon = (ImageView) rootView.findViewById(id);
            if (showActNameIcon == null) {
                break missingId;
            }

            // The spinner casts need AppCompatSpinner or a subclass; a view of any other class
            // under this id fails the cast.
            id = R.id.show_act_name_spinner;
            AppCompatSpinner showActNameSpinner = (AppCompatSpinner) rootView.findViewById(id);
            if (showActNameSpinner == null) {
                break missingId;
            }

            id = R.id.show_act_name_title;
            TextView showActNameTitle = (TextView) rootView.findViewById(id);
            if (showActNameTitle == null) {
                break missingId;
            }

            id = R.id.speech_icon;
            ImageView speechIcon = (ImageView) rootView.findViewById(id);
            if (speechIcon == null) {
                break missingId;
            }

            id = R.id.speech_spinner;
            AppCompatSpinner speechSpinner = (AppCompatSpinner) rootView.findViewById(id);
            if (speechSpinner == null) {
                break missingId;
            }

            id = R.id.speech_title;
            TextView speechTitle = (TextView) rootView.findViewById(id);
            if (speechTitle == null) {
                break missingId;
            }

            id = R.id.support_constraintLayout;
            ConstraintLayout supportLayout = (ConstraintLayout) rootView.findViewById(id);
            if (supportLayout == null) {
                break missingId;
            }

            id = R.id.support_text;
            TextView supportText = (TextView) rootView.findViewById(id);
            if (supportText == null) {
                break missingId;
            }

            id = R.id.textSize_icon;
            ImageView textSizeIcon = (ImageView) rootView.findViewById(id);
            if (textSizeIcon == null) {
                break missingId;
            }

            id = R.id.textSize_spinner;
            AppCompatSpinner textSizeSpinner = (AppCompatSpinner) rootView.findViewById(id);
            if (textSizeSpinner == null) {
                break missingId;
            }

            id = R.id.textSize_title;
            TextView textSizeTitle = (TextView) rootView.findViewById(id);
            if (textSizeTitle == null) {
                break missingId;
            }

            id = R.id.theme_icon;
            ImageView themeIcon = (ImageView) rootView.findViewById(id);
            if (themeIcon == null) {
                break missingId;
            }

            id = R.id.theme_spinner;
            AppCompatSpinner themeSpinner = (AppCompatSpinner) rootView.findViewById(id);
            if (themeSpinner == null) {
                break missingId;
            }

            id = R.id.theme_title;
            TextView themeTitle = (TextView) rootView.findViewById(id);
            if (themeTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. Arguments must follow the constructor's
            // parameter order exactly: many neighbours share a type, so a swap would compile and
            // bind the wrong view to a field.
            return new SettingDialogBinding((SwipeBackLayout) rootView, aboutUsLayout, aboutUsText,
                actMarkFolderSortIcon, actMarkFolderSortTitle, agreementIcon, agreementTitle,
                emailContactIcon, emailContactTitle, exitTipText, facebookIcon, facebookTitle,
                instagramIcon, instagramTitle, manualIcon, manualTitle, officialIcon, officialTitle,
                preferenceSettingLayout, preferenceSettingText, settingDialog, settingLayout,
                settingDialogFragment, settingHeaderLayout, settingHeaderText, settingScroll,
                showActNameIcon, showActNameSpinner, showActNameTitle, speechIcon, speechSpinner,
                speechTitle, supportLayout, supportText, textSizeIcon, textSizeSpinner,
                textSizeTitle, themeIcon, themeSpinner, themeTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null keeps the @NonNull promise of bind and inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
