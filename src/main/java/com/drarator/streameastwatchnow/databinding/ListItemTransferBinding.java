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

/**
 * Binding for R.layout.list_item_transfer. squalPlayerCard and rootView refer to the same
 * CardView.
 */
public final class ListItemTransferBinding implements ViewBinding {
    public final CircleImageView image;
    public final ImageView inOutImage;
    public final CardView squalPlayerCard;
    private final CardView rootView;
    public final TextView tvDescription;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvToTeam;

    private ListItemTransferBinding(CardView cardView, CircleImageView circleImageView, ImageView imageView, CardView cardView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = cardView;
        this.image = circleImageView;
        this.inOutImage = imageView;
        this.squalPlayerCard = cardView2;
        this.tvDescription = textView;
        this.tvName = textView2;
        this.tvPrice = textView3;
        this.tvToTeam = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static ListItemTransferBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Adds the view itself rather than inflating attached, so bind gets the card root. Passing z
     * as true requires a non-null viewGroup.
     */
    public static ListItemTransferBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.list_item_transfer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Order of checks: image, in_out_image, root cast, then four text views. The first id not
     * found is the one reported, so reordering lookups changes which id a broken layout reports.
     */
    public static ListItemTransferBinding bind(View view) {
        int i = R.id.image;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (circleImageView != null) {
            i = R.id.in_out_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.in_out_image);
            if (imageView != null) {
                // Reached only when both images exist, so a non-CardView root with a missing image
                // still reports the missing id.
                CardView cardView = (CardView) view;
                i = R.id.tv_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description);
                if (textView != null) {
                    i = R.id.tv_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (textView2 != null) {
                        i = R.id.tv_price;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                        if (textView3 != null) {
                            i = R.id.tv_to_team;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_to_team);
                            if (textView4 != null) {
                                // Four TextViews follow in constructor order: description, name,
                                // price, to-team. The compiler cannot catch a swap among them.
                                return new ListItemTransferBinding(cardView, circleImageView, imageView, cardView, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
