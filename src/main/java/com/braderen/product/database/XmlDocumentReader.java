package com.braderen.product.database;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import com.braderen.product.exception.PlainException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <code>XmlDocumentReader</code> reads the xml file and
 * provides the values for the given tag name.
 */
public class XmlDocumentReader
{
	/**
	 * Denotes the content in the given xml file
	 */
	private Document document;

	/**
	 * Denotes the prefix of the error message
	 */
	protected String errorPrefix = "Given TagName does not exists in the Document : ";
	/**
		 * Denotes to constant for Table tag name
		 */
	private static final String TABLE_TAG = "TABLE";
	/**
	 * Denotes to constant for Table name tag name
	 */
	private static final String TABLENAME_TAG = "TABLENAME";
	/**
	 * Denotes to constant for column tag name
	 */
	private static final String COLUMN_TAG = "COLUMN";
	/**
	 * Denotes to constant for index tag name
	 */
	private static final String INDEX_TAG = "INDEX";
	/**
	 * Denotes to constant for name tag name
	 */
	private static final String NAME_TAG = "NAME";
	/**
	 * Denotes to constant for value tag name
	 */
	private static final String VALUE_TAG = "VALUE";
	/**
	 * <code>XmlDocumentReader</code> constructor.
	 * @param file denotes the Xml file name
	 * @throws Exception throws any exceptions
	 */
	public XmlDocumentReader(String file) throws Exception
	{
		document =
			createFactory()
				.newDocumentBuilder()
				.parse(file);
	}
	public XmlDocumentReader(InputStream file) throws Exception
	{
		document =
			createFactory()
				.newDocumentBuilder()
				.parse(file);
	}
	/**
	 * Creates a parser factory that does not resolve external entities.
	 */
	private static DocumentBuilderFactory createFactory()
	{
		// All three features sit in one try, so if the parser rejects one, the later ones are not
		// set and keep their defaults.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			// parser does not support these features
		}
		return factory;
	}

	public Document getDocument()
	{
		return document;
	}

	/**
	 * Gets the value of the given child node, or an empty string if it cannot be found.
	 * @param parentTagName denotes the parent node name
	 * @param childTagName denotes the childNodeName
	 * @return the value of the node
	 */
	public String getValueOrEmpty(String parentTagName, String childTagName){
		// A missing parent or child (PlainException) yields the empty string, as does an element
		// with no content.
		String v="";
		try{
			v=getValue(parentTagName, childTagName);
		}catch (PlainException e) {
			e.printStackTrace();
	    }
		return v;
	}
	/***************************************************************
	 * <code>XmlDocumentReader </code> PUBLIC    getValue (String parentTagName, String childTagName)  
	 *     This method gets the value of the first child node with the given name
	 *     inside the first parent node with the given name
	 *****************************************************************/	
	public String getValue(String parentTagName, String childTagName) throws PlainException
	{
		// getElementsByTagName searches all descendants, so the child may be nested at any depth,
		// and only the first parent and first child count. The value comes from the child's first
		// node only; an empty element gives "".
		String value = ""; 
		NodeList nodeList =	
			document.getDocumentElement().getElementsByTagName(parentTagName);
		if (nodeList.getLength() != 0) 
		{
			nodeList = ((Element)nodeList.item(0)).
				getElementsByTagName(childTagName);
			if (nodeList.getLength() != 0)
			{
				Node childNode = nodeList.item(0);
				Node child = childNode.getFirstChild();
				if (child != null)
					value = child.getNodeValue();
			}
			else 
			{
				throw new PlainException(buildErrorMessage(childTagName));
			}
		}
		else {
			// A missing parent throws PlainException with no message. A missing child gets
			// errorPrefix followed by the tag name.
			throw new PlainException();
		}
		return value;
	}
	
	/**
	 * <code>replacePlaceholders</code> Replaces the keys passed in the hashmap with their values
	 * @param string
	 * @param params
	 * @return String
	 */
	public String replacePlaceholders(String string,HashMap params) 
	{
		// HashMap key order is not fixed, and each key replaces only its first occurrence in the
		// text as it stands after earlier replacements. A key absent from the string gives index
		// -1, and replace throws StringIndexOutOfBoundsException. For example, "SEQNO=#SEQNO#"
		// with {"#SEQNO#"=5} gives "SEQNO=5".
		Object[] key = params.keySet().toArray();
		StringBuffer sb = new StringBuffer(string);
		for (int i = 0; i < key.length; i++) 
		{
			int st = sb.toString().indexOf(((String) key[i]));
			sb.replace(
				st,
				st + ((String) key[i]).length(),
				params.get(key[i]).toString());
		}
		return sb.toString();
	}
	/**
	 * Denotes to get the table value from the seq file
	 * @param doc denotes the impor seq document
	 * @param tag denotes the tag name
	 * @return the table hashmap
	 */
	public static HashMap parseTables(Document doc, String tag) 
	{
		// Only the first element named tag is read. For example, <TABLE><TABLENAME
		// INDEX="2">SEQ</TABLENAME><COLUMN><NAME>ID</NAME><VALUE>7</VALUE></COLUMN></TABLE> gives
		// {2={TABLENAME=SEQ, ID=7}}. With no such tag the map is empty.
		HashMap result = new HashMap();
		NodeList listTables = doc.getElementsByTagName(tag);
		if (listTables.getLength() > 0) 
		{
			listTables = 
				((Element) listTables.item(0)).getElementsByTagName(TABLE_TAG);
			for (int i = 0; i < listTables.getLength(); i++) 
			{
				HashMap map = new HashMap();
				Element tableNode = (Element) listTables.item(i);
				NodeList tableName = 
					tableNode.getElementsByTagName(TABLENAME_TAG);
				NodeList record = tableNode.getElementsByTagName(COLUMN_TAG);
				Node tableNameNode = tableName.item(0);
				String item = tableNameNode.getFirstChild().getNodeValue();
				// The table name is stored under the key "TABLENAME", so a column with that name
				// replaces it.
				map.put(tableNameNode.getNodeName(), item);
				String index = tableNameNode.getAttributes().
					getNamedItem(INDEX_TAG).getNodeValue();
				for (int j = 0; j < record.getLength(); j++) 
				{
					Element col = (Element) record.item(j);
					Node colNameNode = 
						col.getElementsByTagName(NAME_TAG).item(0);
					Node colValNode = 
						col.getElementsByTagName(VALUE_TAG).item(0);
					map.put(
						colNameNode.getFirstChild().getNodeValue(), 
						colValNode.getFirstChild().getNodeValue());
				}
				// A non-numeric INDEX throws NumberFormatException, and a repeated INDEX replaces
				// the earlier table.
				result.put(new Integer(index), map);
			}
		}
		return result;
	}
	
	/***************************************************************
	 * <code>XmlDocumentReader </code> PUBLIC    getAllValues (String tagName)  
	 *     This method gets all the child node values specified as the argument
	 *     from the xml file which is set in the xml file name
	 *****************************************************************/	
	public List getAllValues(String tagName) throws PlainException
	{
		// "*" matches every descendant element in document order, nested ones included. Each
		// yields the value of its first child node, which is null when that child is an element,
		// and "" when it has no child.
		List values = new ArrayList();
		NodeList nodeList =	
			document.getDocumentElement().getElementsByTagName(tagName);
			
		if(nodeList.getLength() == 0) throw new PlainException(buildErrorMessage(tagName));
		
		for(int j = 0;j<nodeList.getLength();j++){
			NodeList childList = ((Element)nodeList.item(j)).getElementsByTagName("*");
			if(childList.getLength() == 0) throw new PlainException(buildErrorMessage(tagName));
			
			for (int i = 0; i < childList.getLength(); i++) {
				Node node = childList.item(i);
						Node child = node.getFirstChild();
						String value = child == null ? "" : child.getNodeValue();
						values.add(value);
				}
		}	
		return values;
	}
	/*******************************************************************
	 * <code>XmlDocumentReader</code> PROTECTED buildErrorMessage
	 * 	This method builds the error message for the given parameter
	 * 
	 *******************************************************************/
	protected String buildErrorMessage(String str)
	{
		StringBuffer buf = new StringBuffer(errorPrefix);
		buf.append(str);
		return buf.toString();
	}
}
