/*
 * View binding for activity_main that inflates or wraps the layout and resolves eight required
 * views, including a NestedScrollView, a ViewPager and a TabLayout, into final fields. Both
 * inflate overloads end in bind, which walks the ids in a fixed order and throws
 * NullPointerException with the resource name of the first one missing, so a returned binding
 * never holds a null view. It shares its ids with ActivityLeagueDetailsBinding, plus
 * nestedscrollview.
 */
package com.drarator.streameastwatchnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drarator.streameastwatchnow.R;

@SuppressWarnings("all")
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsmultyViews;

  @NonNull
  public final FrameLayout adsstatus;

  @NonNull
  public final ImageView backapp;

  @NonNull
  public final RelativeLayout healthtoolbar;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titlename;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsmultyViews,
      @NonNull FrameLayout adsstatus, @NonNull ImageView backapp,
      @NonNull RelativeLayout healthtoolbar, @NonNull NestedScrollView nestedscrollview,
      @NonNull ViewPager pager, @NonNull TabLayout tabLayout, @NonNull TextView titlename) {
    this.rootView = rootView;
    this.adsmultyViews = adsmultyViews;
    this.adsstatus = adsstatus;
    this.backapp = backapp;
    this.healthtoolbar = healthtoolbar;
    this.nestedscrollview = nestedscrollview;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.titlename = titlename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets layout params generated from parent without being
    // added; the following addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labelled block: each failed lookup breaks out with id set to the view just searched,
    // skipping the constructor call; e.g. if nestedscrollview is absent, the views after it are
    // never looked up and the message names nestedscrollview.
    missingId: {
      id = R.id.adsmultyViews;
      LinearLayout adsmultyViews = ViewBindings.findChildViewById(rootView, id);
      if (adsmultyViews == null) {
        break missingId;
      }

      id = R.id.adsstatus;
      FrameLayout adsstatus = ViewBindings.findChildViewById(rootView, id);
      if (adsstatus == null) {
        break missingId;
      }

      id = R.id.backapp;
      ImageView backapp = ViewBindings.findChildViewById(rootView, id);
      if (backapp == null) {
        break missingId;
      }

      id = R.id.healthtoolbar;
      RelativeLayout healthtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (healthtoolbar == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titlename;
      TextView titlename = ViewBindings.findChildViewById(rootView, id);
      if (titlename == null) {
        break missingId;
      }

      // All eight lookups succeeded; the unchecked cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, adsmultyViews, adsstatus, backapp,
          healthtoolbar, nestedscrollview, pager, tabLayout, titlename);
    }
    // Resolves the numeric id to its full resource name, such as package:id/nestedscrollview, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
