package com.braderen.product.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The most recently used project files, newest first, kept in a file between runs.
 */
public class History
{
  private static final int MAX_ENTRIES = 4;
  private File file;
  private List paths = new ArrayList();

  public History(File aFile)
  {
    file = aFile;
    try
    {
      ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
      paths = (List) in.readObject();
      in.close();
    }
    catch (Exception e)
    {
      // no history yet
    }
  }

  /**
   * Moves the path to the top and writes the list back to its file.
   */
  public void add(String path)
  {
    paths.remove(path);
    paths.add(0, path);
    while (paths.size() > MAX_ENTRIES)
    {
      paths.remove(MAX_ENTRIES);
    }
    try
    {
      ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
      out.writeObject(paths);
      out.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public int size()
  {
    return paths.size();
  }

  /**
   * The entry's number and file name, for example "1 demo.prj".
   */
  public String getFileNameForDisplay(int index)
  {
    return (index + 1) + " " + new File((String) paths.get(index)).getName();
  }

  /**
   * The action command of a history menu item is the entry's index.
   */
  public String getFilePath(String actionCommand)
  {
    return (String) paths.get(Integer.parseInt(actionCommand));
  }
}
