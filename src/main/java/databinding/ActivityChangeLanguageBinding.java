/*
 * Holds the views of the language screen after inflate has looked each one up by id in a fixed
 * order. The first lookup that returns null stops the chain, and a NullPointerException names that
 * view's resource. The included toolbar is found as a plain View and wrapped by
 * ToolbarBinding.bind. Three getters return the same radio buttons under other names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

/**
 * Binding for activity_change_language: one row (with its radio button) per language, the save button and the
 * included toolbar.
 */
public final class ActivityChangeLanguageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnSave;
    public final ConstraintLayout clArabic;
    public final ConstraintLayout clEnglish;
    public final ConstraintLayout clPortuguese;
    public final ToolbarBinding lToolbar;
    public final RadioButton rbArabic;
    public final RadioButton rbEnglish;
    public final RadioButton rbPortuguese;

    /**
     * Public, so a caller that has already found the views can build the binding without going
     * through inflate.
     */
    public ActivityChangeLanguageBinding(ConstraintLayout rootView, AppCompatButton btnSave, ConstraintLayout clArabic,
            ConstraintLayout clEnglish, ConstraintLayout clPortuguese, ToolbarBinding lToolbar, RadioButton rbArabic,
            RadioButton rbEnglish, RadioButton rbPortuguese) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.clArabic = clArabic;
        this.clEnglish = clEnglish;
        this.clPortuguese = clPortuguese;
        this.lToolbar = lToolbar;
        this.rbArabic = rbArabic;
        this.rbEnglish = rbEnglish;
        this.rbPortuguese = rbPortuguese;
    }

    /**
     * Inflates without a parent, so nothing is attached; the caller must pass getRoot to
     * setContentView or add it to a parent.
     */
    @NonNull
    public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_change_language, null, false);
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // was not found. For example, a missing cl_english leaves id as R.id.cl_english for the
        // message below.
        int id = R.id.btn_save;
        AppCompatButton btnSave = ViewBindings.findChildViewById(view, id);
        if (btnSave != null) {
            id = R.id.cl_arabic;
            ConstraintLayout clArabic = ViewBindings.findChildViewById(view, id);
            if (clArabic != null) {
                id = R.id.cl_english;
                ConstraintLayout clEnglish = ViewBindings.findChildViewById(view, id);
                if (clEnglish != null) {
                    id = R.id.cl_portuguese;
                    ConstraintLayout clPortuguese = ViewBindings.findChildViewById(view, id);
                    if (clPortuguese != null) {
                        id = R.id.l_toolbar;
                        // Found as a plain View because ToolbarBinding.bind does the binding
                        // inside the included layout.
                        View lToolbar = ViewBindings.findChildViewById(view, id);
                        if (lToolbar != null) {
                            id = R.id.rb_arabic;
                            RadioButton rbArabic = ViewBindings.findChildViewById(view, id);
                            if (rbArabic != null) {
                                id = R.id.rb_english;
                                RadioButton rbEnglish = ViewBindings.findChildViewById(view, id);
                                if (rbEnglish != null) {
                                    id = R.id.rb_portuguese;
                                    RadioButton rbPortuguese = ViewBindings.findChildViewById(view, id);
                                    if (rbPortuguese != null) {
                                        // The inflated root is cast to ConstraintLayout, so the
                                        // layout's root must be one or a ClassCastException
                                        // follows.
                                        return new ActivityChangeLanguageBinding((ConstraintLayout) view, btnSave,
                                                clArabic, clEnglish, clPortuguese, ToolbarBinding.bind(lToolbar),
                                                rbArabic, rbEnglish, rbPortuguese);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the id into its
        // package:type/name string.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Each of these three getters returns a radio button: Arabic here, English and Portuguese
     * below. The names do not match the views they return.
     */
    public RadioButton getSeparatorView() { return rbArabic; }
    public RadioButton getDateText() { return rbEnglish; }
    public RadioButton getDateTitleText() { return rbPortuguese; }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
