/*
 * Holds the views of the conversion ad summary as public final fields, all given to the
 * constructor already found, so this class does no lookup. rootView and clContainer are separate
 * parameters, and getRoot returns rootView widened to View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the conversion ad summary include (l_post_conversion): the designed image and main
 * text, with Edit.
 */
public final class PostConversionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clContainer;
    public final CardView cvImage;
    public final ImageView ivImage;
    public final LinearLayout llTitle;
    public final AppCompatTextView tvDesign;
    public final AppCompatTextView tvEdit;
    public final TextView tvMainText;
    public final AppCompatTextView tvTitle;
    /**
     * A plain View with no narrower type, so only View methods such as visibility are available
     * through it.
     */
    public final View vLine;

    /**
     * tvDesign, tvEdit and tvTitle all share AppCompatTextView, so they must be passed in this
     * exact order. A swap compiles but crosses the fields.
     */
    public PostConversionBinding(ConstraintLayout rootView, ConstraintLayout clContainer,
                                 CardView cvImage, ImageView ivImage, LinearLayout llTitle,
                                 AppCompatTextView tvDesign, AppCompatTextView tvEdit,
                                 TextView tvMainText, AppCompatTextView tvTitle, View vLine) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.cvImage = cvImage;
        this.ivImage = ivImage;
        this.llTitle = llTitle;
        this.tvDesign = tvDesign;
        this.tvEdit = tvEdit;
        this.tvMainText = tvMainText;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
