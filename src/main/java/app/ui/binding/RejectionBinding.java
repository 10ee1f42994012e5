/*
 * Wraps the rejection card's root with its two text views. They are found by id under a given view
 * through bind, or passed straight to the public constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

/** The rejection card of the details screens: its title and the find-solutions action. */
public final class RejectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvRejectionTitle;
    public final TextView tvFindSolutions;

    public RejectionBinding(ConstraintLayout rootView, TextView tvRejectionTitle, TextView tvFindSolutions) {
        this.rootView = rootView;
        this.tvRejectionTitle = tvRejectionTitle;
        this.tvFindSolutions = tvFindSolutions;
    }

    @NonNull
    public static RejectionBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that the exception names the view that was
        // actually missing.
        int id = R.id.tv_rejection_title;
        TextView tvRejectionTitle = ViewBindings.findChildViewById(view, id);
        if (tvRejectionTitle != null) {
            id = R.id.tv_find_solutions;
            TextView tvFindSolutions = ViewBindings.findChildViewById(view, id);
            if (tvFindSolutions != null) {
                // The cast throws ClassCastException if the passed view is not a ConstraintLayout.
                // It runs only after both children are found.
                return new RejectionBinding((ConstraintLayout) view, tvRejectionTitle, tvFindSolutions);
            }
        }
        // Reached when either lookup returns null. The title is checked first, so if both are
        // missing only the title's id is reported.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
