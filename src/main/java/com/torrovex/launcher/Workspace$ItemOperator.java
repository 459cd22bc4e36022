/*
 * Callback for mapOverItems; returning true stops the walk at this item.
 */
package com.torrovex.launcher;
public interface Workspace$ItemOperator { boolean evaluate(android.view.View v, ItemInfo info); }
