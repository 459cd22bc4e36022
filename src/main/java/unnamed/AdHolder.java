package unnamed;

/** Holds the ad that an event is about (TaskRunnable4 case 3). Not in the first commit: written from that caller. */
public final class AdHolder {
    public final BaseAd ad;

    public AdHolder(BaseAd ad) {
        this.ad = ad;
    }
}
