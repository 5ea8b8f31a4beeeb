/*
 * Adds an organism test, run only when the inherited codon check accepts.
 */
package com.braderen.product.control;

import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.NSequence;

public class OrganismFilter extends CodonFilter
{
   public boolean accepts(NSequence sequence)
   {
     boolean accepted = super.accepts(sequence);
     if(accepted)
       accepted = checkOrganism(sequence);
     return accepted;
   }

   protected boolean checkOrganism(NSequence sequence)
   {
     boolean organismOk = false;
     String organism = sequence.getOrganism();
     String moleculeType = sequence.getMoleculeType();
     // Eukaryota need an MRNA molecule type, while Bacteria and Archaea also pass with DNA; other
     // organisms are rejected. Matching is case-sensitive substring search.
     if(organism.indexOf("Eukaryota")!=-1)
     {
       if(moleculeType.indexOf("MRNA")!=-1)
         organismOk = true;
     }
     else if(      organism.indexOf("Bacteria")!=-1
                || organism.indexOf("Archaea")!=-1)
     {
       if(   moleculeType.indexOf("MRNA")!=-1
          || sequence.getMoleculeType().indexOf("DNA")!=-1)
         organismOk = true;
     }
     // Only the message changes on rejection; messageKey keeps the value set by CodonFilter.
     if(!organismOk) 
       message=MSGBundle.getValue("NOT_SUPPORTED_ORGANISM");
     return organismOk;
   }
}
