/*
 * Base for reports that write a CSV file: a subclass supplies execute, writeHeadline and
 * writeHeader, and writes its cells with the shared helpers. The expected order is openFile, then
 * writes of values, delimiters and line breaks, then closeFile. All of these go through the one
 * buffered writer in m_Writer. The constructor fetches the value-name, value-format and
 * float-format services from the lookups. The unit, name and format-context helpers use those
 * services, while the device, scale, cell-format and month helpers are static.
 */
package de.com.calterel.core;

import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTag;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.factory.IFloatFormatFactory;
import de.janitza.pasw.format.core.format.api.specs.IDecimalFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IPartFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IScaleSpec;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.format.IValueFormatContextProvider;
import de.janitza.pasw.value.core.format.valuename.IValueNameFormatterFactory;
import de.janitza.pasw.value.core.format.valuename.Style;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.FileSystems;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.Locale;

import org.netbeans.api.project.Project;
import org.openide.util.Lookup;

public abstract class CSVReport {

    /**
     * Charset names handed to OutputStreamWriter; Cp1252 is Java's name for the Windows-1252
     * encoding.
     */
    protected static final String UTF_8 = "UTF-8";
    protected static final String ANSI = "Cp1252";

    protected final Project m_Project;
    protected final FileAction m_FileAction;
    protected final String m_OutputFilename;
    /**
     * Not final: the delimiter and the line break are read on every write, so a change applies
     * from the next write on, while the encoding only counts if it is set before openFile builds
     * the writer.
     */
    protected String m_Delimiter;
    protected String m_Encoding;
    protected String m_Linebreak;

    /**
     * Null until openFile runs, so any write or closeFile before that throws a
     * NullPointerException.
     */
    protected Writer m_Writer;
    protected final IValueFormatContextProvider m_ValueFormatContextProv;
    protected final IFloatFormatFactory m_FloatFormatFac;
    protected final IValueNameFormatterFactory m_ValueNameFormatterFac;

    /**
     * CSVReport
     *
     * @param project Project
     * @param outputFilename path to output csv file
     * @param fileAction append or override fileexists ?
     * @param encoding encoding of file
     */
    CSVReport(Project project, String outputFilename, FileAction fileAction, String encoding) {
        this.m_Project = project;
        this.m_OutputFilename = outputFilename;
        this.m_FileAction = fileAction;
        this.m_Delimiter = ",";
        this.m_Linebreak = "\n";
        this.m_Writer = null;

        this.m_Encoding = encoding;

        // Two services come from the project lookup and the float formatter from the global one;
        // NetBeans Lookup.lookup gives null when nothing is registered.
        m_ValueFormatContextProv = project.getLookup().lookup(IValueFormatContextProvider.class);
        m_FloatFormatFac = Lookup.getDefault().lookup(IFloatFormatFactory.class);
        m_ValueNameFormatterFac = project.getLookup().lookup(IValueNameFormatterFactory.class);

    }

    CSVReport(Project project, String outputFilename, FileAction fileAction) {
        this(project, outputFilename, fileAction, UTF_8);
    }

