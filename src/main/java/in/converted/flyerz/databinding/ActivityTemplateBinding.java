/*
 * Holds every view of the activity_template layout: the toolbar and main title, the backgroud
 * container, five ImageViews, two titles and five caption edit texts, nine background swatches,
 * nine text colour swatches, the increase and decrease buttons beside etSize, and the save button.
 * inflate looks each view up by id in a fixed order and stops at the first one that is absent. It
 * throws the NullPointerException that missing builds from that id's resource name. Otherwise it
 * passes the root and the thirty-seven views it found to the constructor, which only stores them.
 * getRoot hands back the root ConstraintLayout.
 */
package in.converted.flyerz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import in.converted.flyerz.R;

/**
 * Binding for activity_template, the poster template editor: the poster (backgroud) with its five pictures and
 * texts, the background and text colour swatches, the text size controls and the save button.
 */
public final class ActivityTemplateBinding implements ViewBinding {
    /**
     * Root of the inflated layout; the cast in inflate requires the layout's top element to be a
     * ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView tvMainTitle;
    public final LinearLayoutCompat backgroud;
    /**
     * The five pictures are separate fields rather than an array, so code that treats them alike
     * has to name each one.
     */
    public final ImageView img1;
    public final ImageView img2;
    public final ImageView img3;
    public final ImageView img4;
    public final ImageView img5;
    /**
     * The two titles and the five tvImg captions are all AppCompatEditText, so every text on the
     * poster can be edited in place.
     */
    public final AppCompatEditText title1;
    public final AppCompatEditText title2;
    public final AppCompatEditText tvImg1;
    public final AppCompatEditText tvImg2;
    public final AppCompatEditText tvImg3;
    public final AppCompatEditText tvImg4;
    public final AppCompatEditText tvImg5;
    /**
     * Nine background swatches numbered 1 to 9. The binding assigns no colours or listeners, so
     * what each swatch does is set up wherever the binding is used.
     */
    public final CircleImageView bgColor1;
    public final CircleImageView bgColor2;
    public final CircleImageView bgColor3;
    public final CircleImageView bgColor4;
    public final CircleImageView bgColor5;
    public final CircleImageView bgColor6;
    public final CircleImageView bgColor7;
    public final CircleImageView bgColor8;
    public final CircleImageView bgColor9;
    /**
     * Nine text colour swatches, equal in count to the background set; the same rule applies, with
     * no behaviour attached here.
     */
    public final CircleImageView tvColor1;
    public final CircleImageView tvColor2;
    public final CircleImageView tvColor3;
    public final CircleImageView tvColor4;
    public final CircleImageView tvColor5;
    public final CircleImageView tvColor6;
    public final CircleImageView tvColor7;
    public final CircleImageView tvColor8;
    public final CircleImageView tvColor9;
    /**
     * increase and decrease are plain ImageViews. The binding does not tie them to etSize, so any
     * change in size must be wired by the caller.
     */
    public final ImageView increase;
    public final ImageView decrease;
    /**
     * etSize holds free text, so a size read from it may be empty or not a number.
     */
    public final AppCompatEditText etSize;
    public final AppCompatButton btnSave;

    /**
     * The constructor only stores its arguments, so anyone building a binding directly must pass
     * the views in exactly this order. Many neighbours share a type, so a swap still compiles.
     */
    public ActivityTemplateBinding(ConstraintLayout rootView,
            Toolbar toolbar,
            TextView tvMainTitle,
            LinearLayoutCompat backgroud,
            ImageView img1,
            ImageView img2,
            ImageView img3,
            ImageView img4,
            ImageView img5,
            AppCompatEditText title1,
            AppCompatEditText title2,
            AppCompatEditText tvImg1,
            AppCompatEditText tvImg2,
            AppCompatEditText tvImg3,
            AppCompatEditText tvImg4,
            AppCompatEditText tvImg5,
            CircleImageView bgColor1,
            CircleImageView bgColor2,
            CircleImageView bgColor3,
            CircleImageView bgColor4,
            CircleImageView bgColor5,
            CircleImageView bgColor6,
            CircleImageView bgColor7,
            CircleImageView bgColor8,
            CircleImageView bgColor9,
            CircleImageView tvColor1,
            CircleImageView tvColor2,
            CircleImageView tvColor3,
            CircleImageView tvColor4,
            CircleImageView tvColor5,
            CircleImageView tvColor6,
            CircleImageView tvColor7,
            CircleImageView tvColor8,
            CircleImageView tvColor9,
            ImageView increase,
            ImageView decrease,
            AppCompatEditText etSize,
            AppCompatButton btnSave) {
        // Plain assignments: no view is checked or changed here, so the null checks happen only in
        // inflate.
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvMainTitle = tvMainTitle;
        this.backgroud = backgroud;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.title1 = title1;
        this.title2 = title2;
        this.tvImg1 = tvImg1;
        this.tvImg2 = tvImg2;
        this.tvImg3 = tvImg3;
        this.tvImg4 = tvImg4;
        this.tvImg5 = tvImg5;
        this.bgColor1 = bgColor1;
        this.bgColor2 = bgColor2;
        this.bgColor3 = bgColor3;
        this.bgColor4 = bgColor4;
        this.bgColor5 = bgColor5;
        this.bgColor6 = bgColor6;
        this.bgColor7 = bgColor7;
        this.bgColor8 = bgColor8;
        this.bgColor9 = bgColor9;
        this.tvColor1 = tvColor1;
        this.tvColor2 = tvColor2;
        this.tvColor3 = tvColor3;
        this.tvColor4 = tvColor4;
        this.tvColor5 = tvColor5;
        this.tvColor6 = tvColor6;
        this.tvColor7 = tvColor7;
        this.tvColor8 = tvColor8;
        this.tvColor9 = tvColor9;
        this.increase = increase;
        this.decrease = decrease;
        this.etSize = etSize;
        this.btnSave = btnSave;
    }

