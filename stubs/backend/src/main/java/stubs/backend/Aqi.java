// Stand-in for the app's backend (which can't be had): AQI from pollutant breakpoints.
package stubs.backend;

import java.util.Map;

/** Sub-indices by linear interpolation between breakpoints; the AQI is the largest sub-index. */
final class Aqi {
    private Aqi() {}

    static final String[] COLORS = {"#B1B1B1", "#17AF35", "#74CB40", "#E1CB43", "#E08638", "#CE2121", "#A60505"};
    private static final String[] US_COLORS = {"#B1B1B1", "#17AF35", "#E1CB43", "#E08638", "#CE2121", "#8F3F98", "#A60505"};
    private static final String[] IND_TEXT = {"N.A.", "Good", "Satisfactory", "Moderate", "Poor", "Very Poor", "Severe"};
    private static final String[] US_TEXT = {"N.A.", "Good", "Moderate", "Unhealthy for Sensitive Groups",
            "Unhealthy", "Very Unhealthy", "Hazardous"};
    private static final String[] IMPACT = {"", "Minimal impact",
            "Minor breathing discomfort to sensitive people",
            "Breathing discomfort to people with lung and heart disease, children and older adults",
            "Breathing discomfort to most people on prolonged exposure",
            "Respiratory illness on prolonged exposure",
            "Affects healthy people and seriously impacts those with existing diseases"};

    /** The index bands, each its lowest and highest index, as the app's tables (utils/AqiAveraging) have them. */
    private static final double[] IND_INDEX = {0, 50, 50, 100, 100, 200, 200, 300, 300, 400, 400, 500};
    private static final double[] US_INDEX = {0, 50, 51, 100, 101, 150, 151, 200, 201, 300, 301, 500};
    /** The app's Indian bands: the concentration at each band's top, each band starting where the one before ends. */
    private static final Map<String, double[]> IND = Map.of(
            "pm_25", chained(30, 60, 90, 120, 250, 380),
            "pm_10", chained(50, 100, 250, 350, 430, 510),
            "nox", chained(21.28, 42.55, 95.74, 148.94, 212.77, 276.6),
            "ozone", chained(25.51, 51.02, 85.71, 106.12, 381.63, 657.14),
            "co", chained(0.87, 1.75, 8.73, 14.84, 29.68, 44.52),
            "so2", chained(15.27, 30.53, 145.04, 305.34, 610.69, 916.03),
            "nh3", chained(285.71, 571.43, 1142.86, 1714.29, 2571.43, 3428.5598),
            "pb", chained(0.5, 1.0, 2.0, 3.0, 3.5, 4.0));
    /**
     * The app's US bands: each band's lowest and highest concentration, the values as the readings
     * hold them. Ozone's first band (up to 124) has no index; its others are the top four.
     */
    private static final Map<String, double[]> US = Map.of(
            "pm_25", new double[]{0, 9, 9.1, 35.4, 35.5, 55.4, 55.5, 125.4, 125.5, 225.4, 225.5, 325.4},
            "pm_10", new double[]{0, 54, 55, 154, 155, 254, 255, 354, 355, 424, 425, 604},
            "nox", new double[]{0, 53, 54, 100, 101, 360, 361, 649, 650, 1249, 1250, 2049},
            "ozone", new double[]{Double.NaN, 124, 125, 164, 165, 204, 205, 404, 405, 604},
            "co", new double[]{0, 4.4, 4.5, 9.4, 9.5, 12.4, 12.5, 15.4, 15.5, 30.4, 30.5, 50.4},
            "so2", new double[]{0, 35, 36, 75, 76, 185, 186, 304, 305, 604, 605, 1004});

    private static double[] chained(double... tops) {
        double[] bands = new double[2 * tops.length];
        for (int i = 0; i < tops.length; i++) {
            bands[2 * i] = i == 0 ? 0 : tops[i - 1];
            bands[2 * i + 1] = tops[i];
        }
        return bands;
    }

    static boolean us(String aqiType) {
        return aqiType != null && aqiType.toUpperCase().startsWith("US");
    }

    /** The sub-index of one pollutant (rounded half to even, as the app rounds it), or -1 where the scale has none. */
    static double subIndex(String type, double value, boolean us) {
        if ("aqi".equals(type)) return value;
        double[] bp = (us ? US : IND).get(type), idx = us ? US_INDEX : IND_INDEX;
        if (bp == null || value < 0) return -1;
        // the first band whose top the value does not pass; above the last, the last one extended
        int n = bp.length / 2, k = 0;
        while (k < n - 1 && value > bp[2 * k + 1]) k++;
        if (Double.isNaN(bp[2 * k])) return -1;
        int b = 2 * (idx.length / 2 - n + k);
        // in the app's floats, so that a sub-index half way between two whole ones rounds as there
        float c = (float) value, lo = (float) bp[2 * k], hi = (float) bp[2 * k + 1], iLo = (float) idx[b], iHi = (float) idx[b + 1];
        return Math.rint((float) ((c - lo) * (iHi - iLo) / (double) (hi - lo) + iLo));
    }

    /** The AQI of a set of pollutant values, or -1 when none of them has a scale. */
    static int of(Map<String, Double> values, boolean us) {
        double max = -1;
        for (Map.Entry<String, Double> e : values.entrySet()) max = Math.max(max, subIndex(e.getKey(), e.getValue(), us));
        return max < 0 ? -1 : (int) Math.round(max);
    }

    /** Severity 1..6 (0 = none) on the chosen scale. */
    static int severity(double aqi, boolean us) {
        if (aqi < 0) return 0;
        double[] idx = us ? US_INDEX : IND_INDEX;
        for (int i = 1; i < 6; i++) if (aqi <= idx[2 * i - 1]) return i;
        return 6;
    }

    static String color(int severity) {
        return COLORS[severity];
    }

    /** The colour of a severity on the chosen scale, as the app colours it. */
    static String color(int severity, boolean us) {
        return (us ? US_COLORS : COLORS)[severity];
    }

    static String text(int severity, boolean us) {
        return (us ? US_TEXT : IND_TEXT)[severity];
    }

    static String impact(int severity) {
        return IMPACT[severity];
    }

    /** Colour ranges of the other parameters (lower bounds and colours), from the seed's parameter texts. */
    private static final Map<String, Object[]> RANGES = new java.util.concurrent.ConcurrentHashMap<>();

    static void ranges(String type, double[] lowerBounds, String[] colors) {
        RANGES.put(type, new Object[]{lowerBounds, colors});
    }

    /** The colour of one reading: by its sub-index for pollutants and the AQI, else by the parameter's ranges. */
    static String readingColor(String type, double value, boolean us) {
        double s = subIndex(type, value, us);
        if (s >= 0) return color(severity(s, us), us);
        Object[] r = RANGES.get(type);
        if (r == null) return COLORS[0];
        double[] bounds = (double[]) r[0];
        int i = 0;
        while (i + 1 < bounds.length && value >= bounds[i + 1]) i++;
        return ((String[]) r[1])[i];
    }
}
