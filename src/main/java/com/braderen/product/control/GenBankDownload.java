/*
 * Downloads one GenBank entry by accession number, parses it with SequenceFileReader and checks
 * every parsed sequence with the given SequenceFilter. parse leaves its outcome in message and
 * statusKey. storeSequence acts only on FILE_DL_SUCCESS: it loads the sequence into the
 * application's sequence module and then releases its bases. A LoaderThread calls parse before
 * storeSequence.
 */
package com.braderen.product.control;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.BigString;
import com.braderen.product.data.NSequence;
import com.braderen.product.data.QueryBundle;
import com.braderen.product.exception.DetailedException;
import com.braderen.product.exception.ReasonException;
import com.braderen.product.gui.MessageDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

/**
 * Diese Klasse laedt eine einzelne Sequenz von GenBank und prueft sie mit
 * einem SequenceFilter.
 *
 */
public class GenBankDownload extends Request{

  private String name;

  private NSequence sequence;
  
  private SequenceFilter filter;
  
  private int rangeStart;
  
  private int rangeEnd;

  /**
   * Default Konstruktor
   * 
   * @param accNo ein String, der die Accession Nummer der Sequenz enthaelt
   * @param filter der Filter, mit dem die geladenen Sequenzen geprueft werden
   * @param start Beginn des einzulesenden Bereichs
   * @param end Ende des einzulesenden Bereichs
   */
  public GenBankDownload(String accNo, SequenceFilter filter, int start, int end)
  {
    // The initial message joins accession and key, so X1 becomes X1-FILE_DL_NOT_START until parse
    // replaces it.
    super( QueryBundle.getValue( "GB_QUERY_ADDRESS" ),
          QueryBundle.getValue( "GB_QUERY_PARAM" ), "", new StringBuffer().append(accNo).append( "-" ).append( "FILE_DL_NOT_START" )
          .toString(), "FILE_DL_NOT_START" );
    this.filter = filter;
    name = accNo;
    rangeStart = start;
    rangeEnd = end;

  }
  
  /**
   * Leaves rangeEnd at 0, which is passed to the reader unchanged.
   */
  public GenBankDownload(String accNo, SequenceFilter filter, int start)
  {
    super( QueryBundle.getValue( "GB_QUERY_ADDRESS" ),
          QueryBundle.getValue( "GB_QUERY_PARAM" ), "", new StringBuffer().append(accNo).append( "-" ).append( "FILE_DL_NOT_START" )
          .toString(), "FILE_DL_NOT_START" );
    this.filter = filter;
    name = accNo;
    rangeStart = start;

  }

  public void release() {
    // Requires a stored sequence, since sequence is dereferenced directly; the bases are emptied
    // before the reference is dropped.
    sequence.setBases(new BigString());
    sequence = null;
  }
  
  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public Object getResult() {
    return sequence;
  }
  
  public String toString() {
    return name;
  }
  
  public String getUrl() {
    StringBuffer url = new StringBuffer();
    // query string for GenBank Search
    url.append(address);
    url.append(queryParam);
    url.append(name);
    return url.toString();
  }

  public void parse(BufferedReader inr) {

    // Nur die aktuelle Meldung anzeigen
    message = new StringBuffer().append(name).append("- ").append(
        "FILE_DL_NOT_START").toString();
    statusKey = "FILE_DL_NOT_START";

    // An interrupted thread returns with the not-started status just set, without reading.
    if (Thread.currentThread().isInterrupted())
      return;

    SequenceFileReader sr = new SequenceFileReader(inr);

    try
    {
      List sequences = sr.readSequences(1, rangeStart, rangeEnd);
      
      NSequence nSequenceItem;
    
      for(int i=0;i<sequences.size();i++) 
      {
        nSequenceItem = (NSequence)sequences.get(i);

        // One rejected sequence aborts the whole download; the filter's message and key become
        // this request's status through the DetailedException handler.
        if ( !filter.accepts(nSequenceItem))
          throw new DetailedException(filter.getMessage(), filter.getMessageKey());
        
      }
      
      // Only the first parsed sequence is kept; an empty result leaves the not-started status.
      if (!sequences.isEmpty())
      {
        sequence = (NSequence)sequences.get(0);
        message = new StringBuffer().append(name).append("- ").append(
            "FILE_DL_SUCCESS").toString();
        statusKey = "FILE_DL_SUCCESS";
      }


    }
    catch (ReasonException re) 
    {
      message = new StringBuffer().append(name).append("- ").append(
      re.getMessage()).toString();
      // A ReasonException is reported as FILE_INV_FORMAT with its message appended.
      statusKey = "FILE_INV_FORMAT";
    }
    catch (DetailedException de) 
    {
      message = new StringBuffer().append(getName()).append("- ").append(
          de.getDescription()).toString();
      statusKey = de.getDetail();
    }
    catch (IOException e) {
      e.printStackTrace();
      message = new StringBuffer().append(name).append("- ").append(
          "FILE_DL_NOT_START").toString();
      statusKey = "FILE_DL_NOT_START";
    }
    finally {
      try {
        // Closes the reader on every path through the try, including rejection.
        inr.close();
      }
      catch (IOException e1) {
        e1.printStackTrace();
      }
    }

  }

  public void storeSequence() {
    // Nothing happens unless parse reported success and kept a sequence.
    if (statusKey.equals("FILE_DL_SUCCESS") && sequence !=null) {
      try {
        // Sequences longer than 1000020 bases are refused with a dialog and not released; shorter
        // ones are loaded, then released.
        if (sequence.getBases().length() <= 1000020) {
          PApplication.itsSeqModule.loadSequence(sequence, false);
          release(); //releases memory, which was used by the Bases String Objekt
          return;
        } else {
          MessageDialog
          .showMessage("Sequence(s) of size more than 1 MB can not be loaded.");
          return;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
