/*
 * Inflates a single-title list item and binds its one required TextView. If the layout lacks that
 * view, it fails with the missing id's resource name. The root itself doubles as clParent, so both
 * fields point to the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import in.converted.flyerz.R;
import androidx.viewbinding.ViewBinding;

public final class PixelAttributeItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clParent;

  public final TextView tvTitle;

  public PixelAttributeItemBinding(ConstraintLayout rootView,
      ConstraintLayout clParent, TextView tvTitle, int kind) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.tvTitle = tvTitle;
  }

  public static PixelAttributeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    final View rootView = inflater.inflate(R.layout.pixel_attribute_selection_list_item, parent, false);
    // This is a cast of the root itself, not a child lookup, so it throws ClassCastException if
    // the layout's top element is not a ConstraintLayout.
    final ConstraintLayout clParent = ConstraintLayout.class.cast(rootView);

    final TextView tvTitle;
    final int id = R.id.tv_title;
    {
      final View view = ViewBindings.findChildViewById(rootView, id);
      // The null check runs before the cast, so the cast below can only throw for a view of the
      // wrong type.
      if (Objects.isNull(view)) {
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
        tvTitle = TextView.class.cast(view);
      }
    }

    return new PixelAttributeItemBinding((ConstraintLayout) rootView, clParent, tvTitle, 1);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
