/*
 * Exposes only a static mode that callers read and write, shared by every instance.
 */
package com.example.application.usetime;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app usage screen (its loaders are AppLoadingCoroutine and IconPackLoader kind 1); only what
 * its callers use: the mode it shows.
 */
public class AppsDetailActivity extends AppCompatActivity {
    public static int mode;
}
