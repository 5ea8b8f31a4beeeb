/*
 * Keeps table rows in one HashMap, set by setRows, whose values are row HashMaps from column name
 * to String. getRow looks up a row by an Integer key and getRowByKey by any key. getValueForRow
 * chains getRow with getValue, so a missing row number throws NullPointerException there.
 */
package com.braderen.product.database;

import java.util.HashMap;

public abstract class RecordBase
{
public static final int FIRST_ROW = 1;
protected HashMap rows;
protected String name;
public static final int TYPE_NONE = 0;
public static final int TYPE_FIRST = 1;
public static final int TYPE_SECOND = 2;
public static final int TYPE_THIRD = 3;
public static final int TYPE_FOURTH = 4;
public static final int MIN_LEVEL = 1;
public static final int MAX_LEVEL = 5;
public static final int MAX_SIZE = 500;

public RecordBase()
{
	super();
}

public abstract void deleteRows(int seqNo);

public HashMap getRowByKey(Object rowKey)
{
	return (HashMap)rows.get(rowKey);
}

public HashMap getRow(int rowNo)
{
	return (HashMap)rows.get(new Integer(rowNo));
}

public void setRows(HashMap hashMap)
{
	rows = hashMap;
}

public String getValue(HashMap row, String key)
{
	return (String)row.get(key);	
}

public String getValueForRow(int rowNo, String key)
{
	return getValue(getRow(rowNo), key);
}
}
