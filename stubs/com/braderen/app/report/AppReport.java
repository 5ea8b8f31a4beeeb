// Stand-in for the report library's report type, which cannot be had. Only its name is used.
package com.braderen.app.report;

public interface AppReport
{
}
