package com.braderen.product.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.braderen.product.data.HelpFileBundle;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.gui.MSProfileEditorDlg;
import com.braderen.simlipid.gui.ProjectTreePanel;
import com.braderen.simlipid.gui.ResultsTablePanel;
import com.braderen.simlipid.manager.ProfileFileReader;
import com.braderen.simlipid.manager.ProfileManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The MS program's profile jobs, run as their actions run them once past the licence gate: the
 * open actions set their kind and call ProfileManager.load(); the others call ProfileManager,
 * ExportManager and the dialogs.
 */
public class ProfileJobsTest
{
  static TopFrame frame;
  static ProfileManager manager;
  File project;

  @BeforeClass
  public static void openWindow() throws Exception
  {
    frame = MSProject.open();
    manager = frame.getProfileManager();
  }

  @Before
  public void newProject() throws Exception
  {
    project = MSProject.newProject("profiles");
  }

  static ProjectTreePanel tree()
  {
    return frame.getProjectGUIPanel().getProjectTreePanel();
  }

  static ProfileTreeNode node(String name)
  {
    DefaultMutableTreeNode root = tree().getMSDataSearchRootNode();
    for (int i = 0; i < root.getChildCount(); i++)
    {
      for (int j = 0; j < root.getChildAt(i).getChildCount(); j++)
      {
        if (root.getChildAt(i).getChildAt(j).toString().equals(name))
          return (ProfileTreeNode) root.getChildAt(i).getChildAt(j);
      }
    }
    return null;
  }

  static List<float[]> peaks(String name)
  {
    return MSData.getProfile(node(name).getProfileNumber()).peaks;
  }

  static String base64(boolean doubles, ByteOrder order, double... values)
  {
    ByteBuffer buffer = ByteBuffer.allocate(values.length * (doubles ? 8 : 4)).order(order);
    for (double value : values)
    {
      if (doubles)
        buffer.putDouble(value);
      else
        buffer.putFloat((float) value);
    }
    return Base64.getEncoder().encodeToString(buffer.array());
  }

  static void run(Runnable job) throws Exception
  {
    SwingUtilities.invokeAndWait(job);
  }

  static File textFile(String name) throws Exception
  {
    return MSProject.write(name, "m/z\tintensity\n500.0\t100\n501.003\t40\n760.5\t300\n");
  }

