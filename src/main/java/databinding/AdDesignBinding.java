/*
 * Holds the views of an ad creative block and offers two constructors, one per layout variant. The
 * first variant has a media-type icon but no title row, so llTitle, tvEdit, tvTitle, vLine and
 * inputField stay null. The second variant has the title row and edit link but no icon, so ivIcon
 * and getIvMediaType give null. Both constructors store the views again under positional alias
 * names, so each alias is the same object as its source. getActionView returns different views
 * depending on which constructor built the binding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The Snapchat ad creative block (l_ad_design): image, brand name, headline, call to action and
 * the app and website links.
 */
public final class AdDesignBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    public final CardView cvImage;
    public final FrameLayout flApps;
    public final ImageView ivIcon;
    public final ImageView ivImage;
    public final AppCompatTextView tvAndroid;
    public final AppCompatTextView tvBrandName;
    public final TextView tvClickAction;
    public final TextView tvHeadline;
    public final AppCompatTextView tvIos;
    public final TextView tvWebsite;
    public final LinearLayout llTitle;
    public final AppCompatTextView tvEdit;
    public final AppCompatTextView tvTitle;
    public final View vLine;
    // Names the summary screen (SnapChatSummaryActivity) reads.
    public final AppCompatTextView inputField;
    public final AppCompatTextView imageRight;
    public final TextView labelTwo;
    public final ImageView imageLeft;
    public final AppCompatTextView mediaView;
    public final TextView labelThree;
    public final TextView labelOne;
    /**
     * Private because its meaning depends on the constructor; getActionView exposes it.
     */
    private final TextView actionView;

    /**
     * The first variant. The title-row fields and inputField are set to null, so readers must
     * check them before use.
     */
    public AdDesignBinding(ConstraintLayout rootView, ConstraintLayout clRoot, CardView cvImage,
            FrameLayout flApps, ImageView ivIcon, ImageView ivImage, AppCompatTextView tvAndroid,
            AppCompatTextView tvBrandName, TextView tvClickAction, TextView tvHeadline,
            AppCompatTextView tvIos, TextView tvWebsite) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.cvImage = cvImage;
        this.flApps = flApps;
        this.ivIcon = ivIcon;
        this.ivImage = ivImage;
        this.tvAndroid = tvAndroid;
        this.tvBrandName = tvBrandName;
        this.tvClickAction = tvClickAction;
        this.tvHeadline = tvHeadline;
        this.tvIos = tvIos;
        this.tvWebsite = tvWebsite;
        this.llTitle = null;
        this.tvEdit = null;
        this.tvTitle = null;
        this.vLine = null;
        this.inputField = null;
        // The same six aliases appear in both constructors: imageRight is the brand name, labelTwo
        // the headline, imageLeft the image, mediaView the iOS label, labelThree the website and
        // labelOne the call to action.
        this.imageRight = tvBrandName;
        this.labelTwo = tvHeadline;
        this.imageLeft = ivImage;
        this.mediaView = tvIos;
        this.labelThree = tvWebsite;
        this.labelOne = tvClickAction;
        // In this variant the action view is the call to action, the same object as labelOne.
        this.actionView = tvClickAction;
    }

    /** The summary screen's block, which has a title row and an edit link and no media-type icon. */
    public AdDesignBinding(ConstraintLayout rootView, ConstraintLayout clRoot, CardView cvImage,
            FrameLayout flApps, ImageView ivImage, LinearLayout llTitle, AppCompatTextView tvAndroid,
            AppCompatTextView tvBrandName, TextView tvClickAction, AppCompatTextView tvEdit,
            TextView tvHeadline, AppCompatTextView tvIos, AppCompatTextView tvTitle, TextView tvWebsite,
            View vLine) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.cvImage = cvImage;
        this.flApps = flApps;
        // This variant has no media-type icon, so getIvMediaType returns null for it.
        this.ivIcon = null;
        this.ivImage = ivImage;
        this.tvAndroid = tvAndroid;
        this.tvBrandName = tvBrandName;
        this.tvClickAction = tvClickAction;
        this.tvHeadline = tvHeadline;
        this.tvIos = tvIos;
        this.tvWebsite = tvWebsite;
        this.llTitle = llTitle;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
        // inputField is non-null only in this variant, where it is the edit link.
        this.inputField = tvEdit;
        this.imageRight = tvBrandName;
        this.labelTwo = tvHeadline;
        this.imageLeft = ivImage;
        this.mediaView = tvIos;
        this.labelThree = tvWebsite;
        this.labelOne = tvClickAction;
        // Here the action view is the Android label, so getActionView and labelOne return
        // different views.
        this.actionView = tvAndroid;
    }

    /** The brand name. */
    public AppCompatTextView getTitleView() {
        return tvBrandName;
    }

    /** The headline. */
    public TextView getSubtitleView() {
        return tvHeadline;
    }

    /** The call to action; on the summary screen, the Android package label. */
    public TextView getActionView() {
        return actionView;
    }

    /** The icon telling a video from an image. */
    public ImageView getIvMediaType() {
        // Null when the binding was built with the second constructor.
        return ivIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
