/*
 * Tells a Swing file chooser which entries to show: every folder, plus each file whose name ends,
 * ignoring case, with a dot and one of the given extensions.
 */
package com.braderen.product.utility;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and project files.
 */
public class ProjectFileFilter extends FileFilter
{
  private String[] extns;
  private String description;

  public ProjectFileFilter(String[] extns, String description)
  {
    this.extns = extns;
    this.description = description;
  }

  /**
   * The arguments come in the reverse order of the array constructor; this one wraps the single
   * extension in a one-element array.
   */
  public ProjectFileFilter(String description, String extn)
  {
    this(new String[] {extn}, description);
  }

  public boolean accept(File file)
  {
    if (file.isDirectory())
    {
      return true;
    }
    for (int i = 0; i < extns.length; i++)
    {
      // For example, "DATA.XML" matches the extension "xml", but "dataxml" does not, because of
      // the dot.
      if (file.getName().toLowerCase().endsWith("." + extns[i].toLowerCase()))
      {
        return true;
      }
    }
    return false;
  }

  public String getDescription()
  {
    // Only the first extension is shown, so the array needs at least one element.
    return description + " (*." + extns[0] + ")";
  }
}
