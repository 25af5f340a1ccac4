/*
 * Tests CSVReport's static helpers. Each test hands them a Holder, which serves as both the value
 * and the format context. What a helper finds is set by what the test puts into the Holder.
 */
package de.com.calterel.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.device.core.api.IDeviceInformation;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTag;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.specs.IDecimalFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IScaleSpec;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;
import de.janitza.pasw.value.core.api.IValue;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * CSVReport's public helpers.
 */
class CSVReportTest {

    /**
     * A value or format context that holds the given tags or specs.
     */
    private static final class Holder implements IValue, IFormatContext {

        private final Object[] m_Content;

        Holder(Object... content) {
            m_Content = content;
        }

        @Override
        public <T> Optional<T> lookup(Class<T> type) {
            // Gives the first held object that is an instance of type, or empty if there is none.
            // If two held objects share a type, only the earlier one is ever found.
            return Stream.of(m_Content).filter(type::isInstance).map(type::cast).findFirst();
        }
    }

    /**
     * A scale spec with a range, that keeps the fixed scale it is given.
     */
    private static final class Scale implements IScaleSpec {

        private final EnumSet<SiPrefix> m_Range;
        /**
         * Stays null until setFixedScale is called, so a test can tell whether the helper fixed a
         * scale.
         */
        private SiPrefix m_Fixed;

        Scale(EnumSet<SiPrefix> range) {
            m_Range = range;
        }

        @Override
        public EnumSet<SiPrefix> getScaleRange() {
            return m_Range;
        }

        @Override
        public void setFixedScale(SiPrefix prefix) {
            m_Fixed = prefix;
        }
    }

    @Test
    void deviceFromTheValuesDeviceTag() {
        IDevice device = new IDevice() {
            @Override
            public Lookup getLookup() {
                // getDeviceInformation and getService both give null. The expected name,
                // description and id 7 can therefore only come from this lookup entry.
                return Lookups.singleton(new DeviceInformation(7, "UMG 604", "Feeder A", false, this));
            }

            @Override
            public IDeviceInformation getDeviceInformation() {
                return null;
            }

            @Override
            public <T> T getService(Class<T> service) {
                return null;
            }
        };
        // The cast makes the lambda an IDeviceTag, so the Holder's lookup finds it when asked for
        // that type.
        IValue value = new Holder((IDeviceTag) () -> device);
        assertEquals("UMG 604", CSVReport.getDeviceName(value));
        assertEquals("Feeder A", CSVReport.getDeviceDescription(value));
        assertEquals(7, CSVReport.getDeviceId(value));

        // With no tag held, the helpers fall back to the placeholders "Device?" and "Description?"
        // and to id 0.
        IValue noDevice = new Holder();
        assertEquals("Device?", CSVReport.getDeviceName(noDevice));
        assertEquals("Description?", CSVReport.getDeviceDescription(noDevice));
        assertEquals(0, CSVReport.getDeviceId(noDevice));
    }

    @Test
    void useKiloOrPresetFixed() {
        // A range of a single prefix is returned as it is, and nothing is fixed on the spec. With
        // every prefix in range, KILO is returned and also fixed.
        Scale one = new Scale(EnumSet.of(SiPrefix.NONE));
        assertEquals(SiPrefix.NONE, CSVReport.useKiloOrPresetFixed(new Holder(one)));
        assertNull(one.m_Fixed);

        Scale several = new Scale(EnumSet.allOf(SiPrefix.class));
        assertEquals(SiPrefix.KILO, CSVReport.useKiloOrPresetFixed(new Holder(several)));
        assertEquals(SiPrefix.KILO, several.m_Fixed);
    }

    @Test
    void customCellFormat() {
        // Two decimals with true give a grouped pattern. Zero decimals give "0". With no decimal
        // spec held, the pattern has three decimals.
        assertEquals("#,##0.00", CSVReport.getCustomCellFormat(new Holder((IDecimalFormatSpec) () -> 2), true));
        assertEquals("0", CSVReport.getCustomCellFormat(new Holder((IDecimalFormatSpec) () -> 0), false));
        assertEquals("0.000", CSVReport.getCustomCellFormat(new Holder(), false));
    }

    @Test
    void monthName() {
        // The month name follows the default locale, so the locale is set to US and put back in
        // finally, even when an assert fails. The index is zero-based: 0 is January and 11 is
        // December.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("January", CSVReport.getMonthName(0));
            assertEquals("December", CSVReport.getMonthName(11));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
