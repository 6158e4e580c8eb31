/*
 * Inflates or binds the transfer-row card, exposing a player image, a second image and four text
 * views. bind checks six child ids in a fixed order and records each in id before its lookup, so
 * the NullPointerException names the first one it cannot find. The root is cast once to CardView
 * and passed as both rootView and squalPlayerCard, so getRoot and that public field return the
 * same card. The constructor is private, so instances come only from bind.
 */
package com.drarator.streameastwatchnow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarator.streameastwatchnow.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemTransferBinding implements ViewBinding {
    public final CircleImageView image;
    public final ImageView inOutImage;
    public final CardView squalPlayerCard;
    private final CardView rootView;
    public final TextView tvDescription;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvToTeam;

    private ListItemTransferBinding(CardView rootView, CircleImageView image, ImageView inOutImage, CardView squalPlayerCard, TextView tvDescription, TextView tvName, TextView tvPrice, TextView tvToTeam) {
        this.rootView = rootView;
        this.image = image;
        this.inOutImage = inOutImage;
        this.squalPlayerCard = squalPlayerCard;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvToTeam = tvToTeam;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static ListItemTransferBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Adds the view itself rather than inflating attached, so bind gets the card root. Passing
     * attachToParent as true requires a non-null viewGroup.
     */
    public static ListItemTransferBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.list_item_transfer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The six lookups are nested one inside another. For example, if tv_price is absent, id was
     * last set to R.id.tv_price, the tv_to_team lookup never runs, and the message names tv_price.
     */
    public static ListItemTransferBinding bind(View view) {
        int id = R.id.image;
        CircleImageView image = ViewBindings.findChildViewById(view, R.id.image);
        if (image != null) {
            id = R.id.in_out_image;
            ImageView inOutImage = ViewBindings.findChildViewById(view, R.id.in_out_image);
            if (inOutImage != null) {
                // The cast sits between the in_out_image and tv_description lookups. A root that
                // is not a CardView therefore throws ClassCastException once both image children
                // are found, before any text view is checked.
                CardView squalPlayerCard = (CardView) view;
                id = R.id.tv_description;
                TextView tvDescription = ViewBindings.findChildViewById(view, R.id.tv_description);
                if (tvDescription != null) {
                    id = R.id.tv_name;
                    TextView tvName = ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (tvName != null) {
                        id = R.id.tv_price;
                        TextView tvPrice = ViewBindings.findChildViewById(view, R.id.tv_price);
                        if (tvPrice != null) {
                            id = R.id.tv_to_team;
                            TextView tvToTeam = ViewBindings.findChildViewById(view, R.id.tv_to_team);
                            if (tvToTeam != null) {
                                return new ListItemTransferBinding(squalPlayerCard, image, inOutImage, squalPlayerCard, tvDescription, tvName, tvPrice, tvToTeam);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
