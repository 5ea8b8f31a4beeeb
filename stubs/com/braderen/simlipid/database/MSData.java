// Stand-in for the data store of the MS analysis engine, which cannot be had. It holds the MS data
// of the open project in memory, one model shared by every module and manager: the loaded profiles
// with their peaks, and the result tables (search results, parameters, peak lists, quantitation).
package com.braderen.simlipid.database;

import com.braderen.product.database.AbstractDatabase;
import com.braderen.product.database.ProjectStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MSData {

	/** One loaded profile: a peak list and its place in the project. */
	public static class Profile implements java.io.Serializable {
		public int		number;
		/** The name shown in the tree (the file name, or what the user typed). */
		public String	name;
		public String	parentName;
		public String	sheetName;
		public String	fileType;
		public int		profileType;
		public int		parentProfileNo;
		/** The highest MS level among the peaks (1 for a plain peak list). */
		public int		msLevel	= 1;
		/**
		 * Peaks as {m/z, intensity, retention time (minutes), MS level, precursor m/z}: the time is 0 where
		 * the file has none, the level 1 and the precursor 0 for an MS1 peak. The peaks of one scan
		 * share its time, level and precursor.
		 */
		public List<float[]>	peaks	= new ArrayList<float[]>();
	}

	/** The loaded profiles, in load order. */
	public static final List<Profile> PROFILES = new ArrayList<Profile>();

	// Result tables by name. Element 0 of every row is the number (Integer) of the profile or node
	// the row belongs to.
	private static final Map<String, List<Object[]>> TABLES = new HashMap<String, List<Object[]>>();

	private MSData() {
	}

	/** Empties the model: no profiles, no result rows. */
	public static void clear() {
		PROFILES.clear();
		TABLES.clear();
	}

	/**
	 * The next free profile number (numbers start at 1 and are never 0). Database search nodes take
	 * their numbers from the same count, as their search parameters share one table with the
	 * profiles'.
	 */
	public static int nextProfileNumber() {
		int number = 0;
		for (Profile profile : PROFILES)
			number = Math.max(number, profile.number);
		for (Object[] row : getTable("DATABASE_SEARCH_NODES"))
			number = Math.max(number, ((Integer) row[0]).intValue());
		return number + 1;
	}

	/**
	 * Saves the whole model (profiles and every table) into the open project's database, as one
	 * serialized record of the table MS_DATA. Does nothing while no project is open. Every value
	 * kept in a table row must be Serializable.
	 */
	public static void store() {
		Connection connection = projectConnection();
		if (connection == null)
			return;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(new ArrayList<Profile>(PROFILES));
			out.writeObject(new HashMap<String, List<Object[]>>(TABLES));
			out.close();
			createModelTable(connection);
			PreparedStatement delete = connection.prepareStatement("DELETE FROM MS_DATA WHERE ID = ?");
			delete.setInt(1, 1);
			delete.executeUpdate();
			delete.close();
			PreparedStatement insert = connection.prepareStatement("INSERT INTO MS_DATA (ID, MODEL) VALUES (?, ?)");
			insert.setInt(1, 1);
			insert.setBytes(2, bytes.toByteArray());
			insert.executeUpdate();
			insert.close();
			if (!connection.getAutoCommit())
				connection.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the model with the one saved in the open project's database; empties it when no
	 * project is open or the project holds no MS data yet.
	 */
	@SuppressWarnings("unchecked")
	public static void restore() {
		clear();
		Connection connection = projectConnection();
		if (connection == null)
			return;
		try {
			createModelTable(connection);
			PreparedStatement select = connection.prepareStatement("SELECT MODEL FROM MS_DATA WHERE ID = ?");
			select.setInt(1, 1);
			ResultSet rs = select.executeQuery();
			if (rs.next()) {
				ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(rs.getBytes(1)));
				PROFILES.addAll((List<Profile>) in.readObject());
				TABLES.putAll((Map<String, List<Object[]>>) in.readObject());
				in.close();
			}
			rs.close();
			select.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void createModelTable(Connection connection) throws Exception {
		Statement statement = connection.createStatement();
		statement.execute("CREATE TABLE IF NOT EXISTS MS_DATA (ID INT PRIMARY KEY, MODEL BLOB)");
		statement.close();
	}

	/** The open project's connection, or null while no project is open. */
	private static Connection projectConnection() {
		AbstractDatabase database = ProjectStore.getConnection();
		try {
			if (database == null || database.getConnection() == null || database.getConnection().isClosed()
				|| !AbstractDatabase.connected)
				return null;
		} catch (Exception e) {
			return null;
		}
		return database.getConnection();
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
