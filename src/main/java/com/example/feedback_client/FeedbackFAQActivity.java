/*
 * Shows the feedback FAQ by inflating its layout in onCreate; it does nothing else.
 */
package com.example.feedback_client;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.oreo.R;

/** The feedback screen's frequently asked questions. */
public class FeedbackFAQActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_faq);
    }
}
