/*
 * Stand-in for Facebook's Audience Network SDK (an ad service, not served here), written from the
 * launcher's calls: it has no ad to show.
 */
package com.facebook.ads;

/** An ad of the network. */
public interface Ad {
}
