package com.drarator.streameastwatchnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarator.streameastwatchnow.R;

/**
 * Binding for R.layout.list_item_country, whose root must be a CardView.
 */
public final class ListItemCountryBinding implements ViewBinding {
    public final LinearLayout countryLayout;
    public final ImageView imgTeam;
    private final CardView rootView;
    public final TextView tvTeamName;

    private ListItemCountryBinding(CardView rootView, LinearLayout countryLayout, ImageView imgTeam, TextView tvTeamName) {
        this.rootView = rootView;
        this.countryLayout = countryLayout;
        this.imgTeam = imgTeam;
        this.tvTeamName = tvTeamName;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static ListItemCountryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated detached and then added manually, so bind receives the card and not the parent.
     * Passing attachToParent as true with a null viewGroup fails at addView.
     */
    public static ListItemCountryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.list_item_country, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first null. id then holds that id for the
     * message.
     * The CardView cast runs only after all three children are found.
     */
    public static ListItemCountryBinding bind(View view) {
        int id = R.id.country_layout;
        LinearLayout countryLayout = ViewBindings.findChildViewById(view, R.id.country_layout);
        if (countryLayout != null) {
            id = R.id.img_team;
            ImageView imgTeam = ViewBindings.findChildViewById(view, R.id.img_team);
            if (imgTeam != null) {
                id = R.id.tv_team_name;
                TextView tvTeamName = ViewBindings.findChildViewById(view, R.id.tv_team_name);
                if (tvTeamName != null) {
                    return new ListItemCountryBinding((CardView) view, countryLayout, imgTeam, tvTeamName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
