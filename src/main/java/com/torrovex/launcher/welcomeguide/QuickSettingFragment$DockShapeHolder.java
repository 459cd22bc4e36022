/*
 * Holds the single ImageView that is the whole item view, and exposes it through a static getter
 * for the adapter's bind step.
 */
package com.torrovex.launcher.welcomeguide;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

final class DockShapeHolder extends RecyclerView.ViewHolder
{
    private final ImageView imageView;
    
    public DockShapeHolder(final ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
    
    public static ImageView getImageView(final DockShapeHolder holder) {
        return holder.imageView;
    }
}
