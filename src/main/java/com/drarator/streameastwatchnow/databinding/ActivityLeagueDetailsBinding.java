/*
 * View binding for activity_league_details: it inflates or wraps the layout and resolves seven
 * required views, among them a ViewPager, a TabLayout and a title TextView, into final non-null
 * fields. Every inflate path ends in bind, which looks the ids up in a fixed order and throws
 * NullPointerException naming the first absent one. The view set matches ActivityMainBinding
 * except that this one has no nestedscrollview.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drarator.streameastwatchnow.R;

@SuppressWarnings("all")
public final class ActivityLeagueDetailsBinding implements ViewBinding {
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
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titlename;

  private ActivityLeagueDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsmultyViews, @NonNull FrameLayout adsstatus,
      @NonNull ImageView backapp, @NonNull RelativeLayout healthtoolbar, @NonNull ViewPager pager,
      @NonNull TabLayout tabLayout, @NonNull TextView titlename) {
    this.rootView = rootView;
    this.adsmultyViews = adsmultyViews;
    this.adsstatus = adsstatus;
    this.backapp = backapp;
    this.healthtoolbar = healthtoolbar;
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
  public static ActivityLeagueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater only builds layout params from parent;
    // the explicit addView then attaches, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_league_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup so that, on break, id still names the view that
    // failed; e.g. a layout lacking tab_layout but having titlename reports tab_layout.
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

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityLeagueDetailsBinding((RelativeLayout) rootView, adsmultyViews, adsstatus,
          backapp, healthtoolbar, pager, tabLayout, titlename);
    }
    // getResourceName turns the numeric id into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
