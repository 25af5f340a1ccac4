// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.scripting.gridvis.script.requestor;

import org.netbeans.api.project.Project;

public interface IProjectRequestor {

    void setProject(Project project);
}