  @Test
  public void openActionsReadEachFormatIntoItsOwnNode() throws Exception
  {
    File text = textFile("a.txt");
    File mzXml = MSProject.write("b.mzXML", "<mzXML><msRun>"
        + "<scan num='1' msLevel='1' retentionTime='PT60S'><peaks precision='32' byteOrder='network'>"
        + base64(false, ByteOrder.BIG_ENDIAN, 400.5, 10, 401.5, 20) + "</peaks></scan>"
        + "<scan num='2' msLevel='2' retentionTime='PT90S'><precursorMz>400.5</precursorMz>"
        + "<peaks precision='64' byteOrder='little'>" + base64(true, ByteOrder.LITTLE_ENDIAN, 184.07, 55)
        + "</peaks></scan></msRun></mzXML>");
    File mzData = MSProject.write("c.mzData", "<mzData><spectrumList><spectrum id='1'><spectrumDesc>"
        + "<spectrumSettings><spectrumInstrument msLevel='1'><cvParam name='TimeInMinutes' value='2.5'/>"
        + "</spectrumInstrument></spectrumSettings></spectrumDesc>"
        + "<mzArrayBinary><data precision='64' endian='little' length='1'>"
        + base64(true, ByteOrder.LITTLE_ENDIAN, 650.25) + "</data></mzArrayBinary>"
        + "<intenArrayBinary><data precision='32' endian='big' length='1'>"
        + base64(false, ByteOrder.BIG_ENDIAN, 77) + "</data></intenArrayBinary></spectrum></spectrumList></mzData>");
    File mgf = MSProject.write("d.mgf", "BEGIN IONS\nTITLE=one\nPEPMASS=760.58 1000\nRTINSECONDS=120\n"
        + "184.07 900\n86.1 50\nEND IONS\n\nBEGIN IONS\nPEPMASS=786.6\n184.07 700\nEND IONS\n");
    File cef = MSProject.write("e.cef", "<CEF><CompoundList><Compound><Location m='760.58' rt='5.2'/>"
        + "<Spectrum type='MFE'><MSPeaks><p x='760.585' y='1200' z='1'/><p x='761.588' y='500' z='1'/>"
        + "</MSPeaks></Spectrum></Compound></CompoundList></CEF>");
    File mse = MSProject.write("f.txt", "500.5 10\n\n760.58 1000 1\n184.07 300\n");

    MSProject.load(12, text);
    MSProject.load(5, mzXml);
    MSProject.load(6, mzData);
    Field bruker = TopFrame.class.getDeclaredField("brukerFileToLoad");
    bruker.setAccessible(true);
    bruker.setInt(frame, 3);
    MSProject.load(10, mgf);
    MSProject.load(20, cef);
    MSProject.load(16, mse);

    assertEquals(6, manager.getTotalProfilesLoaded());
    assertEquals(3, peaks("a.txt").size());
    assertEquals(760.5f, peaks("a.txt").get(2)[0], 1e-3);
    assertEquals(MenuBundle.getValue("TXT_FILES"), node("a.txt").getParent().toString());
    // One isotope group: 500.0 with 501.003.
    assertEquals(140f, ((float[]) node("a.txt").getDefaultParamObj().getMonoisotopeCorrectionInfo()
        .getIsotopeGroups().get(0))[2], 1e-3);
    List<float[]> scans = peaks("b.mzXML");
    assertEquals(3, scans.size());
    assertEquals(401.5f, scans.get(1)[0], 1e-3);
    assertEquals(1f, scans.get(1)[2], 1e-6);
    assertEquals(184.07f, scans.get(2)[0], 1e-3);
    assertEquals(1.5f, scans.get(2)[2], 1e-6);
    assertEquals(2f, scans.get(2)[3], 0);
    assertEquals(400.5f, scans.get(2)[4], 1e-3);
    assertEquals(2, node("b.mzXML").getDefaultParamObj().getMsLevel());
    assertEquals(77f, peaks("c.mzData").get(0)[1], 0);
    assertEquals(2.5f, peaks("c.mzData").get(0)[2], 0);
    assertEquals(3, peaks("d.mgf").size());
    assertEquals(786.6f, peaks("d.mgf").get(2)[4], 1e-3);
    assertEquals(2f, peaks("d.mgf").get(0)[2], 1e-6);
    assertEquals(1200f, peaks("e.cef").get(0)[1], 0);
    assertEquals(5.2f, peaks("e.cef").get(0)[2], 1e-6);
    assertEquals(760.58f, peaks("f.txt").get(1)[4], 1e-3);
    assertEquals(1f, peaks("f.txt").get(0)[3], 0);
    // The last file loaded is selected and its peaks are shown in its frame.
    assertEquals(node("f.txt"), tree().getSelectedNode());
    assertEquals(2, ((ResultsTablePanel) TopFrame.ACTIVE_FRAME.getTabbedPane().getSelectedComponent()).getTable()
        .getRowCount());

    // "All files" picks the reader by extension.
    MSProject.load(15, mgf);
    assertEquals(7, manager.getTotalProfilesLoaded());
    assertEquals(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF"), tree().getSelectedNode().getParent().toString());
  }

  @Test
  public void readersRefuseBadInput() throws Exception
  {
    Object[][] cases = {
        {"empty.txt", "", ProfileFileReader.TEXT, "PEAK_FILE_EMPTY"},
        {"bad.txt", "500 10\nabc 20\n", ProfileFileReader.TEXT, "PEAK_FILE_BAD_LINE"},
        {"one.txt", "500\n", ProfileFileReader.TEXT, "PEAK_FILE_BAD_LINE"},
        {"empty.mzXML", "", ProfileFileReader.MZXML, "PEAK_FILE_EMPTY"},
        {"noscan.mzXML", "<mzXML/>", ProfileFileReader.MZXML, "PEAK_FILE_EMPTY"},
        {"broken.mzData", "<mzData><spectrum>", ProfileFileReader.MZDATA, "PEAK_FILE_UNREADABLE"},
        {"outside.mgf", "184.07 700\n", ProfileFileReader.MGF, "PEAK_FILE_BAD_LINE"},
        {"badpeak.cef", "<CEF><Spectrum><MSPeaks><p x='a' y='1'/></MSPeaks></Spectrum></CEF>", ProfileFileReader.CEF,
            "PEAK_FILE_UNREADABLE"}};
    for (Object[] c : cases)
    {
      try
      {
        ProfileFileReader.read(MSProject.write((String) c[0], (String) c[1]), ((Integer) c[2]).intValue());
        fail((String) c[0]);
      }
      catch (IOException e)
      {
        assertTrue(c[0] + ": " + e.getMessage(), e.getMessage().startsWith(MSGBundle.getValue((String) c[3])));
      }
    }
    // Through the load, the message is shown and nothing is added.
    String message = MSProject.load(12, MSProject.write("bad2.txt", "500 10\n501 x\n"), null);
    assertEquals(MSGBundle.getValue("PEAK_FILE_BAD_LINE") + "bad2.txt, 2: 501 x", message);
    assertEquals(0, manager.getTotalProfilesLoaded());
  }

  @Test
  public void watersExportInARawFolderLoadsIntoAWatersNode() throws Exception
  {
    File run = new File(MSProject.dir, "run.raw");
    run.mkdir();
    Files.write(new File(run, "export.mzXML").toPath(), ("<mzXML><scan msLevel='1' retentionTime='PT90S'><peaks>"
        + base64(false, ByteOrder.BIG_ENDIAN, 760.585, 100) + "</peaks></scan></mzXML>").getBytes("UTF-8"));
    MSProject.load(23, run);
    assertEquals(MenuBundle.getValue("WATERS_OTHER_FILES"), node("run.raw").getParent().toString());
    assertEquals(1.5f, peaks("run.raw").get(0)[2], 1e-6);
    run(new Runnable()
    {
      public void run()
      {
        frame.setEnableDisableHTPSearchAction();
      }
    });
    assertTrue(frame.getHtpWatersOtherFileSearchAction().isEnabled());
  }

  @Test
  public void textExportsLoadThroughThermoAndAbSciex() throws Exception
  {
    MSProject.load(19, textFile("thermo.raw"));
    MSProject.load(18, textFile("run.wiff"));
    assertEquals(MenuBundle.getValue("THERMO_RAW_FILES"), node("thermo.raw").getParent().toString());
    assertEquals(MenuBundle.getValue("WIFF"), node("run.wiff").getParent().toString());
    assertEquals(760.5f, peaks("run.wiff").get(2)[0], 1e-3);
  }

  @Test
  public void vendorKindsAndTheLimitAreReported() throws Exception
  {
    Field bruker = TopFrame.class.getDeclaredField("brukerFileToLoad");
    bruker.setAccessible(true);
    bruker.setInt(frame, 0);
    assertEquals(MSGBundle.getValue("CONVERTER_NOT_INSTALLED"), MSProject.load(10, "OK"));
    // A vendor file that is neither an mzXML nor a text peak list export.
    assertEquals(MSGBundle.getValue("PEAK_FILE_BAD_LINE") + "run.lcd, 2: binary data",
        MSProject.load(21, MSProject.write("run.lcd", "LCD\u0001\nbinary data\n"), null));
    int limit = TopFrame.MAX_PROFILES_LOAD_COUNT;
    TopFrame.MAX_PROFILES_LOAD_COUNT = 1;
    try
    {
      String message = MSProject.load(12, new File[] {textFile("a.txt"), textFile("b.txt")}, null);
      assertTrue(message, message.startsWith(MSGBundle.getValue("MAX_PROFILES_UPLOAD_LIMIT_REACHED1") + 1));
      assertEquals(1, manager.getTotalProfilesLoaded());
    }
    finally
    {
      TopFrame.MAX_PROFILES_LOAD_COUNT = limit;
    }
  }

  @Test
  public void editorAddsTypedPeakList() throws Exception
  {
    run(new Runnable()
    {
      public void run()
      {
        MSProfileEditorDlg dialog = new MSProfileEditorDlg(frame,
            HelpFileBundle.getValue("CREATE_NEW_PEAK_LIST_DIALOG_HELP_FILE"));
        ((JTextField) DialogAnswerer.find(dialog, JTextField.class)).setText("typed");
        JTable table = (JTable) DialogAnswerer.find(dialog, JTable.class);
        table.setValueAt("300.5", 0, 0);
        table.setValueAt("40", 0, 1);
        table.setValueAt("301.5", 2, 0);
        table.setValueAt("60", 2, 1);
        table.setValueAt("1.5", 2, 2);
        dialog.getRootPane().getDefaultButton().doClick();
      }
    });
    assertEquals(2, peaks("typed").size());
    assertEquals(1.5f, peaks("typed").get(1)[2], 0);
    assertEquals(node("typed"), tree().getSelectedNode());
  }

  @Test
  public void deleteRenameSortAndReopen() throws Exception
  {
    MSProject.load(12, textFile("b.txt"));
    MSProject.load(12, textFile("a.txt"));
    MSProject.load(12, textFile("c.txt"));
    final ProfileTreeNode b = node("b.txt");
    final DefaultMutableTreeNode group = (DefaultMutableTreeNode) b.getParent();
    run(new Runnable()
    {
      public void run()
      {
        manager.sortProfiles(MenuBundle.getValue("XLS_FILES_EXPORT"));
      }
    });
    assertEquals("a.txt", group.getChildAt(0).toString());
    assertEquals("c.txt", group.getChildAt(2).toString());
    run(new Runnable()
    {
      public void run()
      {
        manager.sortProfiles(MenuBundle.getValue("XLS_FILES_EXPORT"));
        tree().getProjectTreeModel().valueForPathChanged(new TreePath(node("a.txt").getPath()), "renamed");
        assertEquals(0, manager.delete(b));
      }
    });
    assertEquals("c.txt", group.getChildAt(0).toString());
    assertEquals("renamed", group.getChildAt(1).toString());
    assertEquals(2, manager.getTotalProfilesLoaded());

    // Closing and reopening the project shows its profiles again, as they were.
    MSProject.close();
    assertEquals(0, manager.getTotalProfilesLoaded());
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        frame.getProjectManager().openProject();
      }
    }, project);
    assertEquals(2, manager.getTotalProfilesLoaded());
    assertEquals(3, peaks("renamed").size());
    assertEquals("c.txt", node("c.txt").getParent().getChildAt(0).toString());

    // Deleting a group deletes its profiles, and the group goes.
    final DefaultMutableTreeNode reopenedGroup = (DefaultMutableTreeNode) node("c.txt").getParent();
    run(new Runnable()
    {
      public void run()
      {
        assertEquals(0, manager.delete(reopenedGroup));
      }
    });
    assertEquals(0, manager.getTotalProfilesLoaded());
    assertEquals(0, tree().getMSDataSearchRootNode().getChildCount());
  }

  @Test
  public void sortKeepsTheGroupOrderOnReopen() throws Exception
  {
    MSProject.load(12, textFile("b.txt"));
    MSProject.load(5, MSProject.write("m.mzXML", "<mzXML><scan><peaks>" + base64(false, ByteOrder.BIG_ENDIAN, 1, 2) + "</peaks></scan></mzXML>"));
    MSProject.load(12, textFile("a.txt"));
    Field sort = TopFrame.class.getDeclaredField("sortTxtXlsFileAction");
    sort.setAccessible(true);
    final Action action = (Action) sort.get(frame);
    run(new Runnable()
    {
      public void run()
      {
        action.actionPerformed(null);
      }
    });
    MSProject.reopen(project);
    DefaultMutableTreeNode root = tree().getMSDataSearchRootNode();
    assertEquals(MenuBundle.getValue("TXT_FILES"), root.getChildAt(0).toString());
    assertEquals("a.txt", root.getChildAt(0).getChildAt(0).toString());
    assertEquals("b.txt", root.getChildAt(0).getChildAt(1).toString());
    assertEquals(MenuBundle.getValue("MZXML"), root.getChildAt(1).toString());
  }

  @Test
  public void deleteProfilesOfAKind() throws Exception
  {
    MSProject.load(12, (Object) new File[] {textFile("a.txt"), MSProject.write("b.xls", "100\t1\n")});
    MSProject.load(5, MSProject.write("m.mzXML", "<mzXML><scan msLevel='1'><peaks>" + base64(false, ByteOrder.BIG_ENDIAN, 1, 2)
        + "</peaks></scan></mzXML>"));
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        manager.deleteProfiles(MenuBundle.getValue("XLS_FILES_EXPORT"));
      }
    }, Integer.valueOf(0));
    assertEquals(1, manager.getTotalProfilesLoaded());
    assertNotNull(node("m.mzXML"));
    assertEquals(node("m.mzXML"), tree().getSelectedNode());
  }

  @Test
  public void averageScansWithDetailsAndLimit() throws Exception
  {
    MSProject.load(5, MSProject.write("s.mzXML", "<mzXML>"
        + "<scan msLevel='1' retentionTime='PT60S'><peaks>" + base64(false, ByteOrder.BIG_ENDIAN, 500, 10, 600, 30)
        + "</peaks></scan>"
        + "<scan msLevel='1' retentionTime='PT120S'><peaks>" + base64(false, ByteOrder.BIG_ENDIAN, 500.004, 30)
        + "</peaks></scan>"
        + "<scan msLevel='2' retentionTime='PT130S'><precursorMz>500</precursorMz><peaks>"
        + base64(false, ByteOrder.BIG_ENDIAN, 184, 5) + "</peaks></scan></mzXML>"));
    final int number = node("s.mzXML").getProfileNumber();
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        manager.averagePeakLists(number);
      }
    }, Integer.valueOf(0));
    List<float[]> averaged = peaks("Average of s.mzXML");
    assertEquals(2, averaged.size());
    assertEquals(20f, averaged.get(0)[1], 1e-3);
    assertEquals(500.003f, averaged.get(0)[0], 1e-3);
    assertEquals(15f, averaged.get(1)[1], 1e-3);
    assertEquals(MenuBundle.getValue("AVERAGED_MS_PROFILE"),
        TopFrame.ACTIVE_FRAME.getTabbedPane().getTitleAt(TopFrame.ACTIVE_FRAME.getTabbedPane().getSelectedIndex()));
    assertEquals(2, MSData.getRows(ProfileManager.AVERAGE_DETAILS_TABLE, node("Average of s.mzXML").getProfileNumber()).size());
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        frame.getAverageProfileDetailsAction().actionPerformed(null);
      }
    }, (Object) null);

    // With a limit of 1, only the first MS scan is chosen.
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        manager.showSpecifyAveragingLimitDlg();
      }
    }, "1");
    assertEquals(1, manager.getAveragingLimit());
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        manager.averagePeakLists(number);
      }
    }, Integer.valueOf(0));
    assertEquals(10f, MSData.getProfile(((ProfileTreeNode) tree().getSelectedNode()).getProfileNumber()).peaks.get(0)[1], 1e-3);
  }

  @Test
  public void propertiesIsotopesAndExport() throws Exception
  {
    MSProject.load(12, textFile("a.txt"));
    // The actions TopFrame's updaters set for the chosen text profile (a new project disables them).
    assertTrue(frame.getViewIsotopesAction().isEnabled());
    assertTrue(frame.getViewNodePropertiesAction().isEnabled());
    assertTrue(frame.getDeleteSelectedNodeAction().isEnabled());
    assertFalse(frame.getAveragePeakListsAction().isEnabled());
    DialogAnswerer properties = DialogAnswerer.answer("OK");
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        frame.getViewNodePropertiesAction().actionPerformed(null);
      }
    });
    properties.awaitMessage();
    assertEquals(MenuBundle.getValue("PROPERTIES"), properties.title);
    DialogAnswerer isotopes = DialogAnswerer.answer("OK");
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        frame.getViewIsotopesAction().actionPerformed(null);
      }
    });
    isotopes.awaitMessage();
    assertEquals(MenuBundle.getValue("VIEW_ISOTOPES_LABLE"), isotopes.title);

    final File out = new File(MSProject.dir, "peaks.xls");
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        frame.getExportProfileDataAction().actionPerformed(null);
      }
    }, out);
    List<String> lines = Files.readAllLines(out.toPath());
    assertEquals(4, lines.size());
    assertEquals("m/z\tIntensity\tRetention time\tMS level\tPrecursor m/z", lines.get(0));
    assertEquals("760.5\t300.0\t0.0\t1\t0.0", lines.get(3));
  }
}
