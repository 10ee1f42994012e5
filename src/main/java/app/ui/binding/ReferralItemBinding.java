/*
 * Wraps an already-inflated referral row. bind looks up its image and two text views by ID in a
 * fixed order and passes them to the constructor, which keeps them with the root as final fields;
 * the first required view found missing aborts with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

public final class ReferralItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView messageView;
    public final TextView shareCodeView;

    public ReferralItemBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, int variant) {
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.messageView = textView;
        this.shareCodeView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ReferralItemBinding bind(View rootView) {
        // id is always set to the view being looked up, so when a lookup returns null the
        // exception below names that view; if the image is found but tv_referral_msg is absent,
        // the message ends in tv_referral_msg's resource name.
        int id = R.id.iv_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_image);
        if (imageView != null) {
            id = R.id.tv_referral_msg;
            TextView videoView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_referral_msg);
            if (videoView != null) {
                id = R.id.tv_share_code;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_share_code);
                if (textView != null) {
                    // The root is cast to ConstraintLayout, so binding a root of any other class
                    // throws ClassCastException.
                    return new ReferralItemBinding((ConstraintLayout) rootView, imageView, videoView, textView, 1);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
