/*
 * Static helpers that turn a float value or a nanosecond duration into short text with a unit.
 */
package de.com.calterel.core;

/**
 * Some simple utility methods.
 */
public class ReportUtils {

    /**
     * Scale value and unit.
     *
     * @param value value
     * @param unit unit
     * @return scaledValue + " " + scaledUnit;
     */
    public static String scaleValueWithUnit(float value, String unit) {
        // Divides by 1000 at most three times while the value exceeds 1000. For example, 2500000
        // becomes 2500, then 2.5, and the result is 2.5 M followed by the unit. Exactly 1000 and
        // any negative value stay unscaled.
        int iCount = 0;
        for (; value > 1000 && iCount < 3; iCount++) {
            value /= 1000;
        }
        switch (iCount) {
            case 0:
                return value + " " + unit;
            case 1:
                return value + " k" + unit;
            case 2:
                return value + " M" + unit;
            case 3:
                return value + " G" + unit;
            default:
                return "";
        }
    }

    public static String scaleTimeWithUnit(long time) {
        // Takes nanoseconds and picks the largest unit reached, then rounds. For example, 90 s
        // gives 2 min, 0 gives 0 ms, and a negative value is returned as a bare number.
        if (time >= 24 * 60 * 60 * 1_000_000_000L) { // 1 d
            return Math.round(time / (24 * 60 * 60 * 1_000_000_000D)) + " d";
        } else if (time >= 60 * 60 * 1_000_000_000L) { // 1 h
            return Math.round(time / (60 * 60 * 1_000_000_000D)) + " h";
        } else if (time >= 60 * 1_000_000_000L) { // 1 min
            return Math.round(time / (60 * 1_000_000_000D)) + " min";
        } else if (time >= 1_000_000_000L) { // 1 s
            return Math.round(time / (1_000_000_000D)) + " s";
        } else if (time >= 1_000_000L || time == 0L) { // 1 ms
            return Math.round(time / (1_000_000D)) + " ms";
        } else if (time > 0) { // 1 ns
            return time + " ns";
        } else {
            return String.valueOf(time);
        }
    }

}
