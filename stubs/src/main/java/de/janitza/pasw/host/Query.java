// Stand-in for GridVis (the host program): a query of the recorded events or transients.
package de.janitza.pasw.host;

import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.device.core.historical.api.provider.IHistoricalEventsProvider;
import de.janitza.pasw.device.core.historical.api.provider.IHistoricalTransientsProvider;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.measure.api.EventType;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Query implements IHistoricalEventsProvider.IBuilder, IHistoricalTransientsProvider.IBuilder {

    private final List<Record> m_Records;
    private Predicate<Record> m_Filter = r -> true;
    private long m_First = 0;
    private long m_Count = Long.MAX_VALUE;

    Query(List<Record> records) {
        m_Records = records;
    }

    private Query where(Predicate<Record> filter) {
        m_Filter = m_Filter.and(filter);
        return this;
    }

    @Override
    public Query device(IDevice device) {
        return where(r -> r.m_Device == device);
    }

    @Override
    public Query type(EventType type) {
        return where(r -> r.m_EventType == type);
    }

    @Override
    public Query value(IValue value) {
        return where(r -> r.m_Value.isSameValue(value));
    }

    /**
     * Keeps what starts in the time range.
     *
     * @param start from, in ns
     * @param end up to (excluded), in ns
     */
    @Override
    public Query timerange(long start, long end) {
        return where(r -> r.m_Start >= start && r.m_Start < end);
    }

    @Override
    public Query offset(long first, long count) {
        m_First = first;
        m_Count = count;
        return this;
    }

    @Override
    public long count() {
        return select().count();
    }

    @Override
    public List<Record> list() {
        return select().collect(Collectors.toList());
    }

    private Stream<Record> select() {
        return m_Records.stream().filter(m_Filter).sorted(Comparator.comparingLong(r -> r.m_Start))
                .skip(m_First).limit(m_Count);
    }
}
