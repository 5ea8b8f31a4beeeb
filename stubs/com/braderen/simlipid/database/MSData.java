// Stand-in for the data store of the MS analysis engine, which cannot be had. It holds the MS data
// of the open project in memory, one model shared by every module and manager: the loaded profiles
// with their peaks, and the result tables (search results, parameters, peak lists, quantitation).
package com.braderen.simlipid.database;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MSData {

	/** One loaded profile: a peak list and its place in the project. */
	public static class Profile {
		public int		number;
		public String	parentName;
		public String	sheetName;
		public String	fileType;
		public int		profileType;
		public int		processNo;
		public int		parentProfileNo;
		/** Peaks as {m/z, intensity, retention time}; the time is 0 where the file has none. */
		public List<float[]>	peaks	= new ArrayList<float[]>();
	}

	/** The loaded profiles, in load order. */
	public static final List<Profile> PROFILES = new ArrayList<Profile>();

	// Result tables by name. Element 0 of every row is the number (Integer) of the profile or node
	// the row belongs to.
	private static final Map<String, List<Object[]>> TABLES = new HashMap<String, List<Object[]>>();

	private MSData() {
	}

	public static Profile getProfile(int number) {
		for (Profile profile : PROFILES) {
			if (profile.number == number)
				return profile;
		}
		return null;
	}

	/** The live list of a table's rows, created empty on first use. */
	public static List<Object[]> getTable(String table) {
		List<Object[]> rows = TABLES.get(table);
		if (rows == null) {
			rows = new ArrayList<Object[]>();
			TABLES.put(table, rows);
		}
		return rows;
	}

	/** The rows of a table that belong to one profile or node. */
	public static List<Object[]> getRows(String table, int owner) {
		List<Object[]> ownerRows = new ArrayList<Object[]>();
		for (Object[] row : getTable(table)) {
			if (((Integer) row[0]).intValue() == owner)
				ownerRows.add(row);
		}
		return ownerRows;
	}

	public static void deleteRows(String table, int owner) {
		deleteRows(table, Collections.singleton(Integer.valueOf(owner)));
	}

	public static void deleteRows(String table, Collection<?> owners) {
		for (Iterator<Object[]> it = getTable(table).iterator(); it.hasNext();) {
			if (owners.contains(it.next()[0]))
				it.remove();
		}
	}
}
