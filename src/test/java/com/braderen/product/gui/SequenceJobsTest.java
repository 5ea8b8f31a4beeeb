/*
 * Runs the sequence window's jobs against a project made in temporary directories. It checks the
 * table, the message log and the answers dialogs return. The window, the application and one
 * project are made once for the class, and the table is emptied before each test. Input files are
 * written into a temp folder, and GenBank downloads are served by a local HTTP server. Each job is
 * run the way its action runs it, through `DialogAnswerer.run` with canned answers or on the event
 * thread.
 */
package com.braderen.product.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.QueryBundle;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sequence jobs, called as their actions call them, on a project made for the try.
 */
public class SequenceJobsTest
{
  /**
   * The one window shared by every test. It is made on the event thread in `openProject`.
   */
  static SequenceWindow window;
  static PApplication app;
  /**
   * Temp folder for the input files the tests write and for the project.
   */
  static File dir;

  static String genBank(String acc, int gi, String molecule, String organism, String lineage)
  {
    // Builds a minimal GenBank record of 30 bases: three groups of ten on the ORIGIN line,
    // matching the 30 bp in LOCUS. Accession, GI, molecule, organism and lineage vary per record.
    return "LOCUS       " + acc + "     30 bp    " + molecule + "    linear   PRI 01-JAN-2020\n"
        + "DEFINITION  Test record " + acc + ".\n"
        + "ACCESSION   " + acc + "\n"
        + "VERSION     " + acc + ".1  GI:" + gi + "\n"
        + "SOURCE      " + organism + "\n"
        + "  ORGANISM  " + organism + "\n"
        + "            " + lineage + "\n"
        + "FEATURES             Location/Qualifiers\n"
        + "     source          1..30\n"
        + "     CDS             1..30\n"
        + "ORIGIN\n"
        + "        1 atggctagct agctagctag ctagctataa\n"
        + "//\n";
  }

  static File write(String name, String text) throws Exception
  {
    File file = new File(dir, name);
    // Written as US-ASCII. The empty-file test relies on an empty string giving a zero-length
    // file.
    Files.write(file.toPath(), text.getBytes("US-ASCII"));
    return file;
  }

