// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.scripting.gridvis.script.api;

/**
 * Hands a requestor what its requestor interfaces ask for.
 */
public interface IDataProvider {

    void provide(Object requestor);
}
