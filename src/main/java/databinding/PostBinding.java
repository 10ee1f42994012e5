/*
 * Binds the post summary include by finding its three children under the given view. It wraps them
 * with the view itself, which becomes clContainer and the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

/**
 * Binding of the post summary include (l_post): the page name, the post text and its first image.
 */
public final class PostBinding implements ViewBinding {
    public final ConstraintLayout clContainer;
    public final TextView tvPageName;
    public final TextView tvDescription;
    public final ImageView ivImage;

    public PostBinding(ConstraintLayout clContainer, TextView tvPageName, TextView tvDescription,
                       ImageView ivImage) {
        this.clContainer = clContainer;
        this.tvPageName = tvPageName;
        this.tvDescription = tvDescription;
        this.ivImage = ivImage;
    }

    @NonNull
    public static PostBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up, so a failed search reports that one.
        // For example, if tv_page_name is found but tv_description is not, the message names
        // tv_description and iv_image is never searched.
        int id = R.id.tv_page_name;
        TextView tvPageName = ViewBindings.findChildViewById(view, id);
        if (tvPageName != null) {
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(view, id);
            if (tvDescription != null) {
                id = R.id.iv_image;
                ImageView ivImage = ViewBindings.findChildViewById(view, id);
                if (ivImage != null) {
                    // The bound view itself must be a ConstraintLayout. Any other root fails this
                    // cast with ClassCastException, even after all three children were found.
                    return new PostBinding((ConstraintLayout) view, tvPageName, tvDescription, ivImage);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    @Override
    public View getRoot() {
        return clContainer;
    }
}
