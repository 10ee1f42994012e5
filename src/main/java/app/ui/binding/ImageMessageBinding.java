/*
 * Binds small layouts whose views sit in generic slots (content, primary, secondary) typed as
 * Object, with variant saying which layout they came from. bindImageMessage and bindFindSolutions
 * look up required children one by one, fail fast through missingId, and build the binding with
 * variant 10 or 9. Getters then hand the slots back to callers, and getRoot chooses the root's
 * cast from variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import in.converted.flyerz.R;

/**
 * Shared binding for several layouts; {@link #variant} tells which layout the views belong to.
 */
public final class ImageMessageBinding implements ViewBinding {

    public final int variant;
    public final ViewGroup rootView;
    /**
     * Typed Object so one slot can hold a view or another object; callers must cast according to
     * variant.
     */
    public final Object contentView;
    public final Object primaryView;
    public final Object secondaryView;

    /**
     * No check ties the arguments to the variant; getRoot and the getters cast on that assumption.
     */
    public ImageMessageBinding(ViewGroup rootView, Object contentView, Object primaryView, Object secondaryView,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.contentView = contentView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @NonNull
    public static ImageMessageBinding bindImageMessage(@NonNull View view) {
        // Cast before any lookup, so a root of another type throws ClassCastException rather than
        // the missing-view exception.
        ConstraintLayout root = (ConstraintLayout) view;

        int id;

        id = R.id.iv_image;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivImage == null) {
            // Throws at the first missing ID, so later IDs are never looked up.
            throw missingId(view, id);
        }

        id = R.id.tv_msg;
        AppCompatTextView tvMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (tvMsg == null) {
            throw missingId(view, id);
        }

        // The root fills both rootView and contentView; the message goes to secondaryView,
        // matching getTvMessage.
        return new ImageMessageBinding(root, root, ivImage, tvMsg, 10);
    }

    @NonNull
    public static ImageMessageBinding bindFindSolutions(@NonNull View view) {
        ConstraintLayout root = (ConstraintLayout) view;

        int id;

        id = R.id.tv_find_solutions;
        TextView tvFindSolutions = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvFindSolutions == null) {
            throw missingId(view, id);
        }

        id = R.id.tv_reason;
        TextView tvReason = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvReason == null) {
            throw missingId(view, id);
        }

        // Variant 9 falls to getRoot's default, where the ConstraintLayout cast matches this root.
        return new ImageMessageBinding(root, root, tvFindSolutions, tvReason, 9);
    }

    public ConstraintLayout getConstraintRoot() {
        return (ConstraintLayout) rootView;
    }

    /** The no-data layout (variant 10). */
    public ConstraintLayout getClNoData() {
        return (ConstraintLayout) rootView;
    }

    /** The message text of the no-data layout (variant 10). */
    public View getTvMessage() {
        // A cast to View accepts any view, so for variant 9 this returns the reason text.
        return (View) secondaryView;
    }

    /** The payment method image (variant 19). */
    public Object getImageView() {
        return primaryView;
    }

    /** The payment method name (variant 19). */
    public Object getTextView() {
        return secondaryView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root is cast to the root type of the layout the variant stands for.
        switch (variant) {
            case 0:
                return (FrameLayout) rootView;
            case 2:
            case 4:
            case 19:
                return (LinearLayoutCompat) rootView;
            case 3:
            case 7:
                return (LinearLayout) rootView;
            // Variants 9, 10 and any unlisted value end here.
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Returns the exception instead of throwing it, so call sites write throw missingId(...) and
     * the compiler sees that the branch ends.
     */
    private static NullPointerException missingId(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