  @BeforeClass
  public static void openProject() throws Exception
  {
    // Points `user.dir` at a new temp directory before the application starts, so whatever it
    // resolves against that directory lands there.
    System.setProperty("user.dir", Files.createTempDirectory("seqjobs").toString());
    dir = Files.createTempDirectory("files").toFile();
    PApplication.initDataBase();
    app = new PApplication();
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        window = new SequenceWindow(app);
      }
    });
    // New project is answered with the file "seqs" inside the temp folder.
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        window.getProjectManager().newProject();
      }
    }, new File(dir, "seqs"));
  }

  @Before
  public void emptyTable() throws Exception
  {
    onEdt(new Runnable()
    {
      public void run()
      {
        // Selecting all rows and deleting them empties the table, so every test starts at row 0.
        window.table.selectAll();
        window.deleteAction.actionPerformed(null);
      }
    });
  }

  static void onEdt(Runnable job) throws Exception
  {
    SwingUtilities.invokeAndWait(job);
  }

  static final Runnable LOAD_LOCAL = new Runnable()
  {
    public void run()
    {
      // Loads from local files, with a fixed argument of 0. The tests answer the file chooser with
      // an array of files.
      window.getSequenceManager().loadLocalSequence(0);
    }
  };

  static final Runnable LOAD_GENBANK = new Runnable()
  {
    public void run()
    {
      window.getSequenceManager().loadGenbankSequence();
    }
  };

  static void select(final int row) throws Exception
  {
    onEdt(new Runnable()
    {
      public void run()
      {
        window.table.setRowSelectionInterval(row, row);
      }
    });
  }

  static String log() throws Exception
  {
    // Returns the whole message document, so checks search the text of every test run so far, not
    // only the latest.
    return PApplication.itsMessageDoc.getText(0, PApplication.itsMessageDoc.getLength());
  }

  Object cell(int row, int column)
  {
    // Reads the model, not the view. The tests read the accession from column 1, the length from
    // column 3 and the SNP from column 4.
    return window.table.getModel().getValueAt(row, column);
  }

  @Test
  public void localFilesFillTheTableAndTheLogTellsWhatWasRefused() throws Exception
  {
    File[] files = {
        write("two.gb", genBank("AB000001", 1001, "mRNA", "Homo sapiens", "Eukaryota; Metazoa.")
            + genBank("AB000002", 1002, "mRNA", "Mus musculus", "Eukaryota; Metazoa.")),
        write("two.fasta", ">FA0001 first\nACGTACGT\nACGT\n>FA0002 second\nGGGCCC\n"),
        write("virus.gb", genBank("VR000001", 2001, "DNA", "Some virus", "Viruses; dsDNA viruses.")),
        write("empty.txt", "")};
    // Passed as one answer, the file array fills the chooser. Rows come in file order: AB000001
    // and AB000002 from the GenBank file, then FA0001 and FA0002 from the FASTA file.
    DialogAnswerer.run(LOAD_LOCAL, (Object) files);
    assertEquals(4, window.table.getRowCount());
    assertEquals("AB000001", cell(0, 1));
    assertEquals("FA0002", cell(3, 1));
    // FA0001's bases are split over two lines, 8 and 4, which join to a length of 12.
    assertEquals(Integer.valueOf(12), cell(2, 3));
    String log = log();
    // The virus record and the empty file add no rows; each is logged as file name, accession if
    // any, a hyphen and the reason.
    assertTrue(log.indexOf("virus.gb VR000001-" + MSGBundle.getValue("NOT_SUPPORTED_ORGANISM")) != -1);
    assertTrue(log.indexOf("empty.txt-The file holds no sequence.") != -1);
  }

  @Test
  public void aSequenceOverOneMegabaseIsRefused() throws Exception
  {
    StringBuffer bases = new StringBuffer(">BIG\n");
    // 16668 lines of 64 bases make 1,066,752 bases, more than one megabase, so the load is refused
    // and no row is added.
    for (int i = 0; i < 16668; i++)
    {
      bases.append("ACGTACGTACGTACGTACGTACGTACGTACGTACGTACGTACGTACGTACGTACGTACGTACGT\n");
    }
    String message = DialogAnswerer.run(LOAD_LOCAL, new File[] {write("big.fasta", bases.toString())}, null);
    assertEquals("Sequence(s) of size more than 1 MB can not be loaded.", message);
    assertEquals(0, window.table.getRowCount());
  }

  @Test
  public void genBankDownloadLandsInTheTableAndOfflineIsLogged() throws Exception
  {
    final HashMap records = new HashMap();
    records.put("AB000011", genBank("AB000011", 11, "mRNA", "Homo sapiens", "Eukaryota."));
    records.put("AB000012", genBank("AB000012", 12, "mRNA", "Homo sapiens", "Eukaryota."));
    records.put("AB000014", "<html>Not found</html>\n");
    records.put("AB000015", genBank("AB000015", 15, "mRNA", "Homo sapiens", "Eukaryota.").replace("GI:15", "GI:x"));
    // Port 0 lets the system pick a free port, which is then written into the query address
    // property.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/efetch", new HttpHandler()
    {
      public void handle(HttpExchange exchange) throws java.io.IOException
      {
        // The query is "id=" followed by the accession, so dropping the first three characters
        // leaves the key into `records`.
        String id = exchange.getRequestURI().getQuery().substring(3);
        byte[] body = ((String) records.get(id)).getBytes("US-ASCII");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
      }
    });
    server.start();
    System.setProperty("GB_QUERY_ADDRESS", "http://127.0.0.1:" + server.getAddress().getPort() + "/efetch");
    System.setProperty("GB_QUERY_PARAM", "?id=");
    try
    {
      // Commas and spaces both separate accessions. AB000011 and AB000012 load, and AB000014 gets
      // an HTML page that is logged as not GenBank or FASTA.
      DialogAnswerer.run(LOAD_GENBANK, "AB000011, AB000012 AB000014");
      assertEquals(2, window.table.getRowCount());
      assertEquals("AB000012", cell(1, 1));
      assertTrue(log().indexOf(
          "AB000014- The format is not GenBank or FASTA.") != -1);
      // a record the reader throws on still ends the download
      DialogAnswerer.run(LOAD_GENBANK, "AB000015");
      for (java.awt.Window w : java.awt.Window.getWindows())
        assertFalse(w instanceof javax.swing.JDialog && w.isShowing() && ((javax.swing.JDialog) w).isModal());
      assertEquals(2, window.table.getRowCount());
    }
    finally
    {
      server.stop(0);
    }
    // After the server stops, the request cannot connect. The failure is logged with the I/O
    // message and no row is added.
    DialogAnswerer.run(LOAD_GENBANK, "AB000013");
    assertEquals(2, window.table.getRowCount());
    assertTrue(log().indexOf(QueryBundle.getValue("IO_EXCEPTION")) != -1);
  }

  @Test
  public void deleteSelectAllAndViewWorkOnTheSelectedSequences() throws Exception
  {
    DialogAnswerer.run(LOAD_LOCAL, (Object) new File[] {write("three.fasta",
        ">S1\nAAAA\n>S2\nCCCC\n>S3\nGGGG\n")});
    onEdt(new Runnable()
    {
      public void run()
      {
        window.selectAllAction.actionPerformed(null);
      }
    });
    // Select-all selects all three loaded rows, and `select(1)` then narrows the selection to S2
    // for the actions that follow.
    assertEquals(3, window.table.getSelectedRowCount());
    select(1);
    onEdt(new Runnable()
    {
      public void run()
      {
        window.viewSequenceAction.actionPerformed(null);
      }
    });
    assertTrue(window.getDisplayPanel().toString().length() > 0);
    assertTrue(((javax.swing.JTextArea) window.getDisplayPanel()).getText().indexOf("CCCC") != -1);
    assertTrue(DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        window.sequenceInfoAction.actionPerformed(null);
      }
    }, (Object) null).indexOf("Accession: S2") != -1);
    onEdt(new Runnable()
    {
      public void run()
      {
        window.deleteAction.actionPerformed(null);
      }
    });
    // Only S2 is removed, so S3 moves up to row 1.
    assertEquals(2, window.table.getRowCount());
    assertEquals("S3", cell(1, 1));
  }

  @Test
  public void textSequenceAndSnpAreAddedAndTheSnpDeleted() throws Exception
  {
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        window.addTextSequenceAction.actionPerformed(null);
      }
    }, (Object) new String[] {"TXT1", "acgt acgt\nac"});
    assertEquals("TXT1", cell(0, 1));
    assertEquals(Integer.valueOf(10), cell(0, 3));
    select(0);
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        window.addSnpAction.actionPerformed(null);
      }
    }, "5 A/G");
    assertEquals("5 A/G", cell(0, 4));
    assertTrue(window.deleteSnpAction.isEnabled());
    onEdt(new Runnable()
    {
      public void run()
      {
        window.deleteSnpAction.actionPerformed(null);
      }
    });
    // Deleting the SNP clears column 4 to an empty string and turns the delete action off again.
    assertEquals("", cell(0, 4));
    assertFalse(window.deleteSnpAction.isEnabled());
  }

  @Test
  public void reactionConditionsAreKeptInTheProject() throws Exception
  {
    // The value is stored with OK and then cleared from the map. The check passes only if the
    // cancelled dialog leaves the map holding the saved value again.
    app.getReactionConditions().put("Mg2+ (mM)", "2.5");
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        window.reactionConditionAction.actionPerformed(null);
      }
    }, "OK");
    app.getReactionConditions().clear();
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        window.reactionConditionAction.actionPerformed(null);
      }
    }, "Cancel");
    assertEquals("2.5", app.getReactionConditions().get("Mg2+ (mM)"));
  }

  @Test
  public void ncbiPagesAreHandedToTheSiteLauncher() throws Exception
  {
    javax.swing.Action[] actions = {window.batchEntrezAction, window.blastAction, window.dbSnpAction};
    String[] pages = {"/Entrez/", "Blast.cgi", "/snp/"};
    for (int i = 0; i < actions.length; i++)
    {
      final javax.swing.Action action = actions[i];
      assertTrue(DialogAnswerer.run(new Runnable()
      {
        public void run()
        {
          action.actionPerformed(null);
        }
      }, (Object) null).indexOf(pages[i]) != -1);
    }
  }
}
