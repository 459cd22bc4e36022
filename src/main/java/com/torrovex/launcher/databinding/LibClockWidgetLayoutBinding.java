/*
 * Holds typed references to the clock widget layout's two AnalogClock views and its
 * ConstraintLayout root, set once by the constructor; LibClockWidgetLayoutBindingImpl maps the
 * views and passes them in.
 */
package com.torrovex.launcher.databinding;

import android.view.View;
import android.widget.AnalogClock;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LibClockWidgetLayoutBinding extends ViewDataBinding {

  public final AnalogClock analogClock;

  public final AnalogClock analogClockDail;

  public final ConstraintLayout analogClockRoot;

  /**
   * Zero observable local fields are passed to ViewDataBinding, so nothing is watched for changes.
   */
  public static final int localFieldCount = 0;

  public LibClockWidgetLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      AnalogClock analogClock, AnalogClock analogClockDail, ConstraintLayout analogClockRoot) {
    super(_bindingComponent, _root, localFieldCount);

    this.analogClock = analogClock;
    this.analogClockDail = analogClockDail;
    this.analogClockRoot = analogClockRoot;
  }
}