    protected void openFile() throws IOException {
        // The flag is passed as FileOutputStream's append argument: with FileAction.Modify new
        // rows go to the end of an existing file, and any other action truncates or creates the
        // file.
        boolean overwrite = m_FileAction.equals(FileAction.Modify);

        m_Writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(FileSystems.getDefault().getPath(m_OutputFilename).toString(), overwrite), m_Encoding));
    }

    /**
     * Writes the report.
     *
     * @throws Exception when the data can't be read or the file can't be written
     */
    public abstract void execute() throws Exception;

    /**
     * Writes the first line, with the parameters of the export.
     *
     * @param count number of records
     * @throws IOException when the file can't be written
     */
    public abstract void writeHeadline(int count) throws IOException;

    /**
     * Writes the column headers.
     *
     * @throws IOException when the file can't be written
     */
    public abstract void writeHeader() throws IOException;

    public void closeFile() throws IOException {
        m_Writer.close();
    }

    public void writeValue(String v) throws IOException {
        m_Writer.write(v);
    }

    public void writeDelimiter() throws IOException {
        m_Writer.write(m_Delimiter);
    }

    public void writeLinebreak() throws IOException {
        m_Writer.write(m_Linebreak);
    }

    /**
     * Information that just needs a {@code DeviceInformation}
     *
     * @param val value
     * @return the name of the device
     */
    public static String getDeviceName(IValue val) {
        // Walks from value to device tag, device and DeviceInformation; any missing link leaves
        // the Optional empty, and the placeholder text is returned instead (0 in getDeviceId).
        return val.lookup(IDeviceTag.class)
                .map(IDeviceTag::getDevice)
                .map(d -> d.getLookup().lookup(DeviceInformation.class))
                .map(DeviceInformation::getName)
                .orElse("Device?");
    }

    public static String getDeviceDescription(IValue val) {
        return val.lookup(IDeviceTag.class)
                .map(IDeviceTag::getDevice)
                .map(d -> d.getLookup().lookup(DeviceInformation.class))
                .map(DeviceInformation::getDescription)
                .orElse("Description?");
    }

    public static int getDeviceId(IValue val) {
        return val.lookup(IDeviceTag.class)
                .map(IDeviceTag::getDevice)
                .map(d -> d.getLookup().lookup(DeviceInformation.class))
                .map(DeviceInformation::getDeviceId)
                .orElse(0);
    }

    public static SiPrefix useKiloOrPresetFixed(IFormatContext ctx) {
        // Calls get() without a check, so a context without an IScaleSpec throws
        // NoSuchElementException.
        IScaleSpec scSpec = ctx.lookup(IScaleSpec.class).get();
        EnumSet<SiPrefix> scaleRange = scSpec.getScaleRange();

        // A single allowed prefix is kept as it is; otherwise the spec is fixed to kilo, so later
        // formatting through this same context also uses kilo.
        if (scaleRange.size() == 1) {
            return scaleRange.iterator().next();
        }

        scSpec.setFixedScale(SiPrefix.KILO);
        return SiPrefix.KILO;
    }

    public static String getCustomCellFormat(IFormatContext ctx, boolean showThousandSeparator) {
        // Number format to make sure a value 
        // with high precision gets the record formatted with proper accuracy. no rounding to integer value
        final int decimalPlaces = ctx.lookup(IDecimalFormatSpec.class)
                .map(IDecimalFormatSpec::getMinimumFractionDigits)
                .orElse(3);

        // Example: 2 fraction digits with separators gives #,##0.00; with no IDecimalFormatSpec it
        // falls back to 3, so without separators the result is 0.000; with 0 digits the dot is
        // left out.
        StringBuilder sb = showThousandSeparator ? new StringBuilder("#,##0") : new StringBuilder("0");

        if (decimalPlaces > 0) {
            sb.append(".");
        }

        for (int i = 0; i < decimalPlaces; i++) {
            sb.append("0");
        }
        return sb.toString();
    }

    //Get Monthname
    public static String getMonthName(int monthId) {
        DateFormat sdf = new SimpleDateFormat("MMMM", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();

        // The day is set to 1 before the month, so on the 31st a shorter month does not roll over
        // into the next one; monthId is zero-based like Calendar.MONTH, so 0 yields January in the
        // default locale.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, monthId);

        return sdf.format(calendar.getTime());
    }

    protected String getValueName(IValue val) {
        return m_ValueNameFormatterFac.forValue(Style.Long).format(val);
    }

    protected String getValueType(IValue val) {
        return m_ValueNameFormatterFac.forType(Style.Long).format(val);
    }

    protected String getValueUnit(IValue val) {
        IFormatContext ctx = m_ValueFormatContextProv.forValue(val);

        // Hides the number and keeps only the postfix, so formatting the arbitrary 123.45f yields
        // just the unit text for this value.
        ctx.lookup(IPartFormatSpec.class).ifPresent(x -> {
            x.setValuePartVisible(false);
            x.setPostfixPartVisible(true);
        });
        return m_FloatFormatFac.forContext(ctx).format(123.45f);
    }

    public IFormatContext getFormatContext(IValue val) {
        return m_ValueFormatContextProv.forValue(val);
    }

  
}