    @NonNull
    public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so no parent layout params apply and the
        // caller places the root itself.
        View view = inflater.inflate(R.layout.activity_template, null, false);
        // id is reassigned before each lookup so that, when a view is missing, missing reports
        // exactly the id that failed.
        int id;
        id = R.id.toolbar;
        // findChildViewById searches among the root's descendants, so the toolbar need not be a
        // direct child; a null result means the id is absent from this layout.
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        // Throwing at once keeps the order of checks meaningful: if two ids are absent, the
        // message names only the first in this sequence, so the toolbar is reported before the
        // title.
        if (toolbar == null) throw missing(view, id);
        id = R.id.tv_main_title;
        TextView tvMainTitle = ViewBindings.findChildViewById(view, id);
        if (tvMainTitle == null) throw missing(view, id);
        id = R.id.backgroud;
        LinearLayoutCompat backgroud = ViewBindings.findChildViewById(view, id);
        if (backgroud == null) throw missing(view, id);
        id = R.id.img1;
        ImageView img1 = ViewBindings.findChildViewById(view, id);
        if (img1 == null) throw missing(view, id);
        id = R.id.img2;
        ImageView img2 = ViewBindings.findChildViewById(view, id);
        if (img2 == null) throw missing(view, id);
        id = R.id.img3;
        ImageView img3 = ViewBindings.findChildViewById(view, id);
        if (img3 == null) throw missing(view, id);
        id = R.id.img4;
        ImageView img4 = ViewBindings.findChildViewById(view, id);
        if (img4 == null) throw missing(view, id);
        id = R.id.img5;
        ImageView img5 = ViewBindings.findChildViewById(view, id);
        if (img5 == null) throw missing(view, id);
        id = R.id.title1;
        AppCompatEditText title1 = ViewBindings.findChildViewById(view, id);
        if (title1 == null) throw missing(view, id);
        id = R.id.title2;
        AppCompatEditText title2 = ViewBindings.findChildViewById(view, id);
        if (title2 == null) throw missing(view, id);
        id = R.id.tv_img1;
        AppCompatEditText tvImg1 = ViewBindings.findChildViewById(view, id);
        if (tvImg1 == null) throw missing(view, id);
        id = R.id.tv_img2;
        AppCompatEditText tvImg2 = ViewBindings.findChildViewById(view, id);
        if (tvImg2 == null) throw missing(view, id);
        id = R.id.tv_img3;
        AppCompatEditText tvImg3 = ViewBindings.findChildViewById(view, id);
        if (tvImg3 == null) throw missing(view, id);
        id = R.id.tv_img4;
        AppCompatEditText tvImg4 = ViewBindings.findChildViewById(view, id);
        if (tvImg4 == null) throw missing(view, id);
        id = R.id.tv_img5;
        AppCompatEditText tvImg5 = ViewBindings.findChildViewById(view, id);
        if (tvImg5 == null) throw missing(view, id);
        id = R.id.bg_color1;
        // Swatch checks run from 1 to 9 for backgrounds, then from 1 to 9 for text colours. If
        // bg_color3 and tv_color1 were both absent, for example, the error would name bg_color3.
        CircleImageView bgColor1 = ViewBindings.findChildViewById(view, id);
        if (bgColor1 == null) throw missing(view, id);
        id = R.id.bg_color2;
        CircleImageView bgColor2 = ViewBindings.findChildViewById(view, id);
        if (bgColor2 == null) throw missing(view, id);
        id = R.id.bg_color3;
        CircleImageView bgColor3 = ViewBindings.findChildViewById(view, id);
        if (bgColor3 == null) throw missing(view, id);
        id = R.id.bg_color4;
        CircleImageView bgColor4 = ViewBindings.findChildViewById(view, id);
        if (bgColor4 == null) throw missing(view, id);
        id = R.id.bg_color5;
        CircleImageView bgColor5 = ViewBindings.findChildViewById(view, id);
        if (bgColor5 == null) throw missing(view, id);
        id = R.id.bg_color6;
        CircleImageView bgColor6 = ViewBindings.findChildViewById(view, id);
        if (bgColor6 == null) throw missing(view, id);
        id = R.id.bg_color7;
        CircleImageView bgColor7 = ViewBindings.findChildViewById(view, id);
        if (bgColor7 == null) throw missing(view, id);
        id = R.id.bg_color8;
        CircleImageView bgColor8 = ViewBindings.findChildViewById(view, id);
        if (bgColor8 == null) throw missing(view, id);
        id = R.id.bg_color9;
        CircleImageView bgColor9 = ViewBindings.findChildViewById(view, id);
        if (bgColor9 == null) throw missing(view, id);
        id = R.id.tv_color1;
        CircleImageView tvColor1 = ViewBindings.findChildViewById(view, id);
        if (tvColor1 == null) throw missing(view, id);
        id = R.id.tv_color2;
        CircleImageView tvColor2 = ViewBindings.findChildViewById(view, id);
        if (tvColor2 == null) throw missing(view, id);
        id = R.id.tv_color3;
        CircleImageView tvColor3 = ViewBindings.findChildViewById(view, id);
        if (tvColor3 == null) throw missing(view, id);
        id = R.id.tv_color4;
        CircleImageView tvColor4 = ViewBindings.findChildViewById(view, id);
        if (tvColor4 == null) throw missing(view, id);
        id = R.id.tv_color5;
        CircleImageView tvColor5 = ViewBindings.findChildViewById(view, id);
        if (tvColor5 == null) throw missing(view, id);
        id = R.id.tv_color6;
        CircleImageView tvColor6 = ViewBindings.findChildViewById(view, id);
        if (tvColor6 == null) throw missing(view, id);
        id = R.id.tv_color7;
        CircleImageView tvColor7 = ViewBindings.findChildViewById(view, id);
        if (tvColor7 == null) throw missing(view, id);
        id = R.id.tv_color8;
        CircleImageView tvColor8 = ViewBindings.findChildViewById(view, id);
        if (tvColor8 == null) throw missing(view, id);
        id = R.id.tv_color9;
        CircleImageView tvColor9 = ViewBindings.findChildViewById(view, id);
        if (tvColor9 == null) throw missing(view, id);
        id = R.id.increase;
        ImageView increase = ViewBindings.findChildViewById(view, id);
        if (increase == null) throw missing(view, id);
        id = R.id.decrease;
        ImageView decrease = ViewBindings.findChildViewById(view, id);
        if (decrease == null) throw missing(view, id);
        id = R.id.et_size;
        AppCompatEditText etSize = ViewBindings.findChildViewById(view, id);
        if (etSize == null) throw missing(view, id);
        // btn_save is the last check, so reaching the constructor call means all thirty-seven
        // views were found.
        id = R.id.btn_save;
        AppCompatButton btnSave = ViewBindings.findChildViewById(view, id);
        if (btnSave == null) throw missing(view, id);
        // The cast holds only while the layout's top element is a ConstraintLayout; otherwise a
        // ClassCastException is thrown after every id has already been found.
        return new ActivityTemplateBinding((ConstraintLayout) view,
                toolbar, tvMainTitle, backgroud, img1, img2, img3, img4, img5, title1, title2, tvImg1, tvImg2, tvImg3, tvImg4, tvImg5, bgColor1, bgColor2, bgColor3, bgColor4, bgColor5, bgColor6, bgColor7, bgColor8, bgColor9, tvColor1, tvColor2, tvColor3, tvColor4, tvColor5, tvColor6, tvColor7, tvColor8, tvColor9, increase, decrease, etSize, btnSave);
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw and Java
     * treats that branch as ending there.
     */
    private static NullPointerException missing(View view, int id) {
        // getResourceName turns the int id into its package:type/name form, so the message shows
        // the layout id rather than a number; it throws if these resources do not know the id.
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root given to the constructor, which inflate takes from the inflated layout
        // itself.
        return rootView;
    }
}
