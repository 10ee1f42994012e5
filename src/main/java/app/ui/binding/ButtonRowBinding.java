/*
 * Holds a row layout's views: a linear root, a button, an icon and a label, each in a public final
 * field set once by the constructor, plus an int variant. getRootLayout and getRoot return the
 * same root object, the first typed as LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {

    /**
     * The variant is stored exactly as given; this class never reads or range-checks it.
     */
    public final int variant;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public ButtonRowBinding(@NonNull LinearLayout rootView,
                            @NonNull AppCompatButton button,
                            @NonNull ImageView icon,
                            @NonNull TextView label,
                            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
