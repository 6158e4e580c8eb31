package com.drarator.streameastwatchnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarator.streameastwatchnow.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.list_item_team_squad. One CardView fills two fields.
 */
public final class ListItemTeamSquadBinding implements ViewBinding {
    public final CircleImageView image;
    /**
     * Same instance as rootView: bind passes the cast root for both.
     */
    public final CardView squalPlayerCard;
    private final CardView rootView;
    public final TextView tvDescription;
    public final TextView tvName;

    private ListItemTeamSquadBinding(CardView cardView, CircleImageView circleImageView, CardView cardView2, TextView textView, TextView textView2) {
        this.rootView = cardView;
        this.image = circleImageView;
        this.squalPlayerCard = cardView2;
        this.tvDescription = textView;
        this.tvName = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static ListItemTeamSquadBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ListItemTeamSquadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.list_item_team_squad, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Only image, tv_description and tv_name are searched; squalPlayerCard needs no lookup because
     * it is the root itself.
     */
    public static ListItemTeamSquadBinding bind(View view) {
        int i = R.id.image;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (circleImageView != null) {
            // The cast comes after image is found. A layout missing image therefore throws
            // NullPointerException before a wrong root type can throw ClassCastException.
            CardView cardView = (CardView) view;
            i = R.id.tv_description;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description);
            if (textView != null) {
                i = R.id.tv_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                if (textView2 != null) {
                    // tvDescription and tvName are both TextViews; keep them in constructor order,
                    // since a swap would compile and show the texts in the wrong places.
                    return new ListItemTeamSquadBinding(cardView, circleImageView, cardView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
