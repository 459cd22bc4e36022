/*
 * A plain mutable carrier of ten string fields. All of them start null, and nothing here checks,
 * trims or formats them.
 */
package unnamed;

/** One feedback post: who sends it, what kind it is, the text, and the device and product it comes from. */
public final class FeedBackData {
    public String uid;
    public String feedbackType;
    public String content;
    public String phoneModel;
    public String androidVersion;
    public String country;
    public String operator;
    public String productName;
    public String productVersion;
    public String productVersionCode;
}
