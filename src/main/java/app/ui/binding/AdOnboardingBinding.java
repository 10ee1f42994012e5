/*
 * Binds the ad onboarding screen. inflate inflates activity_ad_onboarding with no parent, looks up
 * the toolbar, the back and close views, four step indicators and the navigation host, and hands
 * them to the private constructor. A missing view stops the lookup at once and throws, so a
 * returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

/**
 * The ad onboarding screen: a toolbar with back, close and four step indicators above the
 * navigation host of the steps.
 */
public final class AdOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final LinearLayout toolbar;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final TextView tvClose;
  @NonNull
  public final View step1;
  @NonNull
  public final View step2;
  @NonNull
  public final View step3;
  @NonNull
  public final View step4;
  @NonNull
  public final FragmentContainerView navHost;

  private AdOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout toolbar,
      @NonNull ImageView ivBack, @NonNull TextView tvClose, @NonNull View step1,
      @NonNull View step2, @NonNull View step3, @NonNull View step4,
      @NonNull FragmentContainerView navHost) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.tvClose = tvClose;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.navHost = navHost;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_ad_onboarding, null, false);
    // id always holds the id of the lookup in progress, so the throw after the block names the
    // view that was missing.
    int id;
    // Each null result breaks out of this labeled block, skipping the return and falling through
    // to the throw. Lookups run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.layout_toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }
      id = R.id.step_1;
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }
      id = R.id.step_2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }
      id = R.id.step_3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }
      id = R.id.step_4;
      View step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }
      id = R.id.nav_host_fragment;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }
      // Reached only when all eight lookups found a view; the cast requires the layout root to be
      // a ConstraintLayout.
      return new AdOnboardingBinding((ConstraintLayout) rootView, toolbar, ivBack, tvClose, step1,
          step2, step3, step4, navHost);
    }
    // For example, if step_3 is absent, id still holds R.id.step_3 and the message ends with its
    // resource name, step_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
