package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A row with an icon and two texts. Variant 0 is a my-ads channel (logo, ad count, name);
 * variant 1 a special category (select icon, description, name).
 */
public final class MyAdsChannelBinding implements ViewBinding {
    public final int variant;
    private final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final ImageView logo;
    public final TextView countText;
    public final TextView nameText;

    public MyAdsChannelBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView logo,
            TextView countText, TextView nameText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.container = container;
        this.logo = logo;
        this.countText = countText;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
