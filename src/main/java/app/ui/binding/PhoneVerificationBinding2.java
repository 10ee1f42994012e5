/*
 * Builds and holds the root and frame container of the phone verification layout. inflate finds
 * the frame by ID and throws a NullPointerException naming it when it is absent. The constructor
 * can instead be given any variant, and that number decides which view getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

public final class PhoneVerificationBinding2 implements androidx.viewbinding.ViewBinding {
    // Selects which of the shared layouts this binding was created for.
    public final int variant;
    public final ViewGroup rootLayout;
    public final View frameContainer;

    public PhoneVerificationBinding2(ConstraintLayout constraintLayout, View view, int variant) {
        this.variant = variant;
        this.rootLayout = constraintLayout;
        this.frameContainer = view;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            case 1:
                return (FrameLayout) this.frameContainer;
            default:
                return getRootLayout();
        }
    }

    public ConstraintLayout getRootLayout() {
        // Every branch performs the same cast of rootLayout, so the result does not depend on
        // variant.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootLayout;
            default:
                return (ConstraintLayout) this.rootLayout;
        }
    }

    public static PhoneVerificationBinding2 inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a parent and is not attached
        // anywhere; the caller has to add it.
        View root = inflater.inflate(R.layout.activity_phone_verification, null, false);
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_container);
        if (frameContainer != null) {
            // Variant 0 makes getRoot return the ConstraintLayout root, so the frame can only be
            // reached through frameContainer.
            return new PhoneVerificationBinding2((ConstraintLayout) root, frameContainer, 0);
        }
        int i = R.id.fl_container;
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
