/*
 * Stand-in for Cronet's CronetEngine (Cronet's API is not served): only the builder's version
 * comparison, which orders the Cronet providers.
 */
package org.chromium.net;

public abstract class CronetEngine {

    public static class Builder {
        /**
         * Compares two dotted versions such as "119.0.6045.31" part by part as numbers; a version
         * that runs out of parts first is the lower one when the rest is equal.
         */
        public static int compareVersions(String first, String second) {
            if (first == null || second == null) {
                throw new IllegalArgumentException("The input values cannot be null");
            }
            String[] firstParts = first.split("\\.");
            String[] secondParts = second.split("\\.");
            for (int i = 0; i < firstParts.length && i < secondParts.length; i++) {
                int difference = Integer.compare(Integer.parseInt(firstParts[i]), Integer.parseInt(secondParts[i]));
                if (difference != 0) {
                    return difference;
                }
            }
            return Integer.compare(firstParts.length, secondParts.length);
        }
    }
}
