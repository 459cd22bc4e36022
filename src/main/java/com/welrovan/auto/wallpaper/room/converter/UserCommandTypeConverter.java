/*
 * Converts between a list of command titles and its JSON array text.
 */
package com.welrovan.auto.wallpaper.room.converter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** Stores a source's user commands as a JSON array of their titles. */
public class UserCommandTypeConverter {
    public static ArrayList toUserCommands(String s) {
        ArrayList commands = new ArrayList();
        // Null and empty text both give an empty list, never null.
        if (s == null || s.isEmpty()) {
            return commands;
        }
        try {
            JSONArray array = new JSONArray(s);
            for (int i = 0; i < array.length(); i++) {
                commands.add(array.getString(i));
            }
        } catch (JSONException ignored) {
        }
        return commands;
    }

    public static String fromUserCommands(List commands) {
        return commands == null ? null : new JSONArray(commands).toString();
    }
}
