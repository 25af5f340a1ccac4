/*
 * Exports the historical events or transients of the selected devices within a time range into a
 * semicolon-separated CSV file. The execute method opens the file, runs doEvents or doTransients
 * depending on the data selection setting, and then closes the file. Each path queries the
 * providers for every selected device and collects holder objects. It then writes a headline with
 * the export parameters and the record count, followed by a column header, sorts the holders by
 * start time and writes one row per holder. The shared field m_Typ tells writeHeader which columns
 * to emit, so doTransients sets it before writing the header.
 */
package de.com.calterel.core;

import de.com.calterel.core.api.ISettingsConfigurationItem;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.configurationitems.spi.devicelist.DeviceInformationListItem;
import de.janitza.pasw.configurationitems.spi.devicelist.IDeviceListConfigSubItem;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.device.core.api.IDeviceInformation;
import de.janitza.pasw.device.core.historical.api.provider.IHistoricalEventsProvider;
import de.janitza.pasw.device.core.historical.api.provider.IHistoricalTransientsProvider;
import de.janitza.pasw.device.core.service.api.services.IValuesService;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.ITag;
import de.janitza.pasw.value.core.api.tag.IType;
import de.janitza.pasw.value.core.common.values.Type;
import de.janitza.pasw.value.core.fluent.builder.TypeBuilder;
import de.janitza.pasw.value.core.fluent.relation.RelationService;
import de.janitza.pasw.value.core.legacy.api.Types;
import de.janitza.pasw.value.core.legacy.api.ValueType;
import de.janitza.pasw.value.core.legacy.api.Values;
import de.janitza.pasw.value.core.legacy.bridge.IBridgeValueTypeToIValue;
import de.janitza.pasw.value.core.measure.api.EventType;
import de.janitza.pasw.value.core.measure.api.IEvent;
import de.janitza.pasw.value.core.measure.api.ITransient;
import de.janitza.pasw.value.core.measure.api.TransientType;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import org.netbeans.api.project.Project;
import org.openide.util.Lookup;

/**
 * Diese Klasse implementiert eine CSV Report auf Basis der historischen Daten.
 *
 */
public class TeExReport extends CSVReport
{
   /**
    * Compared with the data selection setting in execute; any value other than 0 selects the
    * transient export.
    */
   private static final int TYP_EVENT = 0;
   private static final int TYP_TRANSIENTEN = 1;
   
   /**
    * Both providers are used only through their builders, so they must already be initialised when
    * the constructor receives them.
    */
   private final IHistoricalEventsProvider m_HistEventsProv;
   private final IHistoricalTransientsProvider m_HistTransientsProv;
   
   private final IDeviceListConfigSubItem m_DevicesConf;
   private final ISettingsConfigurationItem m_SettingsConf;
   /**
    * Range bounds are milliseconds since the epoch: writeHeadline wraps them in Date, and the
    * export methods multiply them by 1,000,000 to query in nanoseconds.
    */
   final long m_Start;
   final long m_End;
   /**
    * Starts as TYP_EVENT and is changed only by doTransients; writeHeader reads it to decide
    * whether the value and duration columns are added.
    */
   int m_Typ = TYP_EVENT;

   /**
    * Used for each row's start time including milliseconds, while m_SdfText formats the headline;
    * both use the JVM default time zone.
    */
   final SimpleDateFormat m_SdfFull = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS");
   final SimpleDateFormat m_SdfText = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
   
   /**
    * Erzeuge die Instanz.
    *
    * @param histEventsProv Event-Provider muss zu diesem Zeitpunkt bereits initialisiert sein
    * @param histTransientsProv Transient-Provider muss zu diesem Zeitpunkt bereits initialisiert sein
    * @param project Das Projekt.
    * @param cfgDevices Konfiguration mit den selektierten Geraeten.
    * @param cfgSettings Konfiguration mit den Parametern zum Export
    * @param trStart Zeitraum fuer die Daten.
    * @param trEnd Zeitraum fuer die Daten.
    * @param outputFilename Dateiname
    * @param fileAction Dateiaktion ausfuehren.
    */
   public TeExReport(
      IHistoricalEventsProvider histEventsProv,
      IHistoricalTransientsProvider histTransientsProv,
      Project project,
      IDeviceListConfigSubItem cfgDevices,
      ISettingsConfigurationItem cfgSettings,
      long trStart,
      long trEnd,
      String outputFilename,
      FileAction fileAction)
   {
      // The base constructor runs first, so the delimiter assigned below overrides any value the
      // base class set and applies to every later write.
      super(project, outputFilename, fileAction, ANSI);
      m_HistEventsProv = histEventsProv;
      m_HistTransientsProv = histTransientsProv;
      m_DevicesConf = cfgDevices;
      m_SettingsConf = cfgSettings;
      m_Start = trStart;
      m_End = trEnd;
      m_Delimiter = ";";
   }
   
