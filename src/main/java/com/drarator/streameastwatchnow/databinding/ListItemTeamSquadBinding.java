/*
 * Inflates or binds the squad-player card layout and exposes its image and two text views as
 * public final fields. Both inflate overloads end in bind, which looks up each required child by
 * id and throws NullPointerException naming the first one it cannot find. The root card is held
 * twice, as rootView for getRoot and as the public squalPlayerCard field, so both give the same
 * object.
 */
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

public final class ListItemTeamSquadBinding implements ViewBinding {
    public final CircleImageView image;
    public final CardView squalPlayerCard;
    private final CardView rootView;
    public final TextView tvDescription;
    public final TextView tvName;

    private ListItemTeamSquadBinding(CardView rootView, CircleImageView image, CardView squalPlayerCard, TextView tvDescription, TextView tvName) {
        this.rootView = rootView;
        this.image = image;
        this.squalPlayerCard = squalPlayerCard;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static ListItemTeamSquadBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view afterwards, so bind receives the card rather
     * than viewGroup. Passing attachToParent as true with a null viewGroup fails at addView.
     */
    public static ListItemTeamSquadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.list_item_team_squad, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ListItemTeamSquadBinding bind(View view) {
        int id = R.id.image;
        CircleImageView image = ViewBindings.findChildViewById(view, R.id.image);
        if (image != null) {
            // The root is cast here, after the image lookup but before the text lookups. A root
            // that is not a CardView but has an image child throws ClassCastException, even if a
            // text view is also missing.
            CardView squalPlayerCard = (CardView) view;
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(view, R.id.tv_description);
            if (tvDescription != null) {
                id = R.id.tv_name;
                TextView tvName = ViewBindings.findChildViewById(view, R.id.tv_name);
                if (tvName != null) {
                    return new ListItemTeamSquadBinding(squalPlayerCard, image, squalPlayerCard, tvDescription, tvName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
