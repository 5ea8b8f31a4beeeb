// Stand-in for the MS engine's lipid search module, which cannot be had. It matches peaks against
// the small lipid table shipped beside it (lipids.txt) within a ppm or Da tolerance. Search results
// and search parameters live in the shared model (MSData), keyed by profile or database-search number.
package com.braderen.simlipid.database;

import com.braderen.simlipid.data.MsSearchParameters;
import com.braderen.simlipid.data.MsmsSearchParameters;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LipidModule {

	// Monoisotopic masses (u) used for the ions of the lipid table.
	private static final double	H		= 1.00782503207;
	private static final double	N		= 14.0030740048;
	private static final double	NA		= 22.9897692809;
	private static final double	ELECTRON	= 0.00054857990946;

	/** One lipid of the shipped table lipids.txt (beside this class). */
	public static class Lipid {
		/** The line number of the lipid in the table, from 1. */
		public int		number;
		public String	name;
		public String	lipidClass;
		public String	formula;
		/** Monoisotopic mass of the neutral molecule. */
		public double	mass;
		public String[]	ions;
		/** MS/MS fragment labels ("label ion-formula", ending in the charge sign) and their m/z. */
		public String[]	fragments;
		public double[]	fragmentMz;
	}

	private static List<Lipid>	lipids;

	/** The lipids of the table, read once. */
	public static synchronized List<Lipid> getLipids() {
		if (lipids == null) {
			lipids = new ArrayList<Lipid>();
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
					LipidModule.class.getResourceAsStream("lipids.txt"), "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.startsWith("#") || line.trim().length() == 0)
						continue;
					String[] cols = line.split("\t");
					Lipid lipid = new Lipid();
					lipid.number = lipids.size() + 1;
					lipid.name = cols[0];
					lipid.lipidClass = cols[1];
					lipid.formula = cols[2];
					lipid.mass = Double.parseDouble(cols[3]);
					lipid.ions = cols[4].split(",");
					String[] frags = cols.length > 5 ? cols[5].split(";") : new String[0];
					lipid.fragments = new String[frags.length];
					lipid.fragmentMz = new double[frags.length];
					for (int i = 0; i < frags.length; i++) {
						int eq = frags[i].lastIndexOf('=');
						lipid.fragments[i] = frags[i].substring(0, eq);
						lipid.fragmentMz[i] = Double.parseDouble(frags[i].substring(eq + 1));
					}
					lipids.add(lipid);
				}
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return lipids;
	}

	public static Lipid getLipid(int lipidNo) {
		List<Lipid> all = getLipids();
		return lipidNo >= 1 && lipidNo <= all.size() ? all.get(lipidNo - 1) : null;
	}

	/** The m/z of a singly charged ion ("[M+H]+", "[M+Na]+", "[M+NH4]+", "[M-H]-") of a neutral mass. */
	public static double getIonMz(double mass, String ion) {
		if (ion.equals("[M+H]+"))
			return mass + H - ELECTRON;
		if (ion.equals("[M+Na]+"))
			return mass + NA - ELECTRON;
		if (ion.equals("[M+NH4]+"))
			return mass + N + 4 * H - ELECTRON;
		if (ion.equals("[M-H]-"))
			return mass - H + ELECTRON;
		throw new IllegalArgumentException(ion);
	}

	/** observed - expected, in ppm of the expected m/z or in Da. */
	public static double getMassError(double observed, double expected, boolean isPpm) {
		return isPpm ? (observed - expected) / expected * 1e6 : observed - expected;
	}

	/**
	 * Matches peaks ({m/z, intensity, rt, MS level, precursor m/z}) against the lipid table within the
	 * tolerance (ppm or Da). msLevel 1: each MS1 peak against each ion of each lipid. msLevel 2: each
	 * product-ion peak whose precursor matches an ion of a lipid, against that lipid's fragments of the
	 * ion's charge sign. One row per match: {Float m/z, String lipid name, String class, String formula,
	 * Float mass error (tolerance unit), String ion, String fragment (MS/MS, else null), Float precursor
	 * m/z (MS/MS, else null), Integer lipid number}.
	 */
	public static List<Object[]> matchPeaks(List<float[]> peaks, float tolerance, boolean isPpm, int msLevel) {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (float[] peak : peaks) {
			int level = peak.length > 3 ? (int) peak[3] : 1;
			if (msLevel <= 1 ? level > 1 : level < 2)
				continue;
			double precursor = msLevel <= 1 ? peak[0] : peak[4];
			for (Lipid lipid : getLipids()) {
				for (String ion : lipid.ions) {
					double error = getMassError(precursor, getIonMz(lipid.mass, ion), isPpm);
					if (Math.abs(error) > tolerance)
						continue;
					if (msLevel <= 1) {
						rows.add(new Object[] { Float.valueOf(peak[0]), lipid.name, lipid.lipidClass, lipid.formula,
							Float.valueOf((float) error), ion, null, null, Integer.valueOf(lipid.number) });
						continue;
					}
					for (int i = 0; i < lipid.fragments.length; i++) {
						double fragmentError = getMassError(peak[0], lipid.fragmentMz[i], isPpm);
						if (lipid.fragments[i].endsWith(ion.substring(ion.length() - 1))
							&& Math.abs(fragmentError) <= tolerance)
							rows.add(new Object[] { Float.valueOf(peak[0]), lipid.name, lipid.lipidClass, lipid.formula,
								Float.valueOf((float) fragmentError), ion, lipid.fragments[i], Float.valueOf(peak[4]),
								Integer.valueOf(lipid.number) });
					}
				}
			}
		}
		return rows;
	}

	/** Result tables: rows are {Integer owner} followed by the elements of a matchPeaks row. */
	public static final String	MS_SEARCH_RESULTS		= "MS_SEARCH_RESULTS";
	public static final String	MSMS_SEARCH_RESULTS		= "MSMS_SEARCH_RESULTS";
	public static final String	DATABASE_SEARCH_RESULTS	= "DATABASE_SEARCH_RESULTS";
	/** Rows {Integer node number, String name}. */
	public static final String	DATABASE_SEARCH_NODES	= "DATABASE_SEARCH_NODES";
	/** Rows {Integer owner, Integer parameter type (4 MS, 8 MS/MS, 2 database), parameters}. */
	public static final String	SEARCH_PARAMETERS		= "SEARCH_PARAMETERS";

	/** Replaces the results and the parameters of one kind of search of a profile or node. */
	public void saveSearchResults(String table, int owner, int paramType, Object param, List<Object[]> matches) {
		MSData.deleteRows(table, owner);
		for (Iterator<Object[]> it = MSData.getTable(SEARCH_PARAMETERS).iterator(); it.hasNext();) {
			Object[] row = it.next();
			if (((Integer) row[0]).intValue() == owner && ((Integer) row[1]).intValue() == paramType)
				it.remove();
		}
		MSData.getTable(SEARCH_PARAMETERS).add(new Object[] { Integer.valueOf(owner), Integer.valueOf(paramType), param });
		for (Object[] match : matches) {
			Object[] row = new Object[match.length + 1];
			row[0] = Integer.valueOf(owner);
			System.arraycopy(match, 0, row, 1, match.length);
			MSData.getTable(table).add(row);
		}
	}

	/** The search parameters of any type saved for a profile or node, or null. */
	public Object getSearchParam(int owner) {
		List<Object[]> rows = MSData.getRows(SEARCH_PARAMETERS, owner);
		return rows.isEmpty() ? null : rows.get(0)[2];
	}

	/** The saved MS search parameters of a profile (rows: owner, parameter type, parameters), or null. */
	public MsSearchParameters getMSDataSearchParam(int profileNo, int paramType) {
		return (MsSearchParameters) getSearchParam(profileNo, paramType);
	}

	public MsmsSearchParameters getMSMSDataSearchParam(int profileNo, int paramType) {
		return (MsmsSearchParameters) getSearchParam(profileNo, paramType);
	}

	private Object getSearchParam(int profileNo, int paramType) {
		for (Object[] row : MSData.getRows(SEARCH_PARAMETERS, profileNo)) {
			if (((Integer) row[1]).intValue() == paramType)
				return row[2];
		}
		return null;
	}

	// The deletes come after the deleted node's profiles or row are gone (and saved); each takes
	// the owner's search parameters with its results and saves the model again.
	public void deleteMSDataSearchResults(int profileNo) {
		deleteSearchResults(MS_SEARCH_RESULTS, profileNo);
	}

	public void deleteMSMSDataSearchResults(int profileNo) {
		deleteSearchResults(MSMS_SEARCH_RESULTS, profileNo);
	}

	public void deleteDataBaseSearchResults(int dataBaseSearchNo) {
		deleteSearchResults(DATABASE_SEARCH_RESULTS, dataBaseSearchNo);
	}

	private void deleteSearchResults(String table, int owner) {
		MSData.deleteRows(table, owner);
		MSData.deleteRows(SEARCH_PARAMETERS, owner);
		MSData.store();
	}
}