   @Override
   public void execute() throws Exception
   {
      // The file must be open before either export path writes its headline, header and rows; the
      // selection setting chooses the events path only when it equals TYP_EVENT.
      openFile();

      // Bestimme den Datentyp
      if(m_SettingsConf.getDataSelection().getValue() == TYP_EVENT)
         doEvents();
      else
         doTransients();
      
      // Reached only after the chosen export finished without throwing.
      closeFile();
   }

   /**
    * Schreibe die erste Zeile mit den Parametern des Exportes.
    *
    * @param count Anzahl der Werte.
    */
   @Override
   public void writeHeadline(int count) throws IOException
   {
      // The headline is written before any data row and holds the range as "start - end", the
      // number of records, the report name and the current time, each followed by a delimiter, so
      // the line ends with a trailing semicolon.
      Date start = new Date(m_Start);
      Date end = new Date(m_End);
      writeValue( m_SdfText.format(start) + " - " + m_SdfText.format(end));
      writeDelimiter();
      writeValue(String.valueOf(count));
      writeDelimiter();
      writeValue(m_SettingsConf.getReportName().getValue());
      writeDelimiter();
      writeValue(m_SdfText.format(new Date()));
      writeDelimiter();
      writeLinebreak();
   }
   
   /**
    * Schreibe die Header-Zeile in die Datei.
    */
   @Override
   public void writeHeader() throws IOException
   {
      // Four columns are always written; the event export adds two more, giving six columns per
      // event row and four per transient row, which matches the field counts written by doEvents
      // and doTransients.
      writeValue(Bundle.TeEx_StartTime());
      writeDelimiter();
      writeValue(Bundle.TeEx_Device());
      writeDelimiter();
      writeValue(Bundle.TeEx_Phase());
      writeDelimiter();
      writeValue(Bundle.TeEx_Typ());
      writeDelimiter();
      // Works only because doTransients changes m_Typ before calling this method; for the event
      // export the field keeps its initial value.
      if(m_Typ == TYP_EVENT)
      {
         writeValue(Bundle.TeEx_MaxMinValue());
         writeDelimiter();
         writeValue(Bundle.TeEx_Duration());
         writeDelimiter();
      }
      writeLinebreak();
   }    
   
