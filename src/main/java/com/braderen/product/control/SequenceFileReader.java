/*
 * Turns GenBank flat file or FASTA text into NSequence objects, one record at a time. The pending
 * field holds the first line of the next record: readSequences primes it, and each record reader
 * reads up to the next record, then stores that record's first line with blank lines skipped. The
 * format is chosen again from that line for each record, so a file may mix the two formats. The
 * progress model supplies the stop flag, which is checked between records, and receives the count
 * read so far.
 */
package com.braderen.product.control;

import com.braderen.product.data.BigString;
import com.braderen.product.data.Feature;
import com.braderen.product.data.NSequence;
import com.braderen.product.data.ProgressBarModel;
import com.braderen.product.exception.ReasonException;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Reads GenBank flat file records or FASTA sequences from a reader. In notifying mode every
 * sequence read is also handed to the observers.
 */
public class SequenceFileReader extends Observable
{
  private BufferedReader reader;
  private boolean notifying = false;
  /**
   * A dialog can share its own model through setProgressModel, which must be called before
   * readSequences so the dialog sees the count and can interrupt.
   */
  private ProgressBarModel progressModel = new ProgressBarModel();
  /**
   * Null once the input is used up, which ends the loop in readSequences.
   */
  private String pending;

  public SequenceFileReader(BufferedReader reader)
  {
    this.reader = reader;
  }

  public void setNotifying(boolean notifying)
  {
    this.notifying = notifying;
  }

  public void setProgressModel(ProgressBarModel model)
  {
    progressModel = model;
  }

  public ProgressBarModel getProgressModel()
  {
    return progressModel;
  }

  /**
   * Reads up to maxCount sequences (0 reads all). When to is above 0, only the bases from..to
   * (1-based, inclusive) are kept.
   */
  public List readSequences(int maxCount, int from, int to)
      throws ReasonException, IOException
  {
    List sequences = new ArrayList();
    String line = nextLine();
    // Leading blank lines are skipped, and only the first line that is not blank decides whether
    // the input is accepted.
    while (line != null && line.trim().length() == 0)
    {
      line = nextLine();
    }
    if (line == null)
    {
      throw new ReasonException("The file holds no sequence.");
    }
    if (!line.startsWith("LOCUS") && !line.startsWith(">"))
    {
      throw new ReasonException("The format is not GenBank or FASTA.");
    }
    pending = line;
    // Interruption is seen only between records, so a record that has started is read to its end.
    while (pending != null && !progressModel.isIntrupted()
        && (maxCount == 0 || sequences.size() < maxCount))
    {
      NSequence seq = pending.startsWith(">") ? readFasta() : readGenBank();
      // The range is applied only when it fits. For example, from 3 and to 5 on "ACGTACG" keep
      // substring(2, 5), "GTA". A range that does not fit leaves the whole sequence.
      if (to > 0 && to <= seq.getBases().length() && from >= 1 && from <= to)
      {
        seq.setBases(new BigString(seq.getBases().substring(from - 1, to)));
      }
      sequences.add(seq);
      progressModel.setValue(sequences.size());
      if (notifying)
      {
        // Without setChanged, notifyObservers sends nothing.
        setChanged();
        notifyObservers(seq);
      }
    }
    return sequences;
  }

  private String nextLine() throws IOException
  {
    return reader.readLine();
  }

  private NSequence readFasta() throws IOException
  {
    NSequence seq = new NSequence();
    seq.setOriginalFormat(1);
    // For ">AB123 some text", the accession is "AB123" and the definition is "some text". With no
    // space, the definition stays empty.
    String header = pending.substring(1).trim();
    int space = header.indexOf(' ');
    seq.setAccNo(space == -1 ? header : header.substring(0, space));
    seq.setDefinition(space == -1 ? "" : header.substring(space + 1).trim());
    BigString bases = new BigString();
    String line = nextLine();
    while (line != null && !line.startsWith(">"))
    {
      // Every character that is not a letter is dropped and the rest is uppercased, so "acg t10"
      // becomes "ACGT".
      bases.append(line.replaceAll("[^A-Za-z]", "").toUpperCase());
      line = nextLine();
    }
    seq.setBases(bases);
    pending = skipBlank(line);
    return seq;
  }

  private NSequence readGenBank() throws IOException, ReasonException
  {
    NSequence seq = new NSequence();
    seq.setOriginalFormat(2);
    // The fifth token is taken as the molecule type; "LOCUS X 100 bp DNA linear" gives "DNA".
    String[] locus = pending.trim().split("\\s+");
    if (locus.length > 4)
    {
      seq.setMoleculeType(locus[4].toUpperCase());
    }
    BigString bases = new BigString();
    String line = nextLine();
    String section = "";
    while (line != null && !line.startsWith("//"))
    {
      // A line that starts in column 1 opens a section. Indented continuation lines keep the last
      // section, which the branches below test.
      if (line.length() > 0 && line.charAt(0) != ' ')
      {
        section = line.split("\\s+")[0];
      }
      // Values start in column 13. A shorter line gives an empty value.
      String value = line.length() > 12 ? line.substring(12).trim() : "";
      if (line.startsWith("DEFINITION"))
      {
        seq.setDefinition(value);
      }
      else if (section.equals("DEFINITION"))
      {
        // Continuation lines are joined to the definition with one space.
        seq.setDefinition(seq.getDefinition() + " " + value);
      }
      else if (line.startsWith("ACCESSION"))
      {
        seq.setAccNo(value.split("\\s+")[0]);
      }
      else if (line.startsWith("VERSION") && value.indexOf("GI:") != -1)
      {
        // The text after "GI:" must be all digits; otherwise parseInt throws
        // NumberFormatException, which passes out of readSequences.
        seq.setGINo(Integer.parseInt(value.substring(value.indexOf("GI:") + 3).trim()));
      }
      else if (section.equals("SOURCE") && line.startsWith("  ORGANISM"))
      {
        // Each part of the organism ends with a space, so the continuation lines below can be
        // appended directly.
        seq.setOrganism(value + " ");
      }
      else if (section.equals("SOURCE") && line.startsWith("            "))
      {
        seq.setOrganism(seq.getOrganism() + value + " ");
      }
      else if (section.equals("FEATURES") && line.startsWith("     ") && line.length() > 21
          && line.charAt(5) != ' ')
      {
        // A feature starts only where column 6 is not blank. The key is read from columns 6 to 21
        // and the location from column 22 onward. Qualifier lines are indented further, so they
        // are skipped.
        seq.getFeatureList().add(new Feature(line.substring(5, 21).trim(),
                                             line.substring(21).trim()));
      }
      else if (section.equals("ORIGIN") && !line.startsWith("ORIGIN"))
      {
        bases.append(line.replaceAll("[^A-Za-z]", "").toUpperCase());
      }
      line = nextLine();
    }
    // If the input ends before "//", the whole record is rejected.
    if (line == null)
    {
      throw new ReasonException("The GenBank record " + seq.getAccNo() + " has no end line.");
    }
    seq.setBases(bases);
    // The line read here is the one after "//", because the loop stopped on that end line without
    // consuming past it.
    pending = skipBlank(nextLine());
    return seq;
  }

  private String skipBlank(String line) throws IOException
  {
    // Returns null at the end of input.
    while (line != null && line.trim().length() == 0)
    {
      line = nextLine();
    }
    return line;
  }
}
