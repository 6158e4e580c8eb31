package com.drarator.streameastwatchnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarator.streameastwatchnow.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.match_event_list_item: left and right player columns around a minute label.
 */
public final class MatchEventListItemBinding implements ViewBinding {
    public final CircleImageView imgLeftEvent;
    public final CircleImageView imgLeftPlayer;
    public final CircleImageView imgRightEvent;
    public final CircleImageView imgRightPlayer;
    public final LinearLayout leftLinearLayout;
    public final LinearLayout rightLinearLayout;
    private final CardView rootView;
    public final TextView tvLeftPlayer;
    public final TextView tvMinute;
    public final TextView tvRightPlayer;

    /**
     * Four CircleImageViews, two LinearLayouts and three TextViews of the same types, so callers
     * must keep this exact order; a swapped argument compiles and binds the wrong view.
     */
    private MatchEventListItemBinding(CardView cardView, CircleImageView circleImageView, CircleImageView circleImageView2, CircleImageView circleImageView3, CircleImageView circleImageView4, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = cardView;
        this.imgLeftEvent = circleImageView;
        this.imgLeftPlayer = circleImageView2;
        this.imgRightEvent = circleImageView3;
        this.imgRightPlayer = circleImageView4;
        this.leftLinearLayout = linearLayout;
        this.rightLinearLayout = linearLayout2;
        this.tvLeftPlayer = textView;
        this.tvMinute = textView2;
        this.tvRightPlayer = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static MatchEventListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated with attachToRoot false and added afterwards, so bind always gets the CardView
     * root. Passing z as true with a null viewGroup throws at addView.
     */
    public static MatchEventListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.match_event_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Nine lookups, nested so each runs only after the previous one succeeds. i tracks the id
     * being tried, so the exception names the first one absent from the layout.
     */
    public static MatchEventListItemBinding bind(View view) {
        int i = R.id.img_left_event;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.img_left_event);
        if (circleImageView != null) {
            i = R.id.img_left_player;
            CircleImageView circleImageView2 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.img_left_player);
            if (circleImageView2 != null) {
                i = R.id.img_right_event;
                CircleImageView circleImageView3 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.img_right_event);
                if (circleImageView3 != null) {
                    i = R.id.img_right_player;
                    CircleImageView circleImageView4 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.img_right_player);
                    if (circleImageView4 != null) {
                        i = R.id.left_linear_layout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.left_linear_layout);
                        if (linearLayout != null) {
                            i = R.id.right_linear_layout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.right_linear_layout);
                            if (linearLayout2 != null) {
                                i = R.id.tv_left_player;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_left_player);
                                if (textView != null) {
                                    i = R.id.tv_minute;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_minute);
                                    if (textView2 != null) {
                                        i = R.id.tv_right_player;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_right_player);
                                        if (textView3 != null) {
                                            // Argument order follows the lookups: left event, left
                                            // player, right event, right player images, then left
                                            // and right layouts, then left player, minute and
                                            // right player texts.
                                            return new MatchEventListItemBinding((CardView) view, circleImageView, circleImageView2, circleImageView3, circleImageView4, linearLayout, linearLayout2, textView, textView2, textView3);
                                        }
                                    }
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
