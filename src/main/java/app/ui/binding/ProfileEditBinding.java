/*
 * Holds the views of a profile-editing layout as public final fields, all supplied ready-found by
 * the single constructor and assigned in parameter order. The views are a header, a save button,
 * two AppCompat icons, a toolbar, eighteen circular image views, five plain image views, seven
 * text inputs and two labels. There is no inflate or bind method, so callers must locate every
 * view themselves before building the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileEditBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat headerLayout;
    /**
     * avatarView through avatarView9, together with avatarView10 through avatarView18 further
     * down, form eighteen CircleImageView slots; the constructor fills them in parameter order, so
     * circleImageView is the first and circleImageView18 the last.
     */
    public final CircleImageView avatarView;
    public final CircleImageView avatarView2;
    public final CircleImageView avatarView3;
    public final CircleImageView avatarView4;
    public final CircleImageView avatarView5;
    public final CircleImageView avatarView6;
    public final CircleImageView avatarView7;
    public final CircleImageView avatarView8;
    public final CircleImageView avatarView9;
    public final AppCompatButton saveButton;
    public final AppCompatImageView editIcon;
    public final TextView headerText;
    /**
     * iconView to iconView5 take imageView to imageView5 in order; they are plain ImageViews,
     * separate from the two AppCompatImageView icons.
     */
    public final ImageView iconView;
    public final ImageView iconView2;
    public final ImageView iconView3;
    public final ImageView iconView4;
    public final ImageView iconView5;
    public final AppCompatImageView backIcon;
    /**
     * firstNameInput and lastNameInput are the first two of seven EditText fields; the other five,
     * inputView to inputView5, come near the end and take editText3 to editText7.
     */
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final Toolbar toolbar;
    public final CircleImageView avatarView10;
    public final CircleImageView avatarView11;
    public final CircleImageView avatarView12;
    public final CircleImageView avatarView13;
    public final CircleImageView avatarView14;
    public final CircleImageView avatarView15;
    public final CircleImageView avatarView16;
    public final CircleImageView avatarView17;
    public final CircleImageView avatarView18;
    public final EditText inputView;
    public final EditText inputView2;
    public final EditText inputView3;
    public final EditText inputView4;
    public final EditText inputView5;
    public final TextView footerText;

    /**
     * Takes 38 views and stores each in the field at the same position, with no null checks. Long
     * runs of parameters share a type, so swapping two arguments still compiles. Any new view must
     * keep argument order and field order aligned.
     */
    public ProfileEditBinding(ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat, CircleImageView circleImageView, CircleImageView circleImageView2, CircleImageView circleImageView3, CircleImageView circleImageView4, CircleImageView circleImageView5, CircleImageView circleImageView6, CircleImageView circleImageView7, CircleImageView circleImageView8, CircleImageView circleImageView9, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, AppCompatImageView appCompatImageView2, EditText editText, EditText editText2, Toolbar toolbar, CircleImageView circleImageView10, CircleImageView circleImageView11, CircleImageView circleImageView12, CircleImageView circleImageView13, CircleImageView circleImageView14, CircleImageView circleImageView15, CircleImageView circleImageView16, CircleImageView circleImageView17, CircleImageView circleImageView18, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.headerLayout = linearLayoutCompat;
        this.avatarView = circleImageView;
        this.avatarView2 = circleImageView2;
        this.avatarView3 = circleImageView3;
        this.avatarView4 = circleImageView4;
        this.avatarView5 = circleImageView5;
        this.avatarView6 = circleImageView6;
        this.avatarView7 = circleImageView7;
        this.avatarView8 = circleImageView8;
        this.avatarView9 = circleImageView9;
        this.saveButton = appCompatButton;
        this.editIcon = appCompatImageView;
        this.headerText = textView;
        this.iconView = imageView;
        this.iconView2 = imageView2;
        this.iconView3 = imageView3;
        this.iconView4 = imageView4;
        this.iconView5 = imageView5;
        this.backIcon = appCompatImageView2;
        this.firstNameInput = editText;
        this.lastNameInput = editText2;
        this.toolbar = toolbar;
        this.avatarView10 = circleImageView10;
        this.avatarView11 = circleImageView11;
        this.avatarView12 = circleImageView12;
        this.avatarView13 = circleImageView13;
        this.avatarView14 = circleImageView14;
        this.avatarView15 = circleImageView15;
        this.avatarView16 = circleImageView16;
        this.avatarView17 = circleImageView17;
        this.avatarView18 = circleImageView18;
        this.inputView = editText3;
        this.inputView2 = editText4;
        this.inputView3 = editText5;
        this.inputView4 = editText6;
        this.inputView5 = editText7;
        this.footerText = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
