// Stand-in for GridVis (the host program): the format, bridge and value name services.
package de.janitza.pasw.host;

import de.janitza.pasw.format.core.format.api.IFloatFormat;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.factory.IFloatFormatFactory;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.common.values.Type;
import de.janitza.pasw.value.core.format.IValueFormatContextProvider;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatterFactory;
import de.janitza.pasw.value.core.format.valuename.Style;
import de.janitza.pasw.value.core.legacy.api.ValueType;
import de.janitza.pasw.value.core.legacy.bridge.IBridgeValueTypeToIValue;

import org.openide.util.lookup.ServiceProvider;
import org.openide.util.lookup.ServiceProviders;

/**
 * In the default lookup as float format factory and bridge, in the project's lookup for the rest.
 */
@ServiceProviders({
    @ServiceProvider(service = IFloatFormatFactory.class),
    @ServiceProvider(service = IBridgeValueTypeToIValue.class)})
public class HostServices implements IFloatFormatFactory, IBridgeValueTypeToIValue, IValueFormatContextProvider,
        IValueNameFormatterFactory {

    @Override
    public IFloatFormat forContext(IFormatContext context) {
        return (HostFormat) context;
    }

    @Override
    public IValue importByValueType(ValueType valueType) {
        return new HostValue(valueType.getValue(), Type.valueOf(valueType.getType().name()), null);
    }

    @Override
    public IFormatContext forValue(IValue value) {
        return new HostFormat(((HostValue) value).getUnit());
    }

    @Override
    public IFormatter forValue(Style style) {
        return value -> ((HostValue) value).m_Value.name();
    }

    @Override
    public IFormatter forType(Style style) {
        return value -> ((HostValue) value).m_Type.toString();
    }
}
