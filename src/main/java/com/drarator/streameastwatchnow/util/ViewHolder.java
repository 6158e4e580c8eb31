package com.drarator.streameastwatchnow.util;

import android.view.View;

/**
 * Looks up the views of a list row for the adapters' holders.
 */
public class ViewHolder {

    public static View get(View view, int id) {
        return view.findViewById(id);
    }
}
