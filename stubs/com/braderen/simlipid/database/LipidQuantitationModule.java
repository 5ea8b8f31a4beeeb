// Stand-in for the MS engine's lipid quantitation module, which cannot be had. Quantitation data
// live in the shared model (MSData), keyed by profile or node number: the experiments, samples,
// quantitation nodes and their processed-data copies are profiles of the types below, and each
// result table's rows begin with the number of the node they belong to.
package com.braderen.simlipid.database;

import com.braderen.product.data.MenuBundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LipidQuantitationModule {

	public static final int	EXPERIMENT		= 19;
	public static final int	SAMPLE			= 20;
	public static final int	QUANTITATION	= 21;
	public static final int	PROCESSED_DATA	= 22;

	/** The mass difference of a 13C and a 12C atom. */
	private static final double	ISOTOPE_SPACING	= 1.003355;
	/** The natural abundance of 13C. */
	private static final double	C13_ABUNDANCE	= 0.0107;
	/**
	 * How far from the expected isotope m/z a lipid peak may lie to take that isotope's intensity.
	 * The M+2 isotope of a lipid and the peak of the lipid with one double bond less lie 0.009 apart
	 * (2 x 13C against 2 H), so both overlaps fall within it.
	 */
	private static final double	ISOTOPE_WINDOW	= 0.05;

	public static boolean isLipidQuantitationProfile(MSData.Profile profile) {
		return MenuBundle.getValue("LIPID_QUANTITATION").equals(profile.fileType);
	}

	/** Adds a quantitation profile of the given type below a parent (0 for none). */
	public MSData.Profile addNode(String name, int profileType, int parentNo, List<float[]> peaks) {
		MSData.Profile profile = new MSData.Profile();
		profile.number = MSData.nextProfileNumber();
		profile.name = name;
		profile.parentName = "";
		profile.sheetName = "";
		profile.fileType = MenuBundle.getValue("LIPID_QUANTITATION");
		profile.profileType = profileType;
		profile.parentProfileNo = parentNo;
		if (peaks != null)
			profile.peaks = peaks;
		MSData.PROFILES.add(profile);
		return profile;
	}

	/** The quantitation profile of the given type and name below a parent; null when there is none. */
	public MSData.Profile getNode(String name, int profileType, int parentNo) {
		for (MSData.Profile profile : MSData.PROFILES) {
			if (isLipidQuantitationProfile(profile) && profile.profileType == profileType
				&& profile.parentProfileNo == parentNo && profile.name.equals(name))
				return profile;
		}
		return null;
	}

	/** The quantitation profiles of the given type directly below a parent, in the order they were made. */
	public List<MSData.Profile> getChildNodes(int parentNo, int profileType) {
		List<MSData.Profile> children = new ArrayList<MSData.Profile>();
		for (MSData.Profile profile : MSData.PROFILES) {
			if (isLipidQuantitationProfile(profile) && profile.profileType == profileType
				&& profile.parentProfileNo == parentNo)
				children.add(profile);
		}
		return children;
	}

	/**
	 * The MS1 peaks of several profiles as one peak list: peaks within ppm of each other are joined
	 * at their mean m/z, and the intensity is the mean over all the profiles (0 where a profile
	 * lacks the peak).
	 */
	public static List<float[]> mergePeaks(List<List<float[]>> peakLists, double ppm) {
		List<float[]> all = new ArrayList<float[]>();
		for (List<float[]> peaks : peakLists) {
			for (float[] peak : peaks) {
				if (peak.length < 4 || peak[3] <= 1)
					all.add(peak);
			}
		}
		Collections.sort(all, new Comparator<float[]>() {
			public int compare(float[] a, float[] b) {
				return Float.compare(a[0], b[0]);
			}
		});
		List<float[]> merged = new ArrayList<float[]>();
		double mzSum = 0, intensitySum = 0;
		int count = 0;
		for (int i = 0; i <= all.size(); i++) {
			if (count > 0 && (i == all.size() || (all.get(i)[0] - mzSum / count) > mzSum / count * ppm / 1e6)) {
				merged.add(new float[] { (float) (mzSum / count), (float) (intensitySum / peakLists.size()), 0, 1, 0 });
				mzSum = intensitySum = count = 0;
			}
			if (i < all.size()) {
				mzSum += all.get(i)[0];
				intensitySum += all.get(i)[1];
				count++;
			}
		}
		return merged;
	}

	/**
	 * The quantitation rule: a lipid's amount is its intensity relative to its class's internal
	 * standard, times the standard's known amount. Null (no amount) when the class has no standard
	 * or the standard's intensity is 0; a lipid of intensity 0 has the amount 0.
	 */
	public static Float getAmount(float intensity, Float standardIntensity, Float standardAmount) {
		if (standardIntensity == null || standardAmount == null || standardIntensity.floatValue() == 0)
			return null;
		return Float.valueOf(intensity / standardIntensity.floatValue() * standardAmount.floatValue());
	}

	/** The number of carbon atoms of a formula such as C42H82NO8P. */
	public static int getCarbonCount(String formula) {
		Matcher matcher = Pattern.compile("C(\\d*)(?![a-z])").matcher(formula);
		return matcher.find() ? (matcher.group(1).length() == 0 ? 1 : Integer.parseInt(matcher.group(1))) : 0;
	}

	/**
	 * The expected intensity of the M+k isotope peak relative to the monoisotopic one, from the
	 * 13C atoms of nC carbons: C(nC, k) (p / (1 - p))^k.
	 */
	public static double getIsotopeRatio(int carbonCount, int k) {
		double ratio = 1;
		for (int i = 0; i < k; i++)
			ratio *= (double) (carbonCount - i) / (i + 1) * C13_ABUNDANCE / (1 - C13_ABUNDANCE);
		return ratio;
	}

	/**
	 * Isotopic correction of a peak list: mzs ascending, with the carbon count and intensity of each
	 * lipid peak. Going up in m/z, each lipid's M+1 .. M+(maxIsotopePeaks-1) isotope peaks (at the
	 * charge given) are expected at intensity x ratio; where another lipid's peak lies there, that
	 * expected part is taken off its intensity (not below 0). Returns the corrected intensities.
	 */
	public static float[] correctIsotopes(float[] mzs, int[] carbonCounts, float[] intensities, int charge,
		int maxIsotopePeaks) {
		float[] corrected = intensities.clone();
		for (int i = 0; i < mzs.length; i++) {
			for (int j = i + 1; j < mzs.length; j++) {
				for (int k = 1; k < maxIsotopePeaks; k++) {
					if (Math.abs(mzs[j] - (mzs[i] + k * ISOTOPE_SPACING / charge)) <= ISOTOPE_WINDOW)
						corrected[j] = Math.max(0, corrected[j]
							- (float) (corrected[i] * getIsotopeRatio(carbonCounts[i], k)));
				}
			}
		}
		return corrected;
	}

	/**
	 * Joins lipid rows of several sources by lipid name, in the order first seen: for each lipid
	 * {name, class, formula, mean m/z, float[] intensity per source (0 where a source lacks it)}.
	 * Each source is a list of {name, class, formula, Float m/z, Float intensity}.
	 */
	public static List<Object[]> align(List<List<Object[]>> sources) {
		Map<String, Object[]> joined = new LinkedHashMap<String, Object[]>();
		Map<String, int[]> counts = new HashMap<String, int[]>();
		for (int s = 0; s < sources.size(); s++) {
			for (Object[] row : sources.get(s)) {
				Object[] lipid = joined.get(row[0]);
				if (lipid == null) {
					lipid = new Object[] { row[0], row[1], row[2], Float.valueOf(0), new float[sources.size()] };
					joined.put((String) row[0], lipid);
					counts.put((String) row[0], new int[1]);
				}
				int n = ++counts.get(row[0])[0];
				lipid[3] = Float.valueOf(((Float) lipid[3]).floatValue() + (((Float) row[3]).floatValue()
					- ((Float) lipid[3]).floatValue()) / n);
				((float[]) lipid[4])[s] += ((Float) row[4]).floatValue();
			}
		}
		return new ArrayList<Object[]>(joined.values());
	}

	/** Sample name to the profile numbers of its quantitation nodes, for one experiment. */
	public Map<String, List<Integer>> getProcessedDataNodesCorredpondingToSample(String experimentName) {
		Map<String, List<Integer>> sampleMap = new HashMap<String, List<Integer>>();
		MSData.Profile experiment = getNode(experimentName, EXPERIMENT, 0);
		if (experiment == null)
			return sampleMap;
		for (MSData.Profile sample : getChildNodes(experiment.number, SAMPLE)) {
			List<Integer> profileNoList = new ArrayList<Integer>();
			for (MSData.Profile node : getChildNodes(sample.number, QUANTITATION))
				profileNoList.add(Integer.valueOf(node.number));
			sampleMap.put(sample.name, profileNoList);
		}
		return sampleMap;
	}

	/** The saved lipid search parameters of a node (rows: owner, parameters), or null. */
	public Object getLipidQuantitationLipidSearchParam(int nodeNo) {
		for (Object[] row : MSData.getRows("LQ_SEARCH_PARAMETERS", nodeNo))
			return row[1];
		return null;
	}

	/** -1: data processing keeps no parameters. */
	public int getLipidQuantitationDataProcessingParamType(int nodeNo) {
		return -1;
	}

	/** The internal standard of a class at a node (rows: owner, lipid, class, Float amount); null when none. */
	public Object[] getInternalStandard(int ownerNo, String lipidClass) {
		for (Object[] row : MSData.getRows("LQ_INTERNAL_STANDARDS", ownerNo)) {
			if (row[2].equals(lipidClass))
				return row;
		}
		return null;
	}

	/** Marks a lipid as its class's standard at a node, replacing the class's former one; null amount unmarks. */
	public void setInternalStandard(int ownerNo, String lipid, String lipidClass, Float amount) {
		Object[] standard = getInternalStandard(ownerNo, lipidClass);
		if (standard != null)
			MSData.getTable("LQ_INTERNAL_STANDARDS").remove(standard);
		if (amount != null)
			MSData.getTable("LQ_INTERNAL_STANDARDS").add(new Object[] { Integer.valueOf(ownerNo), lipid, lipidClass, amount });
	}

	public void deleteLipidQuantitationLipidSearchResults(List<Integer> profileNoList) {
		MSData.deleteRows("LQ_LIPID_SEARCH_RESULTS", profileNoList);
	}

	public void deleteScanAlignmentSearchResults(List profileNoList) {
		MSData.deleteRows("LQ_SCAN_ALIGNMENT_SEARCH_RESULTS", profileNoList);
	}

	public void deleteScanAlignmentQuantitationResults(List profileNoList) {
		MSData.deleteRows("LQ_SCAN_ALIGNMENT_QUANTITATION_RESULTS", profileNoList);
	}

	public void deleteAllInternalStandards(List profileNoList) {
		MSData.deleteRows("LQ_INTERNAL_STANDARDS", profileNoList);
	}

	public void deleteAllInternalStandards(int profileNo) {
		MSData.deleteRows("LQ_INTERNAL_STANDARDS", profileNo);
	}

	public void deleteLipidQuantitationSearchParameters(List<Integer> profileNoList) {
		MSData.deleteRows("LQ_SEARCH_PARAMETERS", profileNoList);
	}

	public void deleteLipidQuantitationPeakListResults(List<Integer> profileNoList) {
		MSData.deleteRows("LQ_PEAK_LIST_RESULTS", profileNoList);
	}

	// The quantitation results and correction data are kept with the nodes' other tables, so these
	// two have nothing of their own to delete.
	public void deleteLipidQuantitationResults(List<Integer> profileNoList) {
	}

	public void deleteLipidQuantitationCorrectionData(List<Integer> profileNoList) {
	}

	public void deleteLipidQuantitationSampleAlignmentResults(int experimentNo) {
		MSData.deleteRows("LQ_SAMPLE_ALIGNMENT_RESULTS", experimentNo);
	}
}
