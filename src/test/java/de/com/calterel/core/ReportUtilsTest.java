/*
 * Pins the text that ReportUtils' value and time scaling give on each branch.
 */
package de.com.calterel.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The branches of the scaling helpers.
 */
class ReportUtilsTest {

    @Test
    void scaleValueWithUnit() {
        // Values step through k, M and G by factors of 1000, with one decimal. There is no prefix
        // above G, so 4e12 W stays as 4000.0 GW.
        assertEquals("230.0 V", ReportUtils.scaleValueWithUnit(230f, "V"));
        assertEquals("1.5 kA", ReportUtils.scaleValueWithUnit(1500f, "A"));
        assertEquals("2.5 MW", ReportUtils.scaleValueWithUnit(2.5e6f, "W"));
        assertEquals("3.0 GW", ReportUtils.scaleValueWithUnit(3e9f, "W"));
        assertEquals("4000.0 GW", ReportUtils.scaleValueWithUnit(4e12f, "W"));
    }

    @Test
    void scaleTimeWithUnit() {
        // Input is in nanoseconds, shown in the largest unit that fits and rounded: 1.5e9 ns gives
        // 2 s. 999 ns stays in ns, zero gives 0 ms, and a negative input comes back as the bare
        // number.
        assertEquals("2 d", ReportUtils.scaleTimeWithUnit(2 * 24 * 3600_000_000_000L));
        assertEquals("3 h", ReportUtils.scaleTimeWithUnit(3 * 3600_000_000_000L));
        assertEquals("1 min", ReportUtils.scaleTimeWithUnit(60_000_000_000L));
        assertEquals("2 s", ReportUtils.scaleTimeWithUnit(1_500_000_000L));
        assertEquals("200 ms", ReportUtils.scaleTimeWithUnit(200_000_000L));
        assertEquals("0 ms", ReportUtils.scaleTimeWithUnit(0L));
        assertEquals("999 ns", ReportUtils.scaleTimeWithUnit(999L));
        assertEquals("-5", ReportUtils.scaleTimeWithUnit(-5L));
    }
}
