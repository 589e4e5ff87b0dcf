package com.quabevik.mvp.mine.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quabevik.R;
import com.quabevik.core.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Proof pictures of a C2C appeal (C2cAppealActivity): one cell per local image path, then an "add"
 * cell whose tap is reported to the listener. The activity adds paths to getImages() and notifies.
 */
public class C2cAppealPictureAdapter extends RecyclerView.Adapter<C2cAppealPictureAdapter.C2cAppealPictureViewHolder> {

    /**
     * Cell kinds returned by getItemViewType; both kinds share one layout and differ only in what
     * onBindViewHolder puts in it.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private final List<String> images = new ArrayList<>();
    private C2cAppealPictureAdapterListener c2cAppealPictureAdapterListener;

    @Override
    public C2cAppealPictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_c2c_appeal_picture, parent, false);
        return new C2cAppealPictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(C2cAppealPictureViewHolder holder, int position) {
        // Holders are recycled between the two kinds, so each branch sets both the image and the
        // click listener.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivC2cAppealPicture.setImageResource(R.drawable.c2c_icon_add_picture);
            holder.ivC2cAppealPicture.setOnClickListener(v -> {
                if (c2cAppealPictureAdapterListener != null) {
                    // The position is read at tap time, so it reflects the rows as they stand then
                    // rather than when this holder was bound.
                    c2cAppealPictureAdapterListener.click(holder.getAdapterPosition());
                }
            });
        } else {
            GlideApp.with(holder.ivC2cAppealPicture.getContext()).load(images.get(position)).into(holder.ivC2cAppealPicture);
            // Clears the listener an add cell may have left on this recycled holder, so a picture
            // cell never reports a tap.
            holder.ivC2cAppealPicture.setOnClickListener(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are pictures and position size is the add cell. With no pictures,
        // position 0 is the add cell.
        return position < images.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        // One more than the pictures for the trailing add cell, so the count is never 0.
        return images.size() + 1;
    }

    /**
     * The picked pictures' local paths; the list itself is changed by the caller.
     */
    public List<String> getImages() {
        return images;
    }

    public void setC2cAppealPictureAdapterListener(C2cAppealPictureAdapterListener c2cAppealPictureAdapterListener) {
        this.c2cAppealPictureAdapterListener = c2cAppealPictureAdapterListener;
    }

    public interface C2cAppealPictureAdapterListener {
        void click(int position);
    }

    static class C2cAppealPictureViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivC2cAppealPicture;

        C2cAppealPictureViewHolder(View itemView) {
            super(itemView);
            ivC2cAppealPicture = itemView.findViewById(R.id.iv_c2c_appeal_picture);
        }
    }
}
