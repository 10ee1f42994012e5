/*
 * Inflates item_reason and keeps its ConstraintLayout root and its single tv_value text view; if
 * tv_value is absent, inflate throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

import androidx.viewbinding.ViewBinding;

public final class ReasonItemBinding implements ViewBinding {

    // Which of the layouts sharing this class the binding was built from.
    public final int variant;

    public final ConstraintLayout root;

    public final TextView tvValue;

    /**
     * Stores the caller's variant without checking it.
     */
    public ReasonItemBinding(ConstraintLayout root, TextView tvValue, int variant) {
        this.variant = variant;
        this.root = root;
        this.tvValue = tvValue;
    }

    public static ReasonItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_reason, parent, false);
        int id;
        id = R.id.tv_value;
        TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // inflate always tags the binding as variant 1, and getRoot returns root whatever variant
        // is held.
        return new ReasonItemBinding((ConstraintLayout) rootView, tvValue, 1);
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        return root;
    }
}
