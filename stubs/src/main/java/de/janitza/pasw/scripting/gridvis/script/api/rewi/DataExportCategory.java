// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.scripting.gridvis.script.api.rewi;

public enum DataExportCategory {
    PowerQuality
}
