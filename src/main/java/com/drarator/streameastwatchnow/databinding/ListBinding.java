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

    private ListBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, FrameLayout frameLayout, RelativeLayout relativeLayout2, ImageView imageView, RecyclerView recyclerView, NestedScrollView nestedScrollView, TextView textView) {
        this.rootView = relativeLayout;
        this.adsmultyViews = linearLayout;
        this.adsstatus = frameLayout;
        this.header = relativeLayout2;
        this.icBackImge = imageView;
        this.list = recyclerView;
        this.nestedscrollview = nestedScrollView;
        this.tvEmpty = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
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
     * return the parent, not the layout root that bind needs. Passing z as true with a null
     * viewGroup throws NullPointerException at addView.
     */
    public static ListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Searches the descendants of view in a fixed order and stops at the first id not found. i is
     * set before each lookup, so the exception names exactly that id. The root itself must be a
     * RelativeLayout, or the cast throws ClassCastException.
     */
    public static ListBinding bind(View view) {
        int i = R.id.adsmultyViews;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.adsmultyViews);
        if (linearLayout != null) {
            i = R.id.adsstatus;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adsstatus);
            if (frameLayout != null) {
                i = R.id.header;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.header);
                if (relativeLayout != null) {
                    i = R.id.ic_backImge;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_backImge);
                    if (imageView != null) {
                        i = R.id.list;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
                        if (recyclerView != null) {
                            i = R.id.nestedscrollview;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedscrollview);
                            if (nestedScrollView != null) {
                                i = R.id.tv_empty;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty);
                                if (textView != null) {
                                    // Argument order must match the constructor. header and the
                                    // root are both RelativeLayouts, so swapping them would still
                                    // compile.
                                    return new ListBinding((RelativeLayout) view, linearLayout, frameLayout, relativeLayout, imageView, recyclerView, nestedScrollView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
