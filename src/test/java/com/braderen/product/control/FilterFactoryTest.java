/*
 * Checks that FilterFactory returns the right filter for each type, and checks the rules of the
 * organism and codon filters on small records built by genBank. Each assertion pins a case: the
 * organism and molecule type, how many CDS features a record has, and whether its bases end in a
 * stop codon.
 */
package com.braderen.product.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.braderen.product.data.BigString;
import com.braderen.product.data.Feature;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.NSequence;

import org.junit.Test;

public class FilterFactoryTest
{
  /**
   * The record has format 2, the bases ATGAAATAA and cdsCount CDS features, each spanning 1..9.
   */
  static NSequence genBank(String organism, String molecule, int cdsCount)
  {
    NSequence seq = new NSequence();
    seq.setOriginalFormat(2);
    seq.setOrganism(organism);
    seq.setMoleculeType(molecule);
    seq.setBases(new BigString("ATGAAATAA"));
    for (int i = 0; i < cdsCount; i++)
    {
      seq.getFeatureList().add(new Feature("CDS", "1..9"));
    }
    return seq;
  }

  /**
   * Asks for the types in alternating order, so a factory that handed back whichever filter was
   * asked for earlier would fail.
   */
  @Test
  public void eachTypeGetsItsOwnFilterWhateverWasAskedBefore()
  {
    assertTrue(FilterFactory.getFilter(FilterFactory.TYPE_ANY) instanceof AcceptAllFilter);
    assertTrue(FilterFactory.getFilter(FilterFactory.TYPE_ORGANISM) instanceof OrganismFilter);
    assertTrue(FilterFactory.getFilter(FilterFactory.TYPE_ANY) instanceof AcceptAllFilter);
    assertTrue(FilterFactory.getFilter(FilterFactory.TYPE_ORGANISM) instanceof OrganismFilter);
    // Compares exact classes, so a subclass of CodonFilter would not pass here.
    assertEquals(CodonFilter.class, FilterFactory.getFilter(FilterFactory.TYPE_CODON).getClass());
  }

  @Test
  public void otherRecordsPassTheCodonFilterAndGetAWholeCdsOnlyFromStartToStop()
  {
    SequenceFilter filter = FilterFactory.getFilter(FilterFactory.TYPE_CODON);
    NSequence orf = genBank("", "", 0);
    orf.setOriginalFormat(1);
    assertTrue(filter.accepts(orf));
    assertNotNull(orf.getCDSInfo());
    NSequence noStop = genBank("", "", 0);
    noStop.setOriginalFormat(1);
    noStop.setBases(new BigString("ATGAAACCC"));
    assertTrue(filter.accepts(noStop));
    assertNull(noStop.getCDSInfo());
  }

  @Test
  public void organismFilterFollowsTheOrganismAndMoleculeRules()
  {
    OrganismFilter filter = new OrganismFilter();
    assertTrue(filter.accepts(genBank("Homo sapiens Eukaryota;", "MRNA", 1)));
    assertFalse(filter.accepts(genBank("Homo sapiens Eukaryota;", "DNA", 1)));
    assertTrue(filter.accepts(genBank("E. coli Bacteria;", "DNA", 2)));
    assertFalse(filter.accepts(genBank("Phage Viruses;", "DNA", 1)));
    assertEquals(MSGBundle.getValue("NOT_SUPPORTED_ORGANISM"), filter.getMessage());
  }

  @Test
  public void genBankRecordsNeedOneOrTwoReadableCdsFeatures()
  {
    CodonFilter filter = new CodonFilter();
    assertFalse(filter.accepts(genBank("", "MRNA", 0)));
    assertTrue(filter.accepts(genBank("", "MRNA", 2)));
    assertFalse(filter.accepts(genBank("", "MRNA", 3)));
    NSequence bad = genBank("", "MRNA", 0);
    bad.getFeatureList().add(new Feature("CDS", "join(complement)"));
    assertFalse(filter.accepts(bad));
  }
}
