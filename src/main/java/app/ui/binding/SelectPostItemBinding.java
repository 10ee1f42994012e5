/*
 * Inflates a selectable post row and keeps its container, image, radio button and name label as
 * final fields. Both inflate overloads end in the two-argument one. That method inflates the row
 * without attaching it and checks each required child in turn. It either builds the binding or
 * throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

public final class SelectPostItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Holds the cl_container layout found by inflate, not the CardView.
     */
    public final ConstraintLayout cardLayout;
    public final ImageView imageView;
    public final RadioButton selectRadio;
    public final TextView nameView;

    public SelectPostItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, RadioButton radioButton, TextView textView, int variant) {
        this.rootLayout = constraintLayout;
        this.cardLayout = constraintLayout2;
        this.imageView = imageView;
        this.selectRadio = radioButton;
        this.nameView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public ImageView getIvImage() {
        return imageView;
    }

    /** The row is never attached here: the RecyclerView adds it. */
    public static SelectPostItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is ignored, so passing true behaves exactly like passing false.
        return inflate(inflater, parent);
    }

    public static SelectPostItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout parameters for the new row, because attach is false.
        View root = inflater.inflate(R.layout.item_select_post, parent, false);
        int id = R.id.cl_container;
        ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_container);
        if (containerLayout != null) {
            id = R.id.cv_image;
            // The CardView must be present but is not kept, so a missing cv_image still fails the
            // whole inflate.
            if ((CardView) ViewBindings.findChildViewById(root, R.id.cv_image) != null) {
                id = R.id.iv_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_image);
                if (imageView != null) {
                    id = R.id.rb_select;
                    RadioButton selectRadio = (RadioButton) ViewBindings.findChildViewById(root, R.id.rb_select);
                    if (selectRadio != null) {
                        id = R.id.tv_name;
                        TextView nameView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_name);
                        if (nameView != null) {
                            return new SelectPostItemBinding((ConstraintLayout) root, containerLayout, imageView, selectRadio, nameView, 1);
                        }
                    }
                }
            }
        }
        // Reached with id set to the last ID tried; for example, it is R.id.rb_select when the
        // image is found but the radio button is not.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
