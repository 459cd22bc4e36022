/*
 * Computes sunrise and sunset for a location and instant and stores them in the fields together
 * with a status flag. It counts days from the reference instant 946728000000 ms, then derives the
 * mean anomaly, ecliptic longitude, solar transit and declination. Finally it solves the hour
 * angle for the corrected altitude.
 */
package unnamed;

public final class SunTimeCalculator {
    public static SunTimeCalculator instance;
    public long setTime;
    public long riseTime;
    public int status;

    public final void calculate(double latitude, double longitude, long millis) {
        float daysSince2000 = (millis - 946728000000L) / 8.64E7f;
        float meanAnomaly = (0.01720197f * daysSince2000) + 6.24006f;
        double anomaly = meanAnomaly;
        double equationOfCenter = Math.sin(anomaly) * 0.03341960161924362d + anomaly;
        equationOfCenter = Math.sin(2.0f * meanAnomaly) * 3.4906598739326E-4d + equationOfCenter;
        double solarLongitude = Math.sin(meanAnomaly * 3.0f) * 5.236000106378924E-6d + equationOfCenter + 1.796593063d + 3.141592653589793d;
        double longitudeFraction = -longitude / 360.0d;
        double solarTransit = Math.round(daysSince2000 - 9.0E-4f - longitudeFraction) + 9.0E-4f + longitudeFraction;
        double solarTransitJ2000 = Math.sin(anomaly) * 0.0053d + solarTransit;
        solarTransitJ2000 = Math.sin(2.0d * solarLongitude) * -0.0069d + solarTransitJ2000;
        double declinationOfSun = Math.asin(Math.sin(0.4092797040939331d) * Math.sin(solarLongitude));
        double latRad = 0.01745329238474369d * latitude;
        double altitudeCorrection = -0.10471975803375244d;
        double cosHourAngle = (Math.sin(altitudeCorrection) - (Math.sin(declinationOfSun) * Math.sin(latRad))) / (Math.cos(declinationOfSun) * Math.cos(latRad));
        long transit = 946728000000L;
        // A cosine at or above 1 has no hour angle, so both times are -1 and status is 1; at or
        // below -1 both times are also -1 but status is 0.
        if (cosHourAngle >= 1.0d) {
            this.status = 1;
            this.setTime = -1L;
            this.riseTime = -1L;
        } else if (cosHourAngle <= -1.0d) {
            this.status = 0;
            this.setTime = -1L;
            this.riseTime = -1L;
        } else {
            // Hour angle as a fraction of a day; e.g. acos of 0 is pi/2, giving 0.25, so rise and
            // set lie 6 hours either side of transit.
            double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586d);
            this.setTime = Math.round((solarTransitJ2000 + hourAngle) * 8.64E7d) + transit;
            this.riseTime = Math.round((solarTransitJ2000 - hourAngle) * 8.64E7d) + transit;
            // Status is 0 only when millis lies strictly between rise and set, and 1 otherwise.
            if (this.riseTime < millis && this.setTime > millis) {
                this.status = 0;
                return;
            }
            this.status = 1;
        }
    }
}
