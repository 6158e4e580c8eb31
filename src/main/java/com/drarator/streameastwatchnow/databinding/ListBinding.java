package com.drarator.streameastwatchnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarator.streameastwatchnow.R;

/**
 * Holds the views of R.layout.list so callers avoid repeated findViewById calls. Every field is
 * non-null once an instance exists, because only bind creates one.
 */
public final class ListBinding implements ViewBinding {
    public final LinearLayout adsmultyViews;
    public final FrameLayout adsstatus;
    public final RelativeLayout header;
    public final ImageView icBackImge;
    public final RecyclerView list;
    public final NestedScrollView nestedscrollview;
    private final RelativeLayout rootView;
    public final TextView tvEmpty;

    private ListBinding(RelativeLayout rootView, LinearLayout adsmultyViews, FrameLayout adsstatus, RelativeLayout header, ImageView icBackImge, RecyclerView list, NestedScrollView nestedscrollview, TextView tvEmpty) {
        this.rootView = rootView;
        this.adsmultyViews = adsmultyViews;
        this.adsstatus = adsstatus;
        this.header = header;
        this.icBackImge = icBackImge;
        this.list = list;
        this.nestedscrollview = nestedscrollview;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the root's layout_* attributes are not resolved against a container and
     * the view is left unattached.
     */
    public static ListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then adds the view by hand. Inflating with true would
     * return the parent, not the layout root that bind needs. Passing attachToParent as true with a
     * null viewGroup throws NullPointerException at addView.
     */
    public static ListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the descendants of view in a fixed order and stops at the first id not found. id is
     * set before each lookup, so the exception names exactly that id. The root itself must be a
     * RelativeLayout, or the cast throws ClassCastException.
     */
    public static ListBinding bind(View view) {
        int id = R.id.adsmultyViews;
        LinearLayout adsmultyViews = ViewBindings.findChildViewById(view, R.id.adsmultyViews);
        if (adsmultyViews != null) {
            id = R.id.adsstatus;
            FrameLayout adsstatus = ViewBindings.findChildViewById(view, R.id.adsstatus);
            if (adsstatus != null) {
                id = R.id.header;
                RelativeLayout header = ViewBindings.findChildViewById(view, R.id.header);
                if (header != null) {
                    id = R.id.ic_backImge;
                    ImageView icBackImge = ViewBindings.findChildViewById(view, R.id.ic_backImge);
                    if (icBackImge != null) {
                        id = R.id.list;
                        RecyclerView list = ViewBindings.findChildViewById(view, R.id.list);
                        if (list != null) {
                            id = R.id.nestedscrollview;
                            NestedScrollView nestedscrollview = ViewBindings.findChildViewById(view, R.id.nestedscrollview);
                            if (nestedscrollview != null) {
                                id = R.id.tv_empty;
                                TextView tvEmpty = ViewBindings.findChildViewById(view, R.id.tv_empty);
                                if (tvEmpty != null) {
                                    // Argument order must match the constructor. header and the
                                    // root are both RelativeLayouts, so swapping them would still
                                    // compile.
                                    return new ListBinding((RelativeLayout) view, adsmultyViews, adsstatus, header, icBackImge, list, nestedscrollview, tvEmpty);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
