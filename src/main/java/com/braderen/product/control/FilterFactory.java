/*
 * Hands out one shared SequenceFilter for each kind of filter: organism, codon, or accept-all for
 * every other type number. Each filter is built on first request and then reused by later calls.
 */
package com.braderen.product.control;

/**
 * Diese Klasse ist einer Factory Klasse, die ein SequenceFilter erstellt, je nach
 * in der TYPE Cinstant gegebene Type.
 * 
 *
 */
public class FilterFactory {

  public static final int TYPE_ANY      = 1900;
  public static final int TYPE_CODON    = 1901;
  public static final int TYPE_ORGANISM = 1902;
   
  /**
   * Overwritten by every getFilter call, so it holds the filter returned most recently.
   */
  private static SequenceFilter currentFilter ;
  private static CodonFilter    codonFilter   ;
  private static OrganismFilter organismFilter;
  private static AcceptAllFilter anyFilter     ;
  
  /**
   * Each filter is created once.
   */
  public static SequenceFilter getFilter(int type)
  {
    switch(type) {
      case TYPE_ORGANISM : if (organismFilter == null) {
                            organismFilter = new OrganismFilter();
                          } 
                          currentFilter = organismFilter;
                          break;
      // The returned CodonFilter is shared, so parameters set on it through setParameters apply to
      // every caller.
      case TYPE_CODON    : if (codonFilter == null) {
                            codonFilter = new CodonFilter();
                          } 
                          currentFilter = codonFilter;
                          break; 
      // Any unknown type number, as well as TYPE_ANY, gets the accept-all filter.
      default            : if (anyFilter == null) {
                            anyFilter = new AcceptAllFilter( );
                          } 
                          currentFilter = anyFilter;
    }

    return currentFilter;
  }

}
