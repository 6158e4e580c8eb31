/*
 * Wraps the loading-spinner layout, whose root RelativeLayout is itself the loading panel, so
 * rootView and loadingPanel are the same view. bind makes no child lookups, so it can fail only on
 * a null view or on a root that is not a RelativeLayout.
 */
package com.drarator.streameastwatchnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.drarator.streameastwatchnow.R;

import java.util.Objects;

public final class LoadingSpinnerBinding implements ViewBinding {
    public final RelativeLayout loadingPanel;
    private final RelativeLayout rootView;

    private LoadingSpinnerBinding(RelativeLayout rootView, RelativeLayout loadingPanel) {
        this.rootView = rootView;
        this.loadingPanel = loadingPanel;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LoadingSpinnerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated without attaching, then added by hand when attachToParent is true, which requires a
     * non-null viewGroup.
     */
    public static LoadingSpinnerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.loading_spinner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static LoadingSpinnerBinding bind(View view) {
        // A null view throws NullPointerException with the message "rootView" here, before the
        // cast.
        Objects.requireNonNull(view, "rootView");
        RelativeLayout loadingPanel = (RelativeLayout) view;
        return new LoadingSpinnerBinding(loadingPanel, loadingPanel);
    }
}
