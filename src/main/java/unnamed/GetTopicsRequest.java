/*
 * Immutable request carrying one flag, with equality, hashing and text all based only on that
 * flag.
 */
package unnamed;

public final class GetTopicsRequest {
    public final boolean shouldRecordObservation;

    public GetTopicsRequest(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetTopicsRequest)) {
            return false;
        }
        return this.shouldRecordObservation == ((GetTopicsRequest) obj).shouldRecordObservation;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 match Boolean.hashCode for true and false, plus a fixed offset, so only
        // two hashes ever occur: true gives -1244116825 and false gives -1244116819.
        return (this.shouldRecordObservation ? 1231 : 1237) + -1244118056;
    }

    @Override
    public final String toString() {
        // The name shown is a fixed literal, not a field, so it never differs between instances.
        return "GetTopicsRequest: adsSdkName=com.google.android.libraries.ads.mobile.sdk, shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
