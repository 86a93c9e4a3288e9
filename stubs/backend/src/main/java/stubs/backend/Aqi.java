// Stand-in for the app's backend (which can't be had): AQI from pollutant breakpoints.
package stubs.backend;

import java.util.Map;

/** Sub-indices by linear interpolation between breakpoints; the AQI is the largest sub-index. */
final class Aqi {
    private Aqi() {}

    static final String[] COLORS = {"#B1B1B1", "#17AF35", "#74CB40", "#E1CB43", "#E08638", "#CE2121", "#A60505"};
    private static final String[] IND_TEXT = {"N.A.", "Good", "Satisfactory", "Moderate", "Poor", "Very Poor", "Severe"};
    private static final String[] US_TEXT = {"N.A.", "Good", "Moderate", "Unhealthy for Sensitive Groups",
            "Unhealthy", "Very Unhealthy", "Hazardous"};
    private static final String[] IMPACT = {"", "Minimal impact",
            "Minor breathing discomfort to sensitive people",
            "Breathing discomfort to people with lung and heart disease, children and older adults",
            "Breathing discomfort to most people on prolonged exposure",
            "Respiratory illness on prolonged exposure",
            "Affects healthy people and seriously impacts those with existing diseases"};

    private static final double[] IND_INDEX = {0, 50, 100, 200, 300, 400, 500};
    private static final double[] US_INDEX = {0, 50, 100, 150, 200, 300, 500};
    /** CPCB (India) breakpoints; gases in ug/m3, CO in mg/m3. */
    private static final Map<String, double[]> IND = Map.of(
            "pm_25", new double[]{0, 30, 60, 90, 120, 250, 500},
            "pm_10", new double[]{0, 50, 100, 250, 350, 430, 600},
            "nox", new double[]{0, 40, 80, 180, 280, 400, 800},
            "ozone", new double[]{0, 50, 100, 168, 208, 748, 1000},
            "co", new double[]{0, 1, 2, 10, 17, 34, 50},
            "so2", new double[]{0, 40, 80, 380, 800, 1600, 2400},
            "nh3", new double[]{0, 200, 400, 800, 1200, 1800, 2400});
    /** US EPA breakpoints; PM in ug/m3, CO in ppm, the other gases in ppb. */
    private static final Map<String, double[]> US = Map.of(
            "pm_25", new double[]{0, 12, 35.4, 55.4, 150.4, 250.4, 500.4},
            "pm_10", new double[]{0, 54, 154, 254, 354, 424, 604},
            "nox", new double[]{0, 53, 100, 360, 649, 1249, 2049},
            "ozone", new double[]{0, 54, 70, 85, 105, 200, 404},
            "co", new double[]{0, 4.4, 9.4, 12.4, 15.4, 30.4, 50.4},
            "so2", new double[]{0, 35, 75, 185, 304, 604, 1004});
    /** ug/m3 (mg/m3 for CO) to ppb (ppm for CO) at 25 C. */
    private static final Map<String, Double> TO_PPB = Map.of("nox", 1.88, "ozone", 1.96, "so2", 2.62, "co", 1.145);

    static boolean us(String aqiType) {
        return aqiType != null && aqiType.toUpperCase().startsWith("US");
    }

    /** The sub-index of one pollutant, or -1 where the scale has none. */
    static double subIndex(String type, double value, boolean us) {
        if ("aqi".equals(type)) return value;
        double[] bp = (us ? US : IND).get(type);
        if (bp == null || value < 0) return -1;
        double c = us && TO_PPB.containsKey(type) ? value / TO_PPB.get(type) : value;
        double[] idx = us ? US_INDEX : IND_INDEX;
        for (int i = 1; i < bp.length; i++)
            if (c <= bp[i]) return idx[i - 1] + (c - bp[i - 1]) * (idx[i] - idx[i - 1]) / (bp[i] - bp[i - 1]);
        return idx[idx.length - 1];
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
        for (int i = 1; i < idx.length - 1; i++) if (aqi <= idx[i]) return i;
        return 6;
    }

    static String color(int severity) {
        return COLORS[severity];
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
        if (s >= 0) return color(severity(s, us));
        Object[] r = RANGES.get(type);
        if (r == null) return COLORS[0];
        double[] bounds = (double[]) r[0];
        int i = 0;
        while (i + 1 < bounds.length && value >= bounds[i + 1]) i++;
        return ((String[]) r[1])[i];
    }
}
