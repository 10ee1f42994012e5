/*
 * Holds the age ranges screen's views: the included toolbar, the gender list, the age range slider
 * and the save button. They come either from inflate or from the public constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jaygoo.widget.RangeSeekBar;

import databinding.ToolbarBinding;
import in.converted.flyerz.R;

/**
 * Binding of activity_age_ranges: the gender grid, the age range slider and Save.
 */
public final class ActivityAgeRangesBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ToolbarBinding lToolbar;
    @NonNull
    public final RecyclerView rvGender;
    @NonNull
    public final RangeSeekBar sbAge;
    @NonNull
    public final MaterialButton btnSave;

    public ActivityAgeRangesBinding(@NonNull View rootView, @NonNull ToolbarBinding lToolbar,
                                    @NonNull RecyclerView rvGender, @NonNull RangeSeekBar sbAge,
                                    @NonNull MaterialButton btnSave) {
        this.rootView = rootView;
        this.lToolbar = lToolbar;
        this.rvGender = rvGender;
        this.sbAge = sbAge;
        this.btnSave = btnSave;
    }

    /** The age range bar under the name the save listener reads. */
    public RangeSeekBar getTitleText2() {
        return sbAge;
    }

    @NonNull
    public static ActivityAgeRangesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned root itself, and the root's
        // layout params are not resolved against a parent.
        View view = inflater.inflate(R.layout.activity_age_ranges, null, false);
        // The l_toolbar view is handed to ToolbarBinding.bind, which binds the toolbar's own
        // children. The other three views are plain findViewById lookups on the root.
        return new ActivityAgeRangesBinding(view, ToolbarBinding.bind(view.findViewById(R.id.l_toolbar)),
                view.findViewById(R.id.rv_gender), view.findViewById(R.id.sb_age),
                view.findViewById(R.id.btn_save));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
