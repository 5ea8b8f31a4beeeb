/*
 * Writes a small XML file of queries, a table description and value lists, then checks how
 * XmlDocumentReader answers from it. Covered are placeholder replacement in a query, empty strings
 * for absent or empty elements, a table map found by index, child values in order, and
 * PlainException for an unknown tag.
 */
package com.braderen.product.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.braderen.product.exception.PlainException;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class XmlDocumentReaderTest
{
  @Test
  public void answersQueriesTablesAndValueListsFromAnXmlFile() throws Exception
  {
    File file = File.createTempFile("queries", ".xml");
    // GET_QRY carries #SEQNO# and #SEQTYPE# placeholders; EMPTY opens with an empty NONE element.
    Files.write(file.toPath(), ("<QUERIES><SEQ>"
        + "<GET_QRY>SELECT BASES FROM SEQUENCES WHERE SEQNO = #SEQNO# AND SEQTYPE = #SEQTYPE#</GET_QRY>"
        + "<TABLE><TABLENAME INDEX=\"1\">SEQUENCES</TABLENAME>"
        + "<COLUMN><NAME>ID</NAME><VALUE>SEQNO</VALUE></COLUMN></TABLE></SEQ>"
        + "<CODONS><START>ATG</START><STOP>TAA</STOP></CODONS>"
        + "<EMPTY><NONE/><START>ATG</START></EMPTY></QUERIES>").getBytes("UTF-8"));
    XmlDocumentReader reader = new XmlDocumentReader(file.getPath());

    HashMap params = new HashMap();
    // Keys are PlaceholderTokens constants with Integer values; 7 and 1 replace the two tokens in
    // the query.
    params.put(PlaceholderTokens.SEQNO_TOKEN, 7);
    params.put(PlaceholderTokens.SEQTYPE_TOKEN, 1);
    assertEquals("SELECT BASES FROM SEQUENCES WHERE SEQNO = 7 AND SEQTYPE = 1",
        reader.replacePlaceholders(reader.getValueOrEmpty("SEQ", "GET_QRY"), params));
    // An absent child yields "" rather than an exception.
    assertEquals("", reader.getValueOrEmpty("SEQ", "NO_SUCH_QRY"));

    // Entry 1 matches INDEX="1"; the map holds the TABLENAME text and each COLUMN's NAME mapped to
    // its VALUE, so ID gives SEQNO.
    HashMap table = (HashMap) XmlDocumentReader.parseTables(reader.getDocument(), "SEQ").get(1);
    assertEquals("SEQUENCES", table.get("TABLENAME"));
    assertEquals("SEQNO", table.get("ID"));

    assertEquals(Arrays.asList("ATG", "TAA"), reader.getAllValues("CODONS"));
    // The empty NONE element counts as "" and keeps its place before ATG.
    assertEquals(Arrays.asList("", "ATG"), reader.getAllValues("EMPTY"));
    assertEquals("", reader.getValueOrEmpty("EMPTY", "NONE"));
    try
    {
      reader.getAllValues("PRIMERS");
      fail();
    }
    catch (PlainException e)
    {
      // The message is a fixed text followed by the missing tag name.
      assertEquals("Given TagName does not exists in the Document : PRIMERS", e.getMessage());
    }
  }
}
