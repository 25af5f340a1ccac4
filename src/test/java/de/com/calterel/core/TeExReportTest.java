/*
 * Runs the export end to end. export writes a recording and a properties file into a temp folder,
 * starts Main with both paths and reads back the CSV. Devices 1 and 3 and a one-day range are
 * selected. Rows of device 2, rows of the next day and rows of the deleted device 3 are expected
 * to be left out. The remaining rows come ordered by start time and then by phase. Data selection
 * 0 exports events and 1 exports transients.
 */
package de.com.calterel.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.janitza.pasw.host.Main;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The events and the transients export, run by the GridVis stand-in's example on a recording.
 */
class TeExReportTest {

    /**
     * Each line starts with its record type. A device line ends with its deleted flag and its
     * channels. An event line holds type, quantity, phase, start, end and three values. A
     * transient line holds quantity, phase, start, end and kind.
     */
    private static final String RECORDING = String.join("\n",
            "device;1;UMG 604;Feeder A;false;Voltage:L1,L2,L3 Current:L3",
            "device;2;UMG 96;Feeder B;false;Voltage:L1",
            "device;3;UMG 508;Old;true;Voltage:L1",
            "event;1;VoltageOver;Voltage;L2;2026-12-01 10:00:00.000;2026-12-01 10:00:02.000;230.0;250.5;240.0",
            "event;1;VoltageUnder;Voltage;L1;2026-12-01 10:00:00.000;2026-12-01 10:00:00.200;195.2;229.0;212.4",
            "event;1;CurrentOver;Current;L3;2026-12-01 09:00:00.000;2026-12-01 09:01:00.000;900.0;1500.0;1200.0",
            "event;1;VoltageUnder;Voltage;L1;2026-12-02 10:00:00.000;2026-12-02 10:00:01.000;190.0;220.0;200.0",
            "event;2;VoltageUnder;Voltage;L1;2026-12-01 10:00:00.000;2026-12-01 10:00:01.000;190.0;220.0;200.0",
            "event;3;VoltageUnder;Voltage;L1;2026-12-01 10:00:00.000;2026-12-01 10:00:01.000;190.0;220.0;200.0",
            "transient;1;Voltage;L2;2026-12-01 11:00:00.000;2026-12-01 11:00:00.002;Absolute",
            "transient;1;Voltage;L1;2026-12-01 11:00:00.000;2026-12-01 11:00:00.001;Delta",
            "transient;1;Voltage;L3;2026-12-01 08:00:00.000;2026-12-01 08:00:00.001;Absolute",
            "transient;1;Voltage;L3;2026-12-03 08:00:00.000;2026-12-03 08:00:00.001;Absolute",
            "transient;2;Voltage;L1;2026-12-01 08:00:00.000;2026-12-01 08:00:00.001;Absolute");

    @TempDir
    Path m_Dir;

    private List<String> export(int dataSelection, String fileAction) throws Exception {
        Path recording = Files.writeString(m_Dir.resolve("recording.txt"), RECORDING);
        // The name has no extension, so the output file item adds "csv", and the file read back is
        // out.csv.
        Path csv = m_Dir.resolve("out");
        // Backslashes become slashes because Properties loading reads a backslash as an escape,
        // which would mangle a Windows path.
        Path settings = Files.writeString(m_Dir.resolve("export.properties"), String.join("\n",
                "DeviceList.Selected=1,3",
                "Timerange.Start=2026-12-01 00:00:00",
                "Timerange.End=2026-12-02 00:00:00",
                "OutputFile.Name=" + csv.toString().replace("\\", "/"),
                "OutputFile.Action=" + fileAction,
                "Teex.Settings.ReportName=Feeder report",
                "Teex.Settings.DataSelection=" + dataSelection));
        Main.main(new String[]{recording.toString(), settings.toString()});
        return Files.readAllLines(m_Dir.resolve("out.csv"), Charset.forName("Cp1252"));
    }

    @Test
    void eventsExport() throws Exception {
        List<String> lines = export(0, "Overwrite");
        // Only the start of the header is compared: the range in dd.MM.yyyy form, a number and the
        // report name from the settings.
        assertTrue(lines.get(0).startsWith("01.12.2026 00:00:00 - 02.12.2026 00:00:00;3;Feeder report;"));
        // 1200 A shows as 1.2 kA and a 60 s span as 1 min. The 200 ms span stays in ms, and the
        // tie at the same time is ordered L1 before L2.
        assertEquals(List.of("Start time;Device;Phase;Type;Max/Min value;Duration;",
                "01.12.2026 09:00:00.000;UMG 604;L3;Overcurrent;1.2 kA;1 min;",
                "01.12.2026 10:00:00.000;UMG 604;L1;Undervoltage;195.2 V;200 ms;",
                "01.12.2026 10:00:00.000;UMG 604;L2;Overvoltage;250.5 V;2 s;"), lines.subList(1, lines.size()));
    }

    @Test
    void transientsExport() throws Exception {
        List<String> lines = export(1, "Overwrite");
        assertTrue(lines.get(0).startsWith("01.12.2026 00:00:00 - 02.12.2026 00:00:00;3;Feeder report;"));
        assertEquals(List.of("Start time;Device;Phase;Type;",
                "01.12.2026 08:00:00.000;UMG 604;L3;Absolute;",
                "01.12.2026 11:00:00.000;UMG 604;L1;Delta;",
                "01.12.2026 11:00:00.000;UMG 604;L2;Absolute;"), lines.subList(1, lines.size()));
    }

    @Test
    void modifyAppendsAndOverwriteReplaces() throws Exception {
        assertEquals(5, export(1, "Overwrite").size());
        // Overwrite leaves five lines: the header, the column line and three rows. Modify appends
        // five more to the same file, and a later Overwrite brings it back to five.
        assertEquals(10, export(1, "Modify").size());
        assertEquals(5, export(1, "Overwrite").size());
    }
}
