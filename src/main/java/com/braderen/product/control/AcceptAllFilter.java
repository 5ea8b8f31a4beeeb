/*
 * Filter that lets every sequence pass, without checks or messages.
 */
package com.braderen.product.control;

import com.braderen.product.data.NSequence;

public class AcceptAllFilter extends SequenceFilter
{
   public boolean accepts(NSequence sequence){ 
     return true;
   }
}
