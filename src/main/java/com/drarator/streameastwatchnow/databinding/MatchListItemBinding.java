/*
 * Binds the match row layout, a CardView holding two team logos, text views for the league name,
 * both team names, the minute and the score, plus a LinearLayout. inflate creates the tree and
 * passes its root to bind, which requires eight children by id and stops at the first one missing.
 * The holder's public final fields give callers direct references to those views, and getRoot
 * returns the card.
 */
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

public final class MatchListItemBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    public final CircleImageView logoLocalTeam;
    public final CircleImageView logoVisitorTeam;
    /**
     * Held privately and exposed through getRoot typed as CardView, so callers can add it to a
     * parent or call CardView methods without casting.
     */
    private final CardView rootView;
    public final TextView tvLeagueName;
    public final TextView tvLocalTeam;
    public final TextView tvMinute;
    public final TextView tvScore;
    public final TextView tvVisitorTeam;

    private MatchListItemBinding(CardView rootView, LinearLayout linearLayout, CircleImageView logoLocalTeam, CircleImageView logoVisitorTeam, TextView tvLeagueName, TextView tvLocalTeam, TextView tvMinute, TextView tvScore, TextView tvVisitorTeam) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.logoLocalTeam = logoLocalTeam;
        this.logoVisitorTeam = logoVisitorTeam;
        this.tvLeagueName = tvLeagueName;
        this.tvLocalTeam = tvLocalTeam;
        this.tvMinute = tvMinute;
        this.tvScore = tvScore;
        this.tvVisitorTeam = tvVisitorTeam;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the inflated root is not attached and gets no layout params from a
     * parent. The caller attaches it later.
     */
    public static MatchListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching is done by hand after inflation, so the result wraps the card rather than
     * viewGroup. attachToParent set to true requires a non-null viewGroup.
     */
    public static MatchListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.match_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The eight nested lookups run in alphabetical id order, and id is reassigned before each one.
     * For example, a missing tv_score leaves id at R.id.tv_score, and tv_visitor_team is never
     * searched.
     */
    public static MatchListItemBinding bind(View view) {
        int id = R.id.linear_layout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.linear_layout);
        if (linearLayout != null) {
            id = R.id.logo_local_team;
            CircleImageView logoLocalTeam = ViewBindings.findChildViewById(view, R.id.logo_local_team);
            if (logoLocalTeam != null) {
                id = R.id.logo_visitor_team;
                CircleImageView logoVisitorTeam = ViewBindings.findChildViewById(view, R.id.logo_visitor_team);
                if (logoVisitorTeam != null) {
                    id = R.id.tv_league_name;
                    TextView tvLeagueName = ViewBindings.findChildViewById(view, R.id.tv_league_name);
                    if (tvLeagueName != null) {
                        id = R.id.tv_local_team;
                        TextView tvLocalTeam = ViewBindings.findChildViewById(view, R.id.tv_local_team);
                        if (tvLocalTeam != null) {
                            id = R.id.tv_minute;
                            TextView tvMinute = ViewBindings.findChildViewById(view, R.id.tv_minute);
                            if (tvMinute != null) {
                                id = R.id.tv_score;
                                TextView tvScore = ViewBindings.findChildViewById(view, R.id.tv_score);
                                if (tvScore != null) {
                                    id = R.id.tv_visitor_team;
                                    TextView tvVisitorTeam = ViewBindings.findChildViewById(view, R.id.tv_visitor_team);
                                    if (tvVisitorTeam != null) {
                                        // The root is cast to CardView only after every child is
                                        // found. A layout with all eight children but a different
                                        // root type therefore fails with ClassCastException
                                        // instead.
                                        return new MatchListItemBinding((CardView) view, linearLayout, logoLocalTeam, logoVisitorTeam, tvLeagueName, tvLocalTeam, tvMinute, tvScore, tvVisitorTeam);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null. getResourceName turns the stored int id into
        // its full package:type/name resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
