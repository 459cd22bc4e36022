/*
 * A plain item with one extra public field, the store URL.
 */
package com.torrovex.launcher;

/** An app the drawer suggests installing: a tap opens its page in the store at mMarketUrl. */
public class SuggestAppInfo extends ItemInfo {
    public String mMarketUrl;
}