   /**
    * Uebertrage die Daten in die Ergebnisdatei (Variante Events).
    */
   public void doEvents() throws IOException
   {
      List<EventDataHolder> listEvents = new ArrayList<>();
      // Example: a start of 1,500 ms becomes 1,500,000,000 ns for the provider query.
      long start = m_Start * 1000000L; // in Nanosekunden
      long end = m_End * 1000000L;
   
      // Lese alle Events 
      List<DeviceInformationListItem> devices = m_DevicesConf.getSelectedElementsList().getValue();
      // One query is issued per device and per event type, so the number of queries is the device
      // count times the number of EventType constants.
      for(DeviceInformationListItem device : devices)
      {
         for(EventType type : EventType.values())
         {
            // Fuer ein Geraet und ein Event-Typ
            List<IEvent> events = new ArrayList<>(m_HistEventsProv
               .createBuilder()
               .device(device.getDeviceInformation().getDevice())
               .type(type)
               .timerange(start, end)
               .list());
            // Bestimme die Zusatzinformationen je Event
            for(IEvent event : events)
            {
               EventDataHolder edh = new EventDataHolder();
               edh.m_Start = event.getStartTime();
               edh.m_End = event.getEndTime();
               edh.m_EventType = event.getEventType();
               edh.m_Input = event.getIType();
               edh.m_DeviceInformation = device.getDeviceInformation();
               edh.m_Unit = getValueUnit(event.getIValue());
               // Undervoltage events report their minimum and overvoltage events their maximum;
               // every other event type reports its average value.
               if( edh.m_EventType == EventType.VoltageUnder)
               {
                  edh.m_Value = event.getMin();
               }
               else if( edh.m_EventType == EventType.VoltageOver)
               {
                  edh.m_Value = event.getMax();
               }
               else
                  edh.m_Value = event.getAvg();
               
               // hinzufuegen
               listEvents.add(edh);
            }
         }
      }
      
      // Schreibe die Headline, d.h. Parameter des Exportes und Anzahl der Ausgabewerte
      writeHeadline(listEvents.size());
      // Schreibe den Header
      writeHeader();
      
      // sortieren
      Collections.sort(listEvents, new EventComparator());
      
      // Uebertragen in das Ergebnisformat
      for(EventDataHolder edh:listEvents)
      {
         // Event times are nanoseconds; dividing by 1,000,000 gives milliseconds, which the date
         // format accepts as a Number. For example, 1,500,000,123 ns becomes 1,500 ms, and the
         // sub-millisecond part is dropped.
         writeValue(m_SdfFull.format(edh.m_Start/1000000L));
         writeDelimiter();

         // Ausgabe von Informationen
         writeValue(edh.m_DeviceInformation.getName());
         writeDelimiter();
         writeValue(edh.m_Input.toString());
         writeDelimiter();
         writeValue(edh.m_EventType.getTranslation());
         writeDelimiter();
         writeValue(ReportUtils.scaleValueWithUnit(edh.m_Value, edh.m_Unit));
         writeDelimiter();

         // Both times come from the same event in nanoseconds, so the duration is in nanoseconds
         // before it is scaled to a readable unit.
         long duration = edh.m_End - edh.m_Start;
         writeValue(ReportUtils.scaleTimeWithUnit(duration));
         writeDelimiter();
         writeLinebreak();
      }
   }
   
   /**
    * Ausgabe der Daten der Transienten.
    */
   public void doTransients() throws IOException
   {
      // Must happen before writeHeader is called below so that the header omits the value and
      // duration columns, which transient rows do not fill.
      m_Typ = TYP_TRANSIENTEN;
      List<TransientDataHolder> listTransients = new ArrayList<>();
      long start = m_Start * 1000000L; // in Nanosekunden
      long end = m_End * 1000000L;
      // Each predicate tests for one phase tag; they are checked in the order L1 to L4 when a
      // phase label is assigned.
      Predicate<ITag> isL1 = RelationService.hasTags(TypeBuilder.of(Type.L1).build());
      Predicate<ITag> isL2 = RelationService.hasTags(TypeBuilder.of(Type.L2).build());
      Predicate<ITag> isL3 = RelationService.hasTags(TypeBuilder.of(Type.L3).build());
      Predicate<ITag> isL4 = RelationService.hasTags(TypeBuilder.of(Type.L4).build());

      // Lese alle Transienten
      List<DeviceInformationListItem> devices = m_DevicesConf.getSelectedElementsList().getValue();
      // The bridge converts each legacy ValueType into the IValue that the transient provider's
      // builder expects.
      IBridgeValueTypeToIValue bridge = Lookup.getDefault().lookup(IBridgeValueTypeToIValue.class);
      
      for(DeviceInformationListItem device : devices)
      {
         // Bestimme die erlaubten Input Type fuer dieses Geraet
         List<ValueType> valueTypes = getTransientValueTypes(device.getDeviceInformation().getDevice());
         for(ValueType valueType : valueTypes)
         {
            // Bestimme das BridgeValueType
            IValue transValue = bridge.importByValueType(valueType);
            
            // The records are counted first so that the list query can request exactly that many
            // with offset(0, count); a value with no transients in the range causes no list query.
            long count = m_HistTransientsProv.createBuilder()
               .device(device.getDeviceInformation().getDevice())
               .value(transValue)
               .timerange(start, end)
               .count();
            if( count > 0)
            {
               // Lese alle Transienten aus
               List<ITransient> transients = new ArrayList<>(m_HistTransientsProv
                  .createBuilder()
                  .device(device.getDeviceInformation().getDevice())
                  .value(transValue)
                  .offset(0, count)
                  .timerange(start, end)
                  .list());
               // Speicherung als Liste
               String phase = "";
               // The first matching tag wins; a value carrying none of the four phase tags keeps
               // the empty phase label.
               if(isL1.test(transValue))
                  phase = "L1";
               else if(isL2.test(transValue))
                  phase = "L2";
               else if(isL3.test(transValue))
                  phase = "L3";
               else if(isL4.test(transValue))
                  phase = "L4";

               // Bestimme die Zusatzinformationen je Transient
               for(ITransient trans : transients)
               {
                  // Unlike events, a transient row carries no measured value or unit, only its
                  // time span, type and phase.
                  TransientDataHolder tdh = new TransientDataHolder();
                  tdh.m_Start = trans.getStartTime();
                  tdh.m_End = trans.getEndTime();
                  tdh.m_Type = trans.getType();
                  tdh.m_Phase = phase;
                  tdh.m_DeviceInformation = device.getDeviceInformation();
               
                  // hinzufuegen
                  listTransients.add(tdh);
               }
            }
         }
      }
      
      // Schreibe die Headline, d.h. Parameter des Exportes und Anzahl der Ausgabewerte
      writeHeadline(listTransients.size());
      // Schreibe den Header
      writeHeader();
      
      // sortieren
      Collections.sort(listTransients, new TransientComparator());
      
      // Uebertragen in das Ergebnisformat
      for(TransientDataHolder tdh:listTransients)
      {
         // Same nanosecond-to-millisecond conversion as in the event export, truncating any
         // sub-millisecond part.
         writeValue(m_SdfFull.format(tdh.m_Start/1000000L));
         writeDelimiter();

         // Ausgabe von Informationen
         writeValue(tdh.m_DeviceInformation.getName());
         writeDelimiter();
         writeValue(tdh.m_Phase);
         writeDelimiter();
         writeValue(tdh.m_Type.getTranslation());
         writeDelimiter();         
         writeLinebreak();
      }
   }
   
