/*
 * Binds the live-score list layout: a RelativeLayout root that holds a RecyclerView and an
 * empty-state TextView. inflate builds the view tree and hands its root to bind, which requires
 * both children and returns a holder whose getRoot gives back that root.
 */
package com.drarator.streameastwatchnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarator.streameastwatchnow.R;

public final class LivescoreListBinding implements ViewBinding {
    public final RecyclerView list;
    private final RelativeLayout rootView;
    public final TextView tvEmpty;

    private LivescoreListBinding(RelativeLayout rootView, RecyclerView list, TextView tvEmpty) {
        this.rootView = rootView;
        this.list = list;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching. The returned root has no
     * parent and gets no layout params from one.
     */
    public static LivescoreListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the inflated root, not viewGroup, even when attachToParent is true, because attaching
     * is done separately from inflating.
     */
    public static LivescoreListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.livescore_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up list first, then tv_empty, and id tracks the current lookup so the
     * NullPointerException names whichever is missing first. The RelativeLayout cast runs only
     * after both children are found, so a wrong root type throws ClassCastException only when both
     * exist.
     */
    public static LivescoreListBinding bind(View view) {
        int id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(view, R.id.list);
        if (list != null) {
            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(view, R.id.tv_empty);
            if (tvEmpty != null) {
                return new LivescoreListBinding((RelativeLayout) view, list, tvEmpty);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
