/*
 * Feeds in-memory text through SequenceFileReader and checks the sequences it returns. The inputs
 * are two GenBank records joined together, a FASTA text read whole and then with a count and a
 * base range, and three inputs that must raise ReasonException. Every test builds its input as a
 * string and goes through the shared read helper, so no file is involved.
 */
package com.braderen.product.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.braderen.product.data.Feature;
import com.braderen.product.data.NSequence;
import com.braderen.product.exception.ReasonException;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.List;

import org.junit.Test;

public class SequenceFileReaderTest
{
  /**
   * One complete record; the unfinished-input test cuts its last three characters, which removes
   * the closing "//\n".
   */
  static final String RECORD = "LOCUS       AB000001     30 bp    mRNA    linear   PRI 01-JAN-2020\n"
      + "DEFINITION  Test gene,\n"
      + "            complete cds.\n"
      + "ACCESSION   AB000001 AB000009\n"
      + "VERSION     AB000001.1  GI:1001\n"
      + "SOURCE      Homo sapiens (human)\n"
      + "  ORGANISM  Homo sapiens\n"
      + "            Eukaryota; Metazoa.\n"
      + "FEATURES             Location/Qualifiers\n"
      + "     source          1..30\n"
      + "     CDS             4..27\n"
      + "                     /gene=\"TST\"\n"
      + "ORIGIN\n"
      + "        1 atggctagct agctagctag ctagctataa\n"
      + "//\n";

  /**
   * Wraps the text in a BufferedReader and passes maxCount, from and to straight to readSequences;
   * all zeros reads every sequence whole.
   */
  static List read(String text, int maxCount, int from, int to) throws Exception
  {
    return new SequenceFileReader(new BufferedReader(new StringReader(text)))
        .readSequences(maxCount, from, to);
  }

  @Test
  public void readsTheHeaderFeaturesAndBasesOfGenBankRecords() throws Exception
  {
    // The two records differ only in accession number, so the second result shows the reader
    // carries on past the first "//".
    List seqs = read(RECORD + RECORD.replace("AB000001", "AB000002"), 0, 0, 0);
    assertEquals(2, seqs.size());
    NSequence seq = (NSequence) seqs.get(0);
    assertEquals("AB000001", seq.getAccNo());
    assertEquals(1001, seq.getGINo());
    // The DEFINITION continuation line is joined with one space once its leading blanks are gone.
    assertEquals("Test gene, complete cds.", seq.getDefinition());
    assertEquals("Homo sapiens Eukaryota; Metazoa. ", seq.getOrganism());
    // The molecule type "mRNA" is expected upper-cased.
    assertEquals("MRNA", seq.getMoleculeType());
    assertEquals(2, seq.getOriginalFormat());
    assertEquals("ATGGCTAGCTAGCTAGCTAGCTAGCTATAA", seq.getBases().toString());
    // Index 1 because the source feature is listed first.
    Feature cds = (Feature) seq.getFeatureList().get(1);
    assertEquals("CDS", cds.getFeatureKey());
    assertEquals("4..27", cds.getLocationDescription());
    assertEquals("AB000002", ((NSequence) seqs.get(1)).getAccNo());
  }

  @Test
  public void readsFastaUpToTheCountAndWithinTheRange() throws Exception
  {
    // The blank line between records must be skipped, and S1's two base lines join into
    // ACGTACGTAC.
    String fasta = ">S1 first one\nACGTAC\nGTAC\n\n>S2\nTTTT\n";
    List seqs = read(fasta, 0, 0, 0);
    assertEquals(2, seqs.size());
    assertEquals("first one", ((NSequence) seqs.get(0)).getDefinition());
    assertEquals("ACGTACGTAC", ((NSequence) seqs.get(0)).getBases().toString());
    // Count 1 keeps only S1; range 3..6 of ACGTACGTAC is G, T, A, C at positions 3 to 6, so the
    // range is 1-based and inclusive.
    seqs = read(fasta, 1, 3, 6);
    assertEquals(1, seqs.size());
    assertEquals("GTAC", ((NSequence) seqs.get(0)).getBases().toString());
  }

  @Test
  public void emptyUnknownAndUnfinishedInputIsRefusedWithAReason() throws Exception
  {
    String[] inputs = {"", "hello\n", RECORD.substring(0, RECORD.length() - 3)};
    for (int i = 0; i < inputs.length; i++)
    {
      try
      {
        read(inputs[i], 0, 0, 0);
        // Reached only if read returns normally; the input becomes the failure message.
        fail(inputs[i]);
      }
      catch (ReasonException e)
      {
        // Only a non-empty message is required, not its wording.
        assertEquals(true, e.getMessage().length() > 0);
      }
    }
  }
}
