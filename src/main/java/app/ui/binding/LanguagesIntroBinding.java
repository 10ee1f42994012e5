/*
 * Groups the sheet's root layout, save button and country list with a variant number, each passed
 * in already found. getRoot hands back the stored root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of sheet_languages_intro, built view by view in LanguagesIntroSheet.onCreateView.
 */
public final class LanguagesIntroBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnSave;
    public final RecyclerView rvCountries;
    /**
     * Stored as passed; nothing in this class reads it.
     */
    public final int variant;

    public LanguagesIntroBinding(ConstraintLayout rootView, AppCompatButton btnSave, RecyclerView rvCountries,
            int variant) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.rvCountries = rvCountries;
        this.variant = variant;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
