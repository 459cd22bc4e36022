/*
 * ViewHolder that carries its item's data binding, assigned by the adapter right after creation,
 * for direct view access.
 */
package com.torrovex.launcher.welcomeguide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.databinding.ThemeSelectItemLayoutBindingImpl;

final class ThemeSelectHolder extends RecyclerView.ViewHolder {
    ThemeSelectItemLayoutBindingImpl itemBinding;

    public ThemeSelectHolder(View v){
        super(v);
    }
}
