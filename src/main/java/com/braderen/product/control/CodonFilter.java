/*
 * Checks downloaded sequences for start and stop codons or, for original format 2, for usable CDS
 * features. accepts compares the configured codon lists against the first and last three bases.
 * When both ends match, it records a CDSInfo spanning the whole sequence. hasValidCds instead
 * takes positions from CDS feature locations and writes them through setCDSInfo.
 */
package com.braderen.product.control;

import com.braderen.product.data.BigString;
import com.braderen.product.data.CDSInfo;
import com.braderen.product.data.CodonInfoParameters;
import com.braderen.product.data.Feature;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.NSequence;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

public class CodonFilter extends SequenceFilter
{
   /**
    * StringTokenizer treats each character here as a separate delimiter, so a location such as
    * <12..>345 yields the tokens 12 and 345.
    */
   private final String delimiters = ".<>&lt;&gt;";
   private final int codonLength = 3;
   protected CodonInfoParameters parameters;
   
   public CodonFilter() {
     message = MSGBundle.getValue("NO_START_STOP");
     messageKey = "NO_START_STOP";
     parameters  = new CodonInfoParameters();
   }
   
   public boolean accepts(NSequence sequence){
     boolean hasStart;
     boolean hasStop;
     BigString sequBases = sequence.getBases();
     int startIndex = 0;
     int stopIndex  = sequBases.length()-1;
     
     // sequences of original format 2 are checked through their CDS features
     if (sequence.getOriginalFormat() == 2)
      return hasValidCds(sequence);
     // An empty start codon list counts as a match
     List startCodon = parameters.getStartCodonList();
     // An empty stop codon list counts as a match
     List stopCodon = parameters.getStopCodonList();
        
     if (startCodon.size() == 0) 
       hasStart = true;
     else
       hasStart = matchesCodon(sequBases, startCodon, startIndex);

     if (stopCodon.size() == 0)
       hasStop = true;
     else
       hasStop = matchesCodon(sequBases, stopCodon, sequBases.length() - codonLength);

     // A match only decides whether coding info is attached; outside format 2 the sequence is
     // accepted either way.
     if (hasStart && hasStop){
       int totalLength = sequence.getBases().length();
       sequence.setCDSInfo(new CDSInfo(1, totalLength, totalLength));
     }
     return true;
   }
   
   private boolean matchesCodon(BigString sequBases, List codonList, int cutIndex)
   {
       String codon;
       boolean matched = false;
       
       // The first codon that equals the trimmed three bases at cutIndex ends the search. A
       // sequence shorter than a codon matches none.
       for(int i = 0; i < codonList.size() && sequBases.length() >= codonLength; i++)
       {
         codon = codonList.get(i).toString().trim();
         if (sequBases.substring(cutIndex, cutIndex+codonLength).trim().equals(codon))
           {matched = true; break;};
       }
       return matched;
   }
   
   private boolean hasValidCds(NSequence seq) {
     
     boolean invalid = false;
     int numCds = 0;

     try {
       Iterator iter = seq.getFeatureList().iterator();
       int totalLength = seq.getBases().length();
       int startIndex = 1;
       int stopIndex = totalLength;
       
       while (iter.hasNext()) {
         Feature feature = (Feature) iter.next();
         String key = feature.getFeatureKey().toUpperCase(Locale.ENGLISH);

         // Feature keys match case-insensitively by substring; a third CDS marks the sequence
         // invalid, and each earlier one overwrites the CDSInfo set before it.
         if (key.indexOf("CDS") != -1) {
           numCds++;
           if (numCds > 2) {
             invalid = true;
             break;
           } else {
             String cds = feature.getLocationDescription();
             StringTokenizer tok = new StringTokenizer(cds, delimiters);
             // Only the first two tokens are used as start and stop; a missing or non-numeric
             // token throws and is caught below as invalid.
             startIndex = Integer.parseInt(tok.nextToken());
             stopIndex =  Integer.parseInt(tok.nextToken());

             seq.setCDSInfo(new CDSInfo(startIndex, stopIndex, totalLength));
           }
         }

       }

     } catch (Exception e) {
       invalid = true;
     }

     // A sequence without any CDS feature is rejected, just like one with too many or an
     // unparsable location.
     if (invalid || numCds == 0)
       return false;

     return true;
   }

   public void setParameters(CodonInfoParameters parameters) {
     this.parameters = parameters;
  }
}