   /**
    * Bestimme die dem Geraet zugeordneten Transientenwerte.
    */
   private List<ValueType> getTransientValueTypes(IDevice device)
   {
      // Every pair of a transient detection value and a type the device's values service reports
      // for it becomes one ValueType; the capacity of 8 is only an initial size.
      List<ValueType> result = new ArrayList<>(8);
      IDeviceInformation devInfo = device.getDeviceInformation();
      Set<Values> values = devInfo.getTransientDetectionValues();

      IValuesService vService = device.getService(IValuesService.class);
      try
      {
         for(Values value : values)
         {
            for(Types type : vService.getTypes(value))
            {
               result.add(ValueType.valueOf(value, type));
            }
         }
      }
      finally
      {
         // The service is closed in a finally block, so it is released even if a lookup throws.
         vService.closeService();
      }
      return result;
   }
   
   /**
    * Vergleicher fuer die Events.
    */
   class EventComparator implements Comparator<EventDataHolder>
   {
      /**
       * Orders events by ascending start time; events starting at the same instant are ordered by
       * the text of their input type, so the output order is stable across devices.
       */
      @Override
      public int compare(EventDataHolder a, EventDataHolder b)
      {
         if(a.m_Start > b.m_Start)
            return 1;
         else if(a.m_Start < b.m_Start)
            return -1;
         else
         {
            return a.m_Input.toString().compareTo(b.m_Input.toString());
         }
      }
   }
   
   /**
    * Vergleicher fuer die Transienten.
    */
   class TransientComparator implements Comparator<TransientDataHolder>
   {
      @Override
      public int compare(TransientDataHolder a, TransientDataHolder b)
      {
         // Orders transients by ascending start time, then by phase label; an empty label sorts
         // before "L1".
         if(a.m_Start > b.m_Start)
            return 1;
         else if(a.m_Start < b.m_Start)
            return -1;
         else
         {
            return a.m_Phase.compareTo(b.m_Phase);
         }
      }
   }   
   
   /**
    * Speicherung der Eventdaten.
    */
   class EventDataHolder
   {
      /**
       * Start and end are nanoseconds as returned by the event provider.
       */
      public long m_Start;
      public long m_End;
      
      public DeviceInformation m_DeviceInformation;
      public EventType m_EventType;
      public IType m_Input;
      /**
       * Holds the minimum, maximum or average chosen in doEvents, paired with m_Unit for scaling
       * in the output row.
       */
      public float m_Value;
      public String m_Unit;
   }
   
   /**
    * Speicherung der Transientendaten.
    */
   class TransientDataHolder
   {
      /**
       * Nanoseconds; m_End is stored but no output column uses it.
       */
      public long m_Start;
      public long m_End;
      
      public DeviceInformation m_DeviceInformation;
      public TransientType m_Type;
      public String m_Phase;
   }

}
