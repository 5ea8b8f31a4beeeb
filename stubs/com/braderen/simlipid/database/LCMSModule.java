// Stand-in for the MS engine's LC-MS data analysis module, which cannot be had. Peak lists live in
// the shared model (MSData). Each peak list is also a profile of its own (file type
// LCMS_DATA_ANALYSIS_NODE, parent 0) whose peaks are its compounds {m/z, height, retention time,
// 1, 0}, so the profile module and the searches read it like any profile. Its tables:
// PEAK_LISTS rows are {profile no, peak list id (the same number), parent type ("ProfileType" for
// one detected in raw profiles, "PeakListType" for an aligned one), name, peak detection type,
// float[] {m/z tolerance, retention time tolerance, minimum height}, int[] sources (the raw
// profiles; for an aligned list, the raw profile of each list it aligns)}; LCMS_PEAKS rows are
// {no, m/z, retention time, height, area} (Floats); LCMS_ALIGNED rows are {no, m/z, retention
// time, float[] height per source (0 where missing), boolean[] filled from the raw profile}.
package com.braderen.simlipid.database;

import com.braderen.ms.lcms.data.PeakListDetails;
import com.braderen.product.data.MenuBundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LCMSModule {

	/** The id of the peak list of a profile, -1 when it has none. */
	public int getPeakListForProfileID(int profileNo) {
		Object[] row = getPeakList(profileNo);
		return row == null ? -1 : ((Integer) row[1]).intValue();
	}

	/** The parent type of a peak list, null for an unknown id. */
	public String getPeakListType(int peakListId) {
		Object[] row = getPeakList(peakListId);
		return row == null ? null : (String) row[2];
	}

	public PeakListDetails getLCMSPeakListObjectForSearchNode(int peakListId) {
		Object[] row = getPeakList(peakListId);
		return row == null ? null : new PeakListDetails((String) row[3]);
	}

	public int getTotalPeakListsLoaded(String parentType) {
		int count = 0;
		for (Object[] row : MSData.getTable("PEAK_LISTS")) {
			if (row[2].equals(parentType))
				count++;
		}
		return count;
	}

	/** The PEAK_LISTS row of a peak list's profile number (also its id), null for none. */
	public static Object[] getPeakList(int profileNo) {
		List<Object[]> rows = MSData.getRows("PEAK_LISTS", profileNo);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** True for the profile that holds an LC-MS peak list rather than loaded data. */
	public static boolean isLCMSResult(MSData.Profile profile) {
		return MenuBundle.getValue("LCMS_DATA_ANALYSIS_NODE").equals(profile.fileType);
	}

	/**
	 * Keeps a new peak list: its profile (the compounds as {m/z, height, rt} peaks) and its
	 * PEAK_LISTS row. compounds are {m/z, rt, height}. Returns its number.
	 */
	public static int addPeakList(String name, String parentType, int detectionType, float[] parameters,
		int[] sources, List<float[]> compounds) {
		MSData.Profile profile = new MSData.Profile();
		profile.number = MSData.nextProfileNumber();
		profile.name = name;
		profile.parentName = name;
		profile.sheetName = "";
		profile.fileType = MenuBundle.getValue("LCMS_DATA_ANALYSIS_NODE");
		for (float[] compound : compounds)
			profile.peaks.add(new float[] {compound[0], compound[2], compound[1], 1, 0});
		MSData.PROFILES.add(profile);
		MSData.getTable("PEAK_LISTS").add(new Object[] {Integer.valueOf(profile.number), Integer.valueOf(profile.number),
			parentType, name, Integer.valueOf(detectionType), parameters, sources});
		return profile.number;
	}

	/**
	 * Finds the compounds in the MS1 scans of a raw profile. Peaks within mzTolerance of each
	 * other (in m/z order) form one ion trace; a trace is split where two scans holding it lie
	 * more than rtGap apart. Each part is a compound: its apex retention time and height, its area
	 * by trapezoids over the scans, and its intensity-weighted m/z. Compounds below minHeight are
	 * dropped. Returns {m/z, rt, height, area}, in m/z order.
	 */
	public static List<float[]> detectPeaks(List<float[]> peaks, float mzTolerance, float rtGap, float minHeight) {
		List<float[]> ms1 = new ArrayList<float[]>();
		for (float[] peak : peaks) {
			if (peak.length < 4 || peak[3] <= 1)
				ms1.add(peak);
		}
		Collections.sort(ms1, byIndex(0));
		List<float[]> compounds = new ArrayList<float[]>();
		int start = 0;
		for (int i = 1; i <= ms1.size(); i++) {
			if (i == ms1.size() || ms1.get(i)[0] - ms1.get(i - 1)[0] > mzTolerance) {
				List<float[]> trace = new ArrayList<float[]>(ms1.subList(start, i));
				Collections.sort(trace, byIndex(2));
				int part = 0;
				for (int j = 1; j <= trace.size(); j++) {
					if (j == trace.size() || trace.get(j)[2] - trace.get(j - 1)[2] > rtGap) {
						float[] compound = measure(trace.subList(part, j));
						if (compound[2] >= minHeight)
							compounds.add(compound);
						part = j;
					}
				}
				start = i;
			}
		}
		Collections.sort(compounds, byIndex(0));
		return compounds;
	}

	// {m/z, apex rt, height, area} of one part of a trace, its peaks in retention time order; the
	// peaks of one scan are summed.
	private static float[] measure(List<float[]> part) {
		List<float[]> scans = new ArrayList<float[]>();
		float mzSum = 0, intensitySum = 0;
		for (float[] peak : part) {
			float[] last = scans.isEmpty() ? null : scans.get(scans.size() - 1);
			if (last != null && last[0] == peak[2])
				last[1] += peak[1];
			else
				scans.add(new float[] {peak[2], peak[1]});
			mzSum += peak[0] * peak[1];
			intensitySum += peak[1];
		}
		float[] apex = scans.get(0);
		float area = 0;
		for (int i = 0; i < scans.size(); i++) {
			if (scans.get(i)[1] > apex[1])
				apex = scans.get(i);
			if (i > 0)
				area += (scans.get(i)[0] - scans.get(i - 1)[0]) * (scans.get(i)[1] + scans.get(i - 1)[1]) / 2;
		}
		float mz = intensitySum > 0 ? mzSum / intensitySum : part.get(0)[0];
		return new float[] {mz, apex[0], apex[1], area};
	}

	/**
	 * Aligns peak lists (each of {m/z, rt, height, ...}): a compound joins the row, not yet holding
	 * one of its list, whose m/z and retention time lie within the tolerances and closest in m/z;
	 * otherwise it starts a row. A row's m/z and rt are the means of its compounds. Returns rows
	 * {m/z, rt, float[] height per list (0 where missing)}, in m/z order.
	 */
	public static List<Object[]> align(List<List<float[]>> peakLists, float mzTolerance, float rtTolerance) {
		List<Object[]> rows = new ArrayList<Object[]>();
		List<int[]> counts = new ArrayList<int[]>();
		for (int list = 0; list < peakLists.size(); list++) {
			for (float[] compound : peakLists.get(list)) {
				int best = -1;
				for (int r = 0; r < rows.size(); r++) {
					Object[] row = rows.get(r);
					float dMz = Math.abs((Float) row[0] - compound[0]);
					if (((float[]) row[2])[list] == 0 && dMz <= mzTolerance
						&& Math.abs((Float) row[1] - compound[1]) <= rtTolerance
						&& (best == -1 || dMz < Math.abs((Float) rows.get(best)[0] - compound[0])))
						best = r;
				}
				if (best == -1) {
					rows.add(new Object[] {Float.valueOf(compound[0]), Float.valueOf(compound[1]), new float[peakLists.size()]});
					counts.add(new int[1]);
					best = rows.size() - 1;
				}
				Object[] row = rows.get(best);
				int n = ++counts.get(best)[0];
				row[0] = Float.valueOf((Float) row[0] + (compound[0] - (Float) row[0]) / n);
				row[1] = Float.valueOf((Float) row[1] + (compound[1] - (Float) row[1]) / n);
				((float[]) row[2])[list] = compound[2];
			}
		}
		Collections.sort(rows, new Comparator<Object[]>() {
			public int compare(Object[] a, Object[] b) {
				return ((Float) a[0]).compareTo((Float) b[0]);
			}
		});
		return rows;
	}

	/**
	 * The intensity of an ion in a raw profile: of the MS1 scans within rtTolerance of rt, the
	 * highest sum of the peaks within mzTolerance of mz; 0 when there is none.
	 */
	public static float readIntensity(List<float[]> peaks, float mz, float rt, float mzTolerance, float rtTolerance) {
		float best = 0;
		for (float[] point : trace(peaks, mz, mzTolerance, 1)) {
			if (Math.abs(point[0] - rt) <= rtTolerance)
				best = Math.max(best, point[1]);
		}
		return best;
	}

	/**
	 * The chromatogram of an ion: for every scan of the given MS level (in retention time order),
	 * {rt, summed intensity of its peaks within mzTolerance of mz}. For MS level 2 the ion is the
	 * precursor: the whole product scans of that precursor are summed.
	 */
	public static List<float[]> trace(List<float[]> peaks, float mz, float mzTolerance, int msLevel) {
		List<float[]> points = new ArrayList<float[]>();
		List<float[]> sorted = new ArrayList<float[]>(peaks);
		Collections.sort(sorted, byIndex(2));
		for (float[] peak : sorted) {
			float level = peak.length > 3 ? peak[3] : 1;
			if (msLevel == 1 ? level > 1 : level < 2)
				continue;
			float[] last = points.isEmpty() ? null : points.get(points.size() - 1);
			if (last == null || last[0] != peak[2]) {
				last = new float[] {peak[2], 0};
				points.add(last);
			}
			float ion = msLevel == 1 ? peak[0] : peak[4];
			if (Math.abs(ion - mz) <= mzTolerance)
				last[1] += peak[1];
		}
		return points;
	}

	private static Comparator<float[]> byIndex(final int index) {
		return new Comparator<float[]>() {
			public int compare(float[] a, float[] b) {
				return Float.compare(a[index], b[index]);
			}
		};
	}
}
