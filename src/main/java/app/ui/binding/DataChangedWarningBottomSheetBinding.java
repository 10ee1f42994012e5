/*
 * Holds the data-changed warning sheet's views, passed in through the constructor. variant records
 * which arrangement built it. No method here reads variant, so callers must check it themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of data_changed_warning_bottom_sheet: the message, Confirm, and the cancel view (the
 * sheet's root in variant 0).
 */
public final class DataChangedWarningBottomSheetBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final MaterialButton btnConfirm;
    /**
     * Typed View so the same field can hold either the root FrameLayout or a separate control. In
     * variant 0 a click listener set here covers the whole sheet.
     */
    @NonNull
    public final View btnCancel;
    @NonNull
    public final TextView tvTitle;

    /**
     * btnCancel may be the same object as rootView, and nothing here requires them to differ.
     */
    public DataChangedWarningBottomSheetBinding(@NonNull FrameLayout rootView,
                                                @NonNull MaterialButton btnConfirm,
                                                @NonNull View btnCancel,
                                                @NonNull TextView tvTitle, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
