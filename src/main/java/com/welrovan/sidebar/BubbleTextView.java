/*
 * A TextView that keeps a Context in the public mContext field: the constructor's, until
 * setmContext replaces it.
 */
package com.welrovan.sidebar;

import android.content.Context;
import android.widget.TextView;

/** One tool of the sidebar's tool list: its label and icon, and the context that starts it. */
public class BubbleTextView extends TextView {
    public Context mContext;

    public BubbleTextView(Context context) {
        super(context);
        mContext = context;
    }

    public void setmContext(Context context) {
        mContext = context;
    }
}
