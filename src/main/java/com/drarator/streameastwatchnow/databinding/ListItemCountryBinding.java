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

    private ListItemCountryBinding(CardView cardView, LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = cardView;
        this.countryLayout = linearLayout;
        this.imgTeam = imageView;
        this.tvTeamName = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static ListItemCountryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated detached and then added manually, so bind receives the card and not the parent.
     * Passing z as true with a null viewGroup fails at addView.
     */
    public static ListItemCountryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.list_item_country, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in field order and stop at the first null. i then holds that id for the message.
     * The CardView cast runs only after all three children are found.
     */
    public static ListItemCountryBinding bind(View view) {
        int i = R.id.country_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.country_layout);
        if (linearLayout != null) {
            i = R.id.img_team;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_team);
            if (imageView != null) {
                i = R.id.tv_team_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_team_name);
                if (textView != null) {
                    return new ListItemCountryBinding((CardView) view, linearLayout, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
