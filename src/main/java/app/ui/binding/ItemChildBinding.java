/*
 * One binding class serves two row layouts, item_child and item_selected_target. Both have
 * cl_container and tv_name, and the icon found as iv_add_check in item_child or as iv_delete in
 * item_selected_target goes into the same ivDelete field. Each inflate method looks up the three
 * children in turn and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChildBinding implements ViewBinding {

    public final FrameLayout root;

    public final ConstraintLayout clContainer;

    /**
     * The check icon for item_child rows and the delete icon for item_selected_target rows; the
     * binding does not record which.
     */
    public final AppCompatImageView ivDelete;

    public final TextView tvName;

    // variant tells which layout was inflated; it is not stored.
    public ItemChildBinding(
            FrameLayout root,
            ConstraintLayout clContainer,
            AppCompatImageView ivDelete,
            TextView tvName,
            int variant) {
        this.root = root;
        this.clContainer = clContainer;
        this.ivDelete = ivDelete;
        this.tvName = tvName;
    }

    /**
     * attachToRoot is false, so the caller adds the row to parent, and the row's top element must
     * be a FrameLayout for the cast on return.
     */
    public static ItemChildBinding inflateChild(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_child, parent, false);
        int id;
        id = R.id.cl_container;
        ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clContainer != null) {
            // In item_child the icon has the id iv_add_check, and it is still stored as ivDelete.
            id = R.id.iv_add_check;
            AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDelete != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    return new ItemChildBinding((FrameLayout) rootView, clContainer, ivDelete, tvName, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemChildBinding inflateSelectedTarget(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_selected_target, parent, false);
        int id;
        id = R.id.cl_container;
        ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clContainer != null) {
            // Here the icon is iv_delete; the other lookups match inflateChild.
            id = R.id.iv_delete;
            AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDelete != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    return new ItemChildBinding((FrameLayout) rootView, clContainer, ivDelete, tvName, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /** Row for item_child, as inflateChild. */
    public static ItemChildBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflateChild(inflater, parent);
    }

    /** The check icon of item_child, kept in ivDelete. */
    public AppCompatImageView getIvAddCheck() {
        // Same object as ivDelete; it is the check icon only for rows built by inflateChild or
        // inflate.
        return ivDelete;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
