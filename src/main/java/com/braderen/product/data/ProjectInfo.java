package com.braderen.product.data;

import java.io.File;
import java.io.Serializable;

/**
 * A project: the project file "<path>/<name>.<extn>" beside its folder "<path>/<name>", which
 * holds the database "<name>.jds".
 */
public class ProjectInfo implements Serializable
{
  private String projectPath;
  private String projectName;
  private String extn;
  private int mode = 0;

  public ProjectInfo(File selectedFile, String extn)
  {
    this.extn = extn;
    setSelectedProject(selectedFile);
  }

  /**
   * Takes path and name from the chosen file; its extension, if it has this one, is dropped.
   */
  public void setSelectedProject(File selectedFile)
  {
    projectPath = selectedFile.getAbsoluteFile().getParent();
    String name = selectedFile.getName();
    if (name.toLowerCase().endsWith("." + extn.toLowerCase()))
    {
      name = name.substring(0, name.length() - extn.length() - 1);
    }
    projectName = name;
  }

  public String getProjectPath()
  {
    return projectPath;
  }

  public String getProjectName()
  {
    return projectName;
  }

  public void setProjectName(String name)
  {
    projectName = name;
  }

  public String getProjectFile()
  {
    return projectPath + File.separator + projectName + "." + extn;
  }

  public String getDatabasePath()
  {
    return projectPath + File.separator + projectName;
  }

  public String getDatabaseName()
  {
    return projectName;
  }

  public int getMode()
  {
    return mode;
  }

  public void setMode(int mode)
  {
    this.mode = mode;
  }
}
