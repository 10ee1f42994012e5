/*
 * Holds the create-video screen's views as public fields, set once by a constructor that does no
 * lookups. The caller finds every view and the toolbar's binding first. The loading layout and the
 * scroll view sit side by side under the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The create-video screen: the template's thumbnail, name and description, its modifications list,
 * the watch and continue buttons and the loading layout shown once the work is sent.
 */
public final class CreateVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnContinue;
    @NonNull
    public final MaterialButton btnWatchVideo;
    @NonNull
    public final ImageView ivVideoThumbnail;
    /**
     * This is a plain ConstraintLayout field, not an included binding, so callers toggle its
     * visibility directly.
     */
    @NonNull
    public final ConstraintLayout layoutLoading;
    @NonNull
    public final RecyclerView rvModifications;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * This field holds the included toolbar's binding, not a view. Its own views are reached
     * through that object.
     */
    @NonNull
    public final DetailsBinding toolbar;
    @NonNull
    public final TextView tvTemplateDescription;
    @NonNull
    public final TextView tvTemplateName;

    /**
     * Arguments follow the field order. btnContinue and btnWatchVideo share a type, and so do
     * tvTemplateDescription and tvTemplateName, so swapping either pair still compiles.
     */
    public CreateVideoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue,
            @NonNull MaterialButton btnWatchVideo, @NonNull ImageView ivVideoThumbnail,
            @NonNull ConstraintLayout layoutLoading, @NonNull RecyclerView rvModifications,
            @NonNull NestedScrollView scrollView, @NonNull DetailsBinding toolbar,
            @NonNull TextView tvTemplateDescription, @NonNull TextView tvTemplateName) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnWatchVideo = btnWatchVideo;
        this.ivVideoThumbnail = ivVideoThumbnail;
        this.layoutLoading = layoutLoading;
        this.rvModifications = rvModifications;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvTemplateDescription = tvTemplateDescription;
        this.tvTemplateName = tvTemplateName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
