/*
 * Inflates the filter list item layout, finds its three required child views by id and wraps them,
 * with the root, in an immutable binding. If a child is absent, inflation stops at the first
 * missing one and fails with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import in.converted.flyerz.R;
import androidx.viewbinding.ViewBinding;

public final class MyAdsFilterItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clContainer;

  public final ImageView ivSelect;

  public final TextView tvName;

  public MyAdsFilterItemBinding(ConstraintLayout rootView,
      ConstraintLayout clContainer, ImageView ivSelect, TextView tvName, int kind) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  public static MyAdsFilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the view is not yet
    // attached to it.
    final View rootView = inflater.inflate(R.layout.item_my_ads_filter, parent, false);
    int id;
    // Each lookup records its id before searching. Breaking out of this block therefore leaves id
    // set to the view that failed; for example, a missing tv_name is reported as tv_name, not as
    // cl_container.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ConstraintLayout.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(clContainer)) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ImageView.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(ivSelect)) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = TextView.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(tvName)) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so the layout's top element must be
      // one.
      return new MyAdsFilterItemBinding((ConstraintLayout) rootView, clContainer, ivSelect, tvName, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
