package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The lead-forms row of the Facebook details screen; the whole row opens the forms. */
public final class LeadFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public LeadFormBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LeadFormBinding bind(@NonNull View view) {
        return new LeadFormBinding((ConstraintLayout) view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
