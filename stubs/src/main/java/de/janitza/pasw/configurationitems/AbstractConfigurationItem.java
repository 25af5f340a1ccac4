// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the configuration items: keeps their elements.
 */
public abstract class AbstractConfigurationItem implements IConfigurationItem {

    private final List<Element<?>> m_Elements = new ArrayList<>();

    protected void putElementAndAddPCListener(Element<?> element) {
        m_Elements.add(element);
    }

    /**
     * Sets every kept element to its default value.
     */
    protected void initWithDefaults() {
        m_Elements.forEach(AbstractConfigurationItem::reset);
    }

    private static <T> void reset(Element<T> element) {
        element.setValue(element.getDefaultValue());
    }

    @Override
    public boolean validate() {
        return isValid();
    }

    /**
     * @return whether every kept element has a value
     */
    @Override
    public boolean isValid() {
        return m_Elements.stream().allMatch(e -> e.getValue() != null);
    }
}
