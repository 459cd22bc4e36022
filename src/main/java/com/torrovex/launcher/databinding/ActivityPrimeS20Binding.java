/*
 * Holds typed references to four views of an activity layout, which a concrete subclass looks up
 * and hands to the constructor once; the fields are final, so they stay fixed for the binding's
 * lifetime.
 */
package com.torrovex.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrimeS20Binding extends ViewDataBinding {
    /**
     * Passes 0 as the local field count to ViewDataBinding, so this binding registers no
     * observable fields to watch.
     */
    public ActivityPrimeS20Binding(DataBindingComponent _bindingComponent, View _root, TextView launcherVip, TextView oneTimeBuyContainer, RecyclerView recyclerView, ConstraintLayout root) {
        super(_bindingComponent, _root, 0);
        this.launcherVip = launcherVip;
        this.oneTimeBuyContainer = oneTimeBuyContainer;
        this.recyclerView = recyclerView;
        this.root = root;
    }

    public final TextView launcherVip;

    public final TextView oneTimeBuyContainer;

    public final RecyclerView recyclerView;

    public final ConstraintLayout root;
}
