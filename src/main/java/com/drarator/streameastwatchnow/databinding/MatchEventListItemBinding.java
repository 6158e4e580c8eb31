/*
 * Binds the match-event row layout, a CardView holding player and event images, player-name text
 * views, a minute text view and two LinearLayout containers. Both inflate overloads go through
 * bind, which finds nine required children by id and builds the holder through the private
 * constructor. Callers then read the public final fields to fill the row. The fields come in
 * matching left and right sets of the same types: an event image, a player image, a LinearLayout
 * and a name TextView each, plus a single tvMinute.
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

public final class MatchEventListItemBinding implements ViewBinding {
    public final CircleImageView imgLeftEvent;
    public final CircleImageView imgLeftPlayer;
    public final CircleImageView imgRightEvent;
    public final CircleImageView imgRightPlayer;
    public final LinearLayout leftLinearLayout;
    public final LinearLayout rightLinearLayout;
    /**
     * Private and reached only through getRoot, which returns it typed as CardView rather than
     * plain View.
     */
    private final CardView rootView;
    public final TextView tvLeftPlayer;
    public final TextView tvMinute;
    public final TextView tvRightPlayer;

    /**
     * Private, so bind is the only way to build an instance. Parameters are stored as given with
     * no checks here, because bind checks every child for null before calling it.
     */
    private MatchEventListItemBinding(CardView rootView, CircleImageView imgLeftEvent, CircleImageView imgLeftPlayer, CircleImageView imgRightEvent, CircleImageView imgRightPlayer, LinearLayout leftLinearLayout, LinearLayout rightLinearLayout, TextView tvLeftPlayer, TextView tvMinute, TextView tvRightPlayer) {
        this.rootView = rootView;
        this.imgLeftEvent = imgLeftEvent;
        this.imgLeftPlayer = imgLeftPlayer;
        this.imgRightEvent = imgRightEvent;
        this.imgRightPlayer = imgRightPlayer;
        this.leftLinearLayout = leftLinearLayout;
        this.rightLinearLayout = rightLinearLayout;
        this.tvLeftPlayer = tvLeftPlayer;
        this.tvMinute = tvMinute;
        this.tvRightPlayer = tvRightPlayer;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the returned root has no parent and can be
     * added to a container later.
     */
    public static MatchEventListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated with attachToRoot false and added afterwards, so bind always gets the CardView
     * root. Passing attachToParent as true with a null viewGroup throws at addView.
     */
    public static MatchEventListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.match_event_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Nine lookups, nested so each runs only after the previous one succeeds. id holds the id
     * being tried, so the exception names the first one absent from the layout.
     */
    public static MatchEventListItemBinding bind(View view) {
        // Lookups run in field order: left before right, images before layouts, and layouts before
        // text views.
        int id = R.id.img_left_event;
        CircleImageView imgLeftEvent = ViewBindings.findChildViewById(view, R.id.img_left_event);
        if (imgLeftEvent != null) {
            id = R.id.img_left_player;
            CircleImageView imgLeftPlayer = ViewBindings.findChildViewById(view, R.id.img_left_player);
            if (imgLeftPlayer != null) {
                id = R.id.img_right_event;
                CircleImageView imgRightEvent = ViewBindings.findChildViewById(view, R.id.img_right_event);
                if (imgRightEvent != null) {
                    id = R.id.img_right_player;
                    CircleImageView imgRightPlayer = ViewBindings.findChildViewById(view, R.id.img_right_player);
                    if (imgRightPlayer != null) {
                        id = R.id.left_linear_layout;
                        LinearLayout leftLinearLayout = ViewBindings.findChildViewById(view, R.id.left_linear_layout);
                        if (leftLinearLayout != null) {
                            id = R.id.right_linear_layout;
                            LinearLayout rightLinearLayout = ViewBindings.findChildViewById(view, R.id.right_linear_layout);
                            if (rightLinearLayout != null) {
                                id = R.id.tv_left_player;
                                TextView tvLeftPlayer = ViewBindings.findChildViewById(view, R.id.tv_left_player);
                                if (tvLeftPlayer != null) {
                                    id = R.id.tv_minute;
                                    TextView tvMinute = ViewBindings.findChildViewById(view, R.id.tv_minute);
                                    if (tvMinute != null) {
                                        id = R.id.tv_right_player;
                                        TextView tvRightPlayer = ViewBindings.findChildViewById(view, R.id.tv_right_player);
                                        if (tvRightPlayer != null) {
                                            // The CardView cast happens only here, after all nine
                                            // children are found. A root of another type throws
                                            // ClassCastException rather than the missing-view
                                            // NullPointerException.
                                            return new MatchEventListItemBinding((CardView) view, imgLeftEvent, imgLeftPlayer, imgRightEvent, imgRightPlayer, leftLinearLayout, rightLinearLayout, tvLeftPlayer, tvMinute, tvRightPlayer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tv_minute is missing, the
        // first seven lookups succeed, id was last set to R.id.tv_minute, and tv_right_player is
        // never searched. getResourceName then turns that id into the full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
