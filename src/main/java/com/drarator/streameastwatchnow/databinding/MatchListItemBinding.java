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
 * Binding for R.layout.match_list_item. The field linearLayout is the view with id linear_layout,
 * not a type reference.
 */
public final class MatchListItemBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    public final CircleImageView logoLocalTeam;
    public final CircleImageView logoVisitorTeam;
    private final CardView rootView;
    public final TextView tvLeagueName;
    public final TextView tvLocalTeam;
    public final TextView tvMinute;
    public final TextView tvScore;
    public final TextView tvVisitorTeam;

    /**
     * Five TextViews in a row: league name, local team, minute, score, visitor team. Their order
     * here and in bind must agree, because the types cannot catch a mix-up.
     */
    private MatchListItemBinding(CardView cardView, LinearLayout linearLayout, CircleImageView circleImageView, CircleImageView circleImageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = cardView;
        this.linearLayout = linearLayout;
        this.logoLocalTeam = circleImageView;
        this.logoVisitorTeam = circleImageView2;
        this.tvLeagueName = textView;
        this.tvLocalTeam = textView2;
        this.tvMinute = textView3;
        this.tvScore = textView4;
        this.tvVisitorTeam = textView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static MatchListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching is done by hand after inflation, so the result wraps the card rather than
     * viewGroup. z set to true requires a non-null viewGroup.
     */
    public static MatchListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.match_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in the order of the constructor parameters and stop at the first null. For
     * example, if tv_score and tv_visitor_team are both absent, the message names only tv_score.
     */
    public static MatchListItemBinding bind(View view) {
        int i = R.id.linear_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_layout);
        if (linearLayout != null) {
            i = R.id.logo_local_team;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.logo_local_team);
            if (circleImageView != null) {
                i = R.id.logo_visitor_team;
                CircleImageView circleImageView2 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.logo_visitor_team);
                if (circleImageView2 != null) {
                    i = R.id.tv_league_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_league_name);
                    if (textView != null) {
                        i = R.id.tv_local_team;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_local_team);
                        if (textView2 != null) {
                            i = R.id.tv_minute;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_minute);
                            if (textView3 != null) {
                                i = R.id.tv_score;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_score);
                                if (textView4 != null) {
                                    i = R.id.tv_visitor_team;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_visitor_team);
                                    if (textView5 != null) {
                                        // The root cast runs last, so a layout with both a missing
                                        // child and a wrong root type reports the missing child.
                                        return new MatchListItemBinding((CardView) view, linearLayout, circleImageView, circleImageView2, textView, textView2, textView3, textView4, textView5);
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
