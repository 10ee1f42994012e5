/*
 * Inflates the studio bottom sheet layout and finds its close icon and its two creation choices by
 * id. inflate passes the new view to the private constructor. The constructor casts the root to
 * LinearLayout and resolves each child through requireView, which throws on the first id that is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import in.converted.flyerz.R;

/** Binding for flyerz_studio_bottom_sheet, the choice between image and video creation. */
public final class FlyerzStudioBottomSheetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final TextView tvCrateImage;
    public final TextView tvCrateVideo;

    private FlyerzStudioBottomSheetBinding(View view) {
        rootView = (LinearLayout) view;
        ivClose = requireView(view, R.id.iv_close);
        tvCrateImage = requireView(view, R.id.tv_crate_image);
        tvCrateVideo = requireView(view, R.id.tv_crate_video);
    }

    @NonNull
    public static FlyerzStudioBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the inflated root's own layout_ attributes are ignored, so whoever
        // shows this view decides its size.
        return new FlyerzStudioBottomSheetBinding(inflater.inflate(R.layout.flyerz_studio_bottom_sheet, null, false));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View view, int id) {
        View child = view.findViewById(id);
        if (child == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) child;
    }
}
