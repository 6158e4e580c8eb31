/*
 * View binding for the activity_allmain_btn layout: it inflates the layout or wraps an existing
 * root, then resolves seven required child views into final fields. Both inflate overloads funnel
 * into bind, which checks each id in a fixed order. It throws NullPointerException naming the
 * first id it cannot find, so a constructed binding always holds non-null views. The root must be
 * a RelativeLayout, since bind casts it without a check.
 */
package com.drarator.streameastwatchnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.drarator.streameastwatchnow.R;

@SuppressWarnings("all")
public final class ActivityAllmainBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final FrameLayout mobadslayout;

  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final LinearLayout rateus;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final RelativeLayout startapp;

  private ActivityAllmainBtnBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ads,
      @NonNull FrameLayout mobadslayout, @NonNull NativeAdLayout nativeAdContainer,
      @NonNull LinearLayout privacy, @NonNull LinearLayout rateus, @NonNull LinearLayout share,
      @NonNull RelativeLayout startapp) {
    this.rootView = rootView;
    this.ads = ads;
    this.mobadslayout = mobadslayout;
    this.nativeAdContainer = nativeAdContainer;
    this.privacy = privacy;
    this.rateus = rateus;
    this.share = share;
    this.startapp = startapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllmainBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllmainBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it; attaching is
    // done separately below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_allmain_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllmainBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error: if both rateus and share are absent, the check stops at rateus
    // and the message names its full resource name, of the form package:id/rateus.
    missingId: {
      id = R.id.ads;
      RelativeLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.mobadslayout;
      FrameLayout mobadslayout = ViewBindings.findChildViewById(rootView, id);
      if (mobadslayout == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      NativeAdLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rateus;
      LinearLayout rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.startapp;
      RelativeLayout startapp = ViewBindings.findChildViewById(rootView, id);
      if (startapp == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a RelativeLayout makes
      // this cast throw ClassCastException.
      return new ActivityAllmainBtnBinding((RelativeLayout) rootView, ads, mobadslayout,
          nativeAdContainer, privacy, rateus, share, startapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
