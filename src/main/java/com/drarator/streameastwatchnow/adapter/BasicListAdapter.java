/*
 * Generic base adapter holding a primary list, which alone sets the item count, and an optional
 * second list set by the two-argument constructor; subclasses supply holder creation and binding.
 */
package com.drarator.streameastwatchnow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BasicListAdapter<X, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    ArrayList<X> elements = new ArrayList<>();
    ArrayList<X> secondList = new ArrayList<>();

    public BasicListAdapter(ArrayList<X> elements) {
        this.elements = elements;
    }

    public BasicListAdapter(ArrayList<X> elements, ArrayList<X> cachedElements) {
        this.elements = elements;
        this.secondList = cachedElements;
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never recycles a
     * holder between positions and onCreateViewHolder receives the row index as viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public abstract void onBindViewHolder(T myViewHolder, int i);

    public abstract T onCreateViewHolder(@NonNull ViewGroup viewGroup, int i);
}
