// Stand-in for GridVis (the host program): the format context of a value and the float format it makes.
package de.janitza.pasw.host;

import de.janitza.pasw.format.core.format.api.IFloatFormat;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.specs.IDecimalFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IPartFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IScaleSpec;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Optional;

final class HostFormat implements IFormatContext, IPartFormatSpec, IDecimalFormatSpec, IScaleSpec, IFloatFormat {

    private final String m_Unit;
    private boolean m_ValuePartVisible = true;
    private boolean m_PostfixPartVisible = true;
    private SiPrefix m_Scale = SiPrefix.NONE;

    HostFormat(String unit) {
        m_Unit = unit;
    }

    @Override
    public <T> Optional<T> lookup(Class<T> type) {
        return type.isInstance(this) ? Optional.of(type.cast(this)) : Optional.empty();
    }

    @Override
    public void setValuePartVisible(boolean visible) {
        m_ValuePartVisible = visible;
    }

    @Override
    public void setPostfixPartVisible(boolean visible) {
        m_PostfixPartVisible = visible;
    }

    @Override
    public int getMinimumFractionDigits() {
        return 2;
    }

    @Override
    public EnumSet<SiPrefix> getScaleRange() {
        return EnumSet.allOf(SiPrefix.class);
    }

    @Override
    public void setFixedScale(SiPrefix prefix) {
        m_Scale = prefix;
    }

    /**
     * @return the value part (scaled, with the fraction digits) and the postfix part (prefix and unit)
     */
    @Override
    public String format(float value) {
        boolean kilo = m_Scale == SiPrefix.KILO;
        String valuePart = m_ValuePartVisible
                ? String.format(Locale.ROOT, "%." + getMinimumFractionDigits() + "f", kilo ? value / 1000 : value) : "";
        String postfixPart = m_PostfixPartVisible ? (kilo ? "k" : "") + m_Unit : "";
        return (valuePart + " " + postfixPart).trim();
    }
}
