package com.galnerel.edit.studio;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The icon studio's home: the icon packs made so far and the way into the editor (MainActivity).
 * Built-in packs are those whose configs.json ships in the assets under the pack's name; none
 * ships here, so a new pack starts from assets/config.json.
 */
public class HomeActivity extends AppCompatActivity {
    /** Asset folders of the built-in packs, each with its own configs.json. */
    public static final String[] builtInPacks = {};
    /** Titles of the built-in packs, which the home does not offer for deletion. */
    public static final String[] builtInTitles = {};
    /** The home's menu entries. */
    public static final String[] sItems = {};
}
