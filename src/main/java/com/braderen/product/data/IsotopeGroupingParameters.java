/*
 * Holds the isotope grouping settings: a charge, two peak counts, a precursor m/z tolerance with
 * its unit, an MS1 data-accuracy tolerance with its unit, a count of parent scans to collate, and
 * several on/off flags. Most numeric settings have matching minimum and maximum fields, and the
 * two tolerances also keep separate ppm and Da default/min/max tables. The file-type constructor
 * fills those tables for six recognised file types, then copies the table that matches the chosen
 * unit into the active value and its bounds. After construction, each getter and setter reads or
 * replaces one field on its own, with no check against any other field, and two string methods
 * report the chosen values.
 */
package com.braderen.product.data;

import java.io.Serializable;

/**
 * Every field is written when an instance is serialized, so a field of a non-serializable type
 * added later would make serialization throw NotSerializableException. An instance made with the
 * no-argument constructor keeps the declared initializers: precursor tolerance 10.0 with bounds
 * 0.001 to 200.0 in the PPM unit text, and MS1 accuracy 10.0 with minimum and maximum both 10.0.
 */
public class IsotopeGroupingParameters implements Serializable {

	/**
	 * Java serialization compares this id when reading an object back, so earlier stored instances
	 * still load after compatible edits; changing it makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -6790182850284896017L;

	/**
	 * isotopeCharge - for isotope grouping
	 */
	private int isotopeCharge = 1;


	/**
	 * isotopeChargeMinimumValue - for isotope grouping
	 */
	private int isotopeChargeMinimumValue = 1;
	
	/**
	 * isotopeChargeMaximumValue - for isotope grouping
	 */
	private int isotopeChargeMaximumValue = 30;

	/**
	 * isToBeReadPrecursorIonChargeStateFromRawData - for isotope grouping
	 * when set to true, the charge state of the precursor ion will be read from raw data
	 */
	private boolean isToBeReadPrecursorIonChargeStateFromRawData = true;
		
	/**
	 * maximumIsotopicPeakValue - for isotope grouping
	 */
	private int maximumIsotopicPeakValue = 4;
	
	/**
	 * maximumIsotopicPeakValueMinimumValue - for isotope grouping
	 */
	private int maximumIsotopicPeakValueMinimumValue = 1;
	
	/**
	 * maximumIsotopicPeakValueMaximumValue - for isotope grouping
	 */
	private int maximumIsotopicPeakValueMaximumValue = 100;

	/**
	 * maximumIsotopicComparisonPeakValue - for isotope grouping
	 */
	private int maximumIsotopicComparisonPeakValue = 100;

	/**
	 * maximumIsotopicComparisonPeakMinimumValue - for isotope grouping
	 */
	private int maximumIsotopicComparisonPeakMinimumValue = 1;

	/**
	 * maximumIsotopicComparisonPeakMaximumValue - for isotope grouping
	 */
	private int maximumIsotopicComparisonPeakMaximumValue = 100;

	/**
	 * precursorMzToleranceValue - for isotope grouping
	 * This can be ppm or da
	 */
	private double precursorMzToleranceValue = 10.00d;

	/**
	 * precursorMzToleranceMinimumValue - for isotope grouping
	 */
	private double precursorMzToleranceMinimumValue = 0.001d;
	
	/**
	 * precursorMzToleranceMaximumValue - for isotope grouping
	 */
	private double precursorMzToleranceMaximumValue = 200.00d;

	/**
	 * precursorMzTolerancePpmDefaultValue - for isotope grouping
	 */
	private double precursorMzTolerancePpmDefaultValue = 10.00d;

	/**
	 * precursorMzTolerancePpmMinimumValue - for isotope grouping
	 */
	private double precursorMzTolerancePpmMinimumValue = 0.001d;
	
	/**
	 * precursorMzTolerancePpmMaximumValue - for isotope grouping
	 */
	private double precursorMzTolerancePpmMaximumValue = 200.00d;

	/**
	 * precursorMzToleranceDaDefaultValue - for isotope grouping
	 */
	private double precursorMzToleranceDaDefaultValue = 0.005d;

	/**
	 * precursorMzToleranceDaMinimumValue - for isotope grouping
	 */
	private double precursorMzToleranceDaMinimumValue = 0.00d;
	
	/**
	 * precursorMzToleranceDaMaximumValue - for isotope grouping
	 */
	private double precursorMzToleranceDaMaximumValue = 10.00d;
	
	/**
	 * msDataAccuracyPpmToleranceDefaultValue - for isotope grouping
	 */
	private double msDataAccuracyPpmToleranceDefaultValue = 10.00d;

	/**
	 * precursorMzToleranceUnit - for isotope grouping
	 * this is the String that shows the unit for the tolerance value
	 */
	private String precursorMzToleranceUnit = MenuBundle.getValue("PPM");

	/**
	 * isMaximumIsotopicComparisionPeak - for isotope grouping
	 */
	private boolean isMaximumIsotopicComparisionPeak = true;

	/**
	 * isPrecursorMzToleranceChecked - for isotope grouping
	 */
	private boolean isPrecursorMzToleranceChecked = true;
	
	/**
	 * numberOfParentScansToBeCollated - for isotope grouping
	 */
	private int numberOfParentScansToBeCollated = 5;

	/**
	 * numberOfParentScansToBeCollatedMinimumValue - for isotope grouping
	 */
	private int numberOfParentScansToBeCollatedMinimumValue = 1;
	
	/**
	 * numberOfParentScansToBeCollatedMaximumValue - for isotope grouping
	 */
	private int numberOfParentScansToBeCollatedMaximumValue = 10;

	/**
	 * isToBeReadProductIonChargeStateFromRawData - for isotope grouping
	 * By default this product ion charge will always be false.
	 */
	private boolean isToBeReadProductIonChargeStateFromRawData = false;
	
	/**
	 * isMsOneDataAccuracyNeeded - for Isotope Grouping
	 */
	private boolean isMsOneDataAccuracyNeeded = false;

	/**
	 * msOneDataAccuracy - for Isotope Grouping
	 */
	private double msOneDataAccuracy = 10.00d;

	/**
	 * msOneDataAccuracyMinimumValue - for Isotope Grouping
	 */
	private double msOneDataAccuracyMinimumValue = 10.00d;

	/**
	 * msOneDataAccuracyMaximumValue - for Isotope Grouping
	 */
	private double msOneDataAccuracyMaximumValue = 10.00d;

	/**
	 * msOneDataAccuracyUnit - this shows the unit for the accuracy value
	 */
	private String msOneDataAccuracyUnit = MenuBundle.getValue("PPM");

	/**
	 * msDataAccuracyPpmToleranceMinValue
	 */
	private double msDataAccuracyPpmToleranceMinValue = 0.001d;

	/**
	 * msDataAccuracyPpmToleranceMaxValue
	 */
	private double msDataAccuracyPpmToleranceMaxValue = 200.00d;

	/**
	 * msDataAccuracyDaToleranceDefaultValue
	 */
	private double msDataAccuracyDaToleranceDefaultValue = 0.005d;

	/**
	 * msDataAccuracyDaToleranceMinValue
	 */
	private double msDataAccuracyDaToleranceMinValue = 0.00d;
	
	/**
	 * msDataAccuracyDaToleranceMaxValue
	 */
	private double msDataAccuracyDaToleranceMaxValue = 10.00d;

	/**
	 * constructor
	 */
	public IsotopeGroupingParameters() {

	}

	/**
	 * fileType is tested against the bundle text for each known type in turn, and the first match
	 * wins. A null or unmatched fileType falls through to the final branch, since equals(null) is
	 * false. Field initializers run before this body, so any field a branch does not assign keeps
	 * its declared value. For example, isotopeCharge stays 1 and numberOfParentScansToBeCollated
	 * stays 5 for every fileType.
	 */
	public IsotopeGroupingParameters( String fileType ) {

		// The bundle value is the receiver of equals, so the match is made on the text MenuBundle
		// returns for the key, not on the key name itself.
		if ( MenuBundle.getValue("WATERS_OTHER_FILES").equals( fileType )  ) {
			//Populate the settings for the WATERS_OTHER_FILES
			precursorMzToleranceUnit = MenuBundle.getValue("DA");

			// Both the ppm and Da tables are assigned before the unit test below, because that
			// test copies from them. If these lines moved after it, the copy would take the field
			// initializers instead, for example a Da default of 0.005 rather than 0.5.
			precursorMzTolerancePpmDefaultValue = 10.0;
			precursorMzTolerancePpmMinimumValue = 0.001d;
			precursorMzTolerancePpmMaximumValue = 200.00d;

			// This branch uses 0.5 as the Da default, wider than the 0.1 of the other five
			// file-type branches and the 0.005 field initializer.
			precursorMzToleranceDaDefaultValue = 0.5d;
			precursorMzToleranceDaMinimumValue = 0.00d;
			precursorMzToleranceDaMaximumValue = 10.00d;

			// The unit was set to DA a few lines above, so the else branch is taken here. It
			// copies value 0.5, minimum 0.00 and maximum 10.00 from the Da table into the three
			// active precursor fields.
			if ( MenuBundle.getValue("PPM").equals( precursorMzToleranceUnit  ) ){
				precursorMzToleranceValue = precursorMzTolerancePpmDefaultValue; //assume an initial value of 10.0 for  ppm.
				precursorMzToleranceMinimumValue = precursorMzTolerancePpmMinimumValue;
				precursorMzToleranceMaximumValue = precursorMzTolerancePpmMaximumValue;
			} else {
				precursorMzToleranceValue = precursorMzToleranceDaDefaultValue; //0.5d;
				precursorMzToleranceMinimumValue = precursorMzToleranceDaMinimumValue; //0.00d;
				precursorMzToleranceMaximumValue = precursorMzToleranceDaMaximumValue; //10.00d;
			}

			// MS1 accuracy is switched on for this file type. The no-argument constructor and the
			// fallback branch leave it false.
			isMsOneDataAccuracyNeeded = true;
			// The MS1 unit is PPM while the precursor unit is DA, so for this file type the two
			// tolerances are in different units. Code reading both has to look at each unit on its
			// own.
			msOneDataAccuracyUnit = MenuBundle.getValue("PPM");

			// The MS1 ppm and Da tables are filled before the MS1 unit test reads them, for the
			// same ordering reason as the precursor tables above.
			msDataAccuracyPpmToleranceDefaultValue = 10.00d;
			msDataAccuracyPpmToleranceMinValue = 0.001d;
			msDataAccuracyPpmToleranceMaxValue = 200.00d;

			msDataAccuracyDaToleranceDefaultValue = 0.005d;
			msDataAccuracyDaToleranceMinValue = 0.00d;
			msDataAccuracyDaToleranceMaxValue = 10.00d;

			// With the MS1 unit set to PPM just above, the first branch applies. It copies
			// accuracy 10.0, minimum 0.001 and maximum 200.0, which replace the 10.0/10.0 bounds
			// left by the field initializers.
			if ( MenuBundle.getValue("PPM").equals( msOneDataAccuracyUnit ) ){
				msOneDataAccuracy = msDataAccuracyPpmToleranceDefaultValue; //assume an initial value of 10.0 for  ppm.
				msOneDataAccuracyMinimumValue = msDataAccuracyPpmToleranceMinValue;
				msOneDataAccuracyMaximumValue = msDataAccuracyPpmToleranceMaxValue;
			} else {
				msOneDataAccuracy = msDataAccuracyDaToleranceDefaultValue;
				msOneDataAccuracyMinimumValue = msDataAccuracyDaToleranceMinValue; //0.00d;
				msOneDataAccuracyMaximumValue = msDataAccuracyDaToleranceMaxValue; //10.00d;
			}
		} else if ( MenuBundle.getValue("LCD_QTOF_FILES").equals( fileType ) ) {
			//Populate the settings for the LCD_QTOF_FILES
			precursorMzToleranceUnit = MenuBundle.getValue("DA");

			// This branch runs the same sequence as the one above. The only difference is a Da
			// default of 0.1, which becomes the active precursor tolerance.
			precursorMzTolerancePpmDefaultValue = 10.0;
			precursorMzTolerancePpmMinimumValue = 0.001d;
			precursorMzTolerancePpmMaximumValue = 200.00d;

			precursorMzToleranceDaDefaultValue = 0.1d;
			precursorMzToleranceDaMinimumValue = 0.00d;
			precursorMzToleranceDaMaximumValue = 10.00d;

			// The unit is DA here, so the result is precursor value 0.1 with bounds 0.00 to 10.00.
			if ( MenuBundle.getValue("PPM").equals( precursorMzToleranceUnit )  ){
				precursorMzToleranceValue = precursorMzTolerancePpmDefaultValue; //assume an initial value of 10.0 for  ppm.
				precursorMzToleranceMinimumValue = precursorMzTolerancePpmMinimumValue;
				precursorMzToleranceMaximumValue = precursorMzTolerancePpmMaximumValue;
			} else {
				precursorMzToleranceValue = precursorMzToleranceDaDefaultValue; //0.1d;
				precursorMzToleranceMinimumValue = precursorMzToleranceDaMinimumValue; //0.00d;
				precursorMzToleranceMaximumValue = precursorMzToleranceDaMaximumValue; //10.00d;
			}
	
			// The MS1 settings for this type match the previous branch exactly: flag on, unit PPM,
			// tables 10.0/0.001/200.0 and 0.005/0.00/10.00.
			isMsOneDataAccuracyNeeded = true;
			msOneDataAccuracyUnit = MenuBundle.getValue("PPM");

			msDataAccuracyPpmToleranceDefaultValue = 10.00d;
			msDataAccuracyPpmToleranceMinValue = 0.001d;
			msDataAccuracyPpmToleranceMaxValue = 200.00d;

			msDataAccuracyDaToleranceDefaultValue = 0.005d;
			msDataAccuracyDaToleranceMinValue = 0.00d;
			msDataAccuracyDaToleranceMaxValue = 10.00d;

			// The PPM unit selects the ppm table, giving MS1 accuracy 10.0 within 0.001 to 200.0.
			if ( MenuBundle.getValue("PPM").equals( msOneDataAccuracyUnit ) ){
				msOneDataAccuracy = msDataAccuracyPpmToleranceDefaultValue; //assume an initial value of 10.0 for  ppm.
				msOneDataAccuracyMinimumValue = msDataAccuracyPpmToleranceMinValue;
				msOneDataAccuracyMaximumValue = msDataAccuracyPpmToleranceMaxValue;
			} else {
				msOneDataAccuracy = msDataAccuracyDaToleranceDefaultValue;
				msOneDataAccuracyMinimumValue = msDataAccuracyDaToleranceMinValue; //0.00d;
				msOneDataAccuracyMaximumValue = msDataAccuracyDaToleranceMaxValue; //10.00d;
			}
		} else if ( MenuBundle.getValue("WIFF").equals(fileType) ) {
			//Populate the settings for the WIFF
			precursorMzToleranceUnit = MenuBundle.getValue("DA");

			// The precursor tables for this type are identical to the previous branch, including
			// the 0.1 Da default.
			precursorMzTolerancePpmDefaultValue = 10.0;
			precursorMzTolerancePpmMinimumValue = 0.001d;
			precursorMzTolerancePpmMaximumValue = 200.00d;

			precursorMzToleranceDaDefaultValue = 0.1d;
			precursorMzToleranceDaMinimumValue = 0.00d;
			precursorMzToleranceDaMaximumValue = 10.00d;

			// With DA as the unit, the Da table is copied, so precursor tolerance 0.1 Da is
			// bounded by 0.00 and 10.00.
			if ( MenuBundle.getValue("PPM").equals( precursorMzToleranceUnit )  ){
				precursorMzToleranceValue = precursorMzTolerancePpmDefaultValue; //assume an initial value of 10.0 for  ppm.
				precursorMzToleranceMinimumValue = precursorMzTolerancePpmMinimumValue;
				precursorMzToleranceMaximumValue = precursorMzTolerancePpmMaximumValue;
			} else {
				precursorMzToleranceValue = precursorMzToleranceDaDefaultValue; //0.1d;
				precursorMzToleranceMinimumValue = precursorMzToleranceDaMinimumValue; //0.00d;
				precursorMzToleranceMaximumValue = precursorMzToleranceDaMaximumValue; //10.00d;
			}
	
			// This branch sets the MS1 fields the same way as the other recognised types, so after
			// it the MS1 flag reads true.
			isMsOneDataAccuracyNeeded = true;
			msOneDataAccuracyUnit = MenuBundle.getValue("PPM");

			msDataAccuracyPpmToleranceDefaultValue = 10.00d;
			msDataAccuracyPpmToleranceMinValue = 0.001d;
			msDataAccuracyPpmToleranceMaxValue = 200.00d;

			msDataAccuracyDaToleranceDefaultValue = 0.005d;
			msDataAccuracyDaToleranceMinValue = 0.00d;
			msDataAccuracyDaToleranceMaxValue = 10.00d;

			// The MS1 unit test takes the ppm branch, giving 10.0 within 0.001 to 200.0.
			if ( MenuBundle.getValue("PPM").equals( msOneDataAccuracyUnit ) ){
				msOneDataAccuracy = msDataAccuracyPpmToleranceDefaultValue; //assume an initial value of 10.0 for  ppm.
				msOneDataAccuracyMinimumValue = msDataAccuracyPpmToleranceMinValue;
				msOneDataAccuracyMaximumValue = msDataAccuracyPpmToleranceMaxValue;
			} else {
				msOneDataAccuracy = msDataAccuracyDaToleranceDefaultValue;
				msOneDataAccuracyMinimumValue = msDataAccuracyDaToleranceMinValue; //0.00d;
				msOneDataAccuracyMaximumValue = msDataAccuracyDaToleranceMaxValue; //10.00d;
			}
		} else if ( MenuBundle.getValue("THERMO_RAW_FILES").equals( fileType ) ) {
			//Populate the settings for the THERMO_RAW_FILES
			precursorMzToleranceUnit = MenuBundle.getValue("DA");

			// This branch is the same sequence again, with a 0.1 Da precursor default.
			precursorMzTolerancePpmDefaultValue = 10.0;
			precursorMzTolerancePpmMinimumValue = 0.001d;
			precursorMzTolerancePpmMaximumValue = 200.00d;

			precursorMzToleranceDaDefaultValue = 0.1d;
			precursorMzToleranceDaMinimumValue = 0.00d;
			precursorMzToleranceDaMaximumValue = 10.00d;

			// The DA unit leads to the else branch, giving precursor value 0.1, minimum 0.00 and
			// maximum 10.00.
			if ( MenuBundle.getValue("PPM").equals( precursorMzToleranceUnit ) ){
				precursorMzToleranceValue = precursorMzTolerancePpmDefaultValue; //assume an initial value of 10.0 for  ppm.
				precursorMzToleranceMinimumValue = precursorMzTolerancePpmMinimumValue;
				precursorMzToleranceMaximumValue = precursorMzTolerancePpmMaximumValue;
			} else {
				precursorMzToleranceValue = precursorMzToleranceDaDefaultValue; //0.1d;
				precursorMzToleranceMinimumValue = precursorMzToleranceDaMinimumValue; //0.00d;
				precursorMzToleranceMaximumValue = precursorMzToleranceDaMaximumValue; //10.00d;
			}
	
			// MS1 accuracy is enabled with the PPM unit, as in the other recognised file types.
			isMsOneDataAccuracyNeeded = true;
			msOneDataAccuracyUnit = MenuBundle.getValue("PPM");

			msDataAccuracyPpmToleranceDefaultValue = 10.00d;
			msDataAccuracyPpmToleranceMinValue = 0.001d;
			msDataAccuracyPpmToleranceMaxValue = 200.00d;

			msDataAccuracyDaToleranceDefaultValue = 0.005d;
			msDataAccuracyDaToleranceMinValue = 0.00d;
			msDataAccuracyDaToleranceMaxValue = 10.00d;

			// The result is MS1 accuracy 10.0 ppm, bounded by 0.001 and 200.0.
			if ( MenuBundle.getValue("PPM").equals( msOneDataAccuracyUnit ) ){
				msOneDataAccuracy = msDataAccuracyPpmToleranceDefaultValue; //assume an initial value of 10.0 for  ppm.
				msOneDataAccuracyMinimumValue = msDataAccuracyPpmToleranceMinValue;
				msOneDataAccuracyMaximumValue = msDataAccuracyPpmToleranceMaxValue;
			} else {
				msOneDataAccuracy = msDataAccuracyDaToleranceDefaultValue;
				msOneDataAccuracyMinimumValue = msDataAccuracyDaToleranceMinValue; //0.00d;
				msOneDataAccuracyMaximumValue = msDataAccuracyDaToleranceMaxValue; //10.00d;
			}
		}else if ( MenuBundle.getValue("MZDATA_FILE_TYPE").equals( fileType ) ) {
			//Populate the settings for the MZDATA_FILE_TYPE
			precursorMzToleranceUnit = MenuBundle.getValue("DA");

			// The tables match the previous branches, again with a 0.1 Da default.
			precursorMzTolerancePpmDefaultValue = 10.0;
			precursorMzTolerancePpmMinimumValue = 0.001d;
			precursorMzTolerancePpmMaximumValue = 200.00d;

			precursorMzToleranceDaDefaultValue = 0.1d;
			precursorMzToleranceDaMinimumValue = 0.00d;
			precursorMzToleranceDaMaximumValue = 10.00d;

			// The Da table is copied, since the unit was set to DA: value 0.1, bounds 0.00 to
			// 10.00.
			if ( MenuBundle.getValue("PPM").equals( precursorMzToleranceUnit )  ){
				precursorMzToleranceValue = precursorMzTolerancePpmDefaultValue; //assume an initial value of 10.0 for  ppm.
				precursorMzToleranceMinimumValue = precursorMzTolerancePpmMinimumValue;
				precursorMzToleranceMaximumValue = precursorMzTolerancePpmMaximumValue;
			} else {
				precursorMzToleranceValue = precursorMzToleranceDaDefaultValue; //0.1d;
				precursorMzToleranceMinimumValue = precursorMzToleranceDaMinimumValue; //0.00d;
				precursorMzToleranceMaximumValue = precursorMzToleranceDaMaximumValue; //10.00d;
			}
	
			// The MS1 settings here are identical to the other recognised types.
			isMsOneDataAccuracyNeeded = true;
			msOneDataAccuracyUnit = MenuBundle.getValue("PPM");

			msDataAccuracyPpmToleranceDefaultValue = 10.00d;
			msDataAccuracyPpmToleranceMinValue = 0.001d;
			msDataAccuracyPpmToleranceMaxValue = 200.00d;

			msDataAccuracyDaToleranceDefaultValue = 0.005d;
			msDataAccuracyDaToleranceMinValue = 0.00d;
			msDataAccuracyDaToleranceMaxValue = 10.00d;

			// The ppm table applies, giving MS1 accuracy 10.0 within 0.001 to 200.0.
			if ( MenuBundle.getValue("PPM").equals( msOneDataAccuracyUnit ) ){
				msOneDataAccuracy = msDataAccuracyPpmToleranceDefaultValue; //assume an initial value of 10.0 for  ppm.
				msOneDataAccuracyMinimumValue = msDataAccuracyPpmToleranceMinValue;
				msOneDataAccuracyMaximumValue = msDataAccuracyPpmToleranceMaxValue;
			} else {
				msOneDataAccuracy = msDataAccuracyDaToleranceDefaultValue;
				msOneDataAccuracyMinimumValue = msDataAccuracyDaToleranceMinValue; //0.00d;
				msOneDataAccuracyMaximumValue = msDataAccuracyDaToleranceMaxValue; //10.00d;
			}

		} else if ( MenuBundle.getValue("MZXML").equals( fileType ) ) {
			//Populate the settings for the MZXML
			precursorMzToleranceUnit = MenuBundle.getValue("DA");

			// This is the last recognised type, and it repeats the 0.1 Da precursor default.
			precursorMzTolerancePpmDefaultValue = 10.0;
			precursorMzTolerancePpmMinimumValue = 0.001d;
			precursorMzTolerancePpmMaximumValue = 200.00d;

			precursorMzToleranceDaDefaultValue = 0.1d;
			precursorMzToleranceDaMinimumValue = 0.00d;
			precursorMzToleranceDaMaximumValue = 10.00d;

			// The unit is DA, so the precursor tolerance becomes 0.1 with bounds 0.00 and 10.00.
			if ( MenuBundle.getValue("PPM").equals( precursorMzToleranceUnit )  ){
				precursorMzToleranceValue = precursorMzTolerancePpmDefaultValue; //assume an initial value of 10.0 for  ppm.
				precursorMzToleranceMinimumValue = precursorMzTolerancePpmMinimumValue;
				precursorMzToleranceMaximumValue = precursorMzTolerancePpmMaximumValue;
			} else {
				precursorMzToleranceValue = precursorMzToleranceDaDefaultValue; //0.1d;
				precursorMzToleranceMinimumValue = precursorMzToleranceDaMinimumValue; //0.00d;
				precursorMzToleranceMaximumValue = precursorMzToleranceDaMaximumValue; //10.00d;
			}
	
			// MS1 accuracy is switched on with the PPM unit.
			isMsOneDataAccuracyNeeded = true;
			msOneDataAccuracyUnit = MenuBundle.getValue("PPM");

			msDataAccuracyPpmToleranceDefaultValue = 10.00d;
			msDataAccuracyPpmToleranceMinValue = 0.001d;
			msDataAccuracyPpmToleranceMaxValue = 200.00d;

			msDataAccuracyDaToleranceDefaultValue = 0.005d;
			msDataAccuracyDaToleranceMinValue = 0.00d;
			msDataAccuracyDaToleranceMaxValue = 10.00d;

			// The ppm table is copied: 10.0, 0.001, 200.0.
			if ( MenuBundle.getValue("PPM").equals( msOneDataAccuracyUnit ) ){
				msOneDataAccuracy = msDataAccuracyPpmToleranceDefaultValue; //assume an initial value of 10.0 for  ppm.
				msOneDataAccuracyMinimumValue = msDataAccuracyPpmToleranceMinValue;
				msOneDataAccuracyMaximumValue = msDataAccuracyPpmToleranceMaxValue;
			} else {
				msOneDataAccuracy = msDataAccuracyDaToleranceDefaultValue;
				msOneDataAccuracyMinimumValue = msDataAccuracyDaToleranceMinValue; //0.00d;
				msOneDataAccuracyMaximumValue = msDataAccuracyDaToleranceMaxValue; //10.00d;
			}
		} else {
			// For a null or unrecognised type, the precursor fields still hold their initializers,
			// so the MS1 fields receive the PPM unit text, value 10.0, minimum 0.001 and maximum
			// 200.0. The MS1 ppm and Da tables are left alone, and isMsOneDataAccuracyNeeded stays
			// false. The copy happens once, so later precursor setter calls do not change the MS1
			// fields.
			msOneDataAccuracyUnit   = precursorMzToleranceUnit;
			msOneDataAccuracy = precursorMzToleranceValue;
			msOneDataAccuracyMinimumValue = precursorMzToleranceMinimumValue;
			msOneDataAccuracyMaximumValue = precursorMzToleranceMaximumValue;
		}

	}

	/**
	 * Returns 1 unless a setter changed it, because neither constructor assigns the charge.
	 */
	public int getIsotopeCharge() {
		return isotopeCharge;
	}

	/**
	 *
	 * @param isotopeCharge
	 */
	public void setIsotopeCharge(int isotopeCharge) {
		// The value is stored as given, with no comparison against the minimum 1 or maximum 30
		// held in the charge bound fields.
		this.isotopeCharge = isotopeCharge;
	}

	/**
	 * The default is 4, within its declared bounds of 1 to 100; no constructor changes it.
	 */
	public int getMaximumIsotopicPeakValue() {
		return maximumIsotopicPeakValue;
	}

	/**
	 *
	 * @param maximumIsotopicPeakValue
	 */
	public void setMaximumIsotopicPeakValue(int maximumIsotopicPeakValue) {
		// No range check is made, so a value outside 1 to 100 is kept as is.
		this.maximumIsotopicPeakValue = maximumIsotopicPeakValue;
	}

	/**
	 * The default of 100 equals its own declared maximum.
	 */
	public int getMaximumIsotopicComparisonPeakValue() {
		return maximumIsotopicComparisonPeakValue;
	}

	/**
	 *
	 * @param maximumIsotopicComparisonPeakValue
	 */
	public void setMaximumIsotopicComparisonPeakValue(int maximumIsotopicComparisonPeakValue) {
		// The value is stored without comparing it to the comparison-peak bounds.
		this.maximumIsotopicComparisonPeakValue = maximumIsotopicComparisonPeakValue;
	}

	/**
	 * This reads the isMaximumIsotopicComparisionPeak field, which starts true and is not assigned
	 * by either constructor.
	 */
	public boolean getIsMaximumIsotopicComparisionPeakChecked(){
		return this.isMaximumIsotopicComparisionPeak;
	}

	/**
	 *
	 * @param isMaximumIsotopicComparisonPeak
	 */
	public void setIsMaximumIsotopicComparisionPeakChecked( boolean isMaximumIsotopicComparisonPeak ){
		// Only the flag changes; the comparison-peak value is kept whether the flag is on or off.
		this.isMaximumIsotopicComparisionPeak = isMaximumIsotopicComparisonPeak;
	}

	/**
	 * The number is in the unit returned by getPrecursorMzToleranceUnit. It is 0.5 for the first
	 * file-type branch, 0.1 for the other five, and 10.0 otherwise.
	 */
	public double getPrecursorMzToleranceValue() {
		return precursorMzToleranceValue;
	}

	/**
	 *
	 * @param precursorMzToleranceValue
	 */
	public void setPrecursorMzToleranceValue(double precursorMzToleranceValue) {
		// The unit and the active bounds are left untouched, so a caller switching units must also
		// set the unit and bounds itself.
		this.precursorMzToleranceValue = precursorMzToleranceValue;
	}

	/**
	 * This holds the DA bundle text after any of the six recognised file-type branches, and the
	 * PPM bundle text otherwise.
	 */
	public String getPrecursorMzToleranceUnit() {
		return precursorMzToleranceUnit;
	}

	/**
	 *
	 * @param precursorMzToleranceUnit
	 */
	public void setPrecursorMzToleranceUnit(String precursorMzToleranceUnit) {
		// Changing the unit does not reload the value or bounds from the ppm or Da tables; only
		// the file-type constructor performs that copy.
		this.precursorMzToleranceUnit = precursorMzToleranceUnit;
	}

	/**
	 * Starts true and is not assigned by either constructor.
	 */
	public boolean getIsPrecursorMzToleranceChecked() {
		return isPrecursorMzToleranceChecked;
	}

	/**
	 *
	 * @param isPrecursorMzToleranceChecked
	 */
	public void setIsPrecursorMzToleranceChecked(boolean isPrecursorMzToleranceChecked) {
		// Only the flag is stored; the tolerance value and unit are unaffected.
		this.isPrecursorMzToleranceChecked = isPrecursorMzToleranceChecked;
	}

	/**
	 * The default is 5 scans, within declared bounds of 1 to 10.
	 */
	public int getNumberOfParentScansToBeCollated() {
		return numberOfParentScansToBeCollated;
	}

	/**
	 *
	 * @param numberOfParentScansToBeCollated
	 */
	public void setNumberOfParentScansToBeCollated(int numberOfParentScansToBeCollated) {
		// The value is stored without comparing it to the collation bounds.
		this.numberOfParentScansToBeCollated = numberOfParentScansToBeCollated;
	}

	/**
	 * 
	 * getIsToBeReadPrecursorIonChargeStateFromRawData
	 * @return boolean
	 */
	public boolean getIsToBeReadPrecursorIonChargeStateFromRawData() {
		// Starts true and is not changed by either constructor.
		return isToBeReadPrecursorIonChargeStateFromRawData;
	}

	/**
	 * 
	 * setIsToBeReadPrecursorIonChargeStateFromRawData
	 * @param isToBeReadPrecursorIonChargeStateFromRawData
	 */
	public void setIsToBeReadPrecursorIonChargeStateFromRawData(boolean isToBeReadPrecursorIonChargeStateFromRawData) {
		// Only this flag changes; isToBeReadProductIonChargeStateFromRawData keeps its own value.
		this.isToBeReadPrecursorIonChargeStateFromRawData = isToBeReadPrecursorIonChargeStateFromRawData;
	}



	/**
	 * 
	 * @return boolean
	 */
	public boolean getIsToBeReadProductIonChargeStateFromRawData() {
		// Neither constructor assigns this flag, so it reads false until the setter is called.
		return isToBeReadProductIonChargeStateFromRawData;
	}

	/**
	 * 
	 * @param isToBeReadProductIonChargeStateFromRawData
	 */
	public void setIsToBeReadProductIonChargeStateFromRawData(boolean isToBeReadProductIonChargeStateFromRawData) {
		// Replaces the flag with the given value; nothing else is updated.
		this.isToBeReadProductIonChargeStateFromRawData = isToBeReadProductIonChargeStateFromRawData;
	}



	/**
	 * 
	 * @return double
	 */
	public double getMsOneDataAccuracy() {
		// The number is in the unit from getMsOneDataAccuracyUnit. After either constructor it is
		// 10.0, whether it came from the initializer, the ppm table or the fallback copy.
		return msOneDataAccuracy;
	}

	/**
	 * 
	 * @param msOneDataAccuracy
	 */
	public void setMsOneDataAccuracy(double msOneDataAccuracy) {
		// The value is stored without checking it against the MS1 minimum or maximum fields.
		this.msOneDataAccuracy = msOneDataAccuracy;
	}

	/**
	 * On every constructor path this holds text obtained from MenuBundle.getValue("PPM"), either
	 * directly or copied from the precursor unit initializer.
	 */
	public String getMsOneDataAccuracyUnit() {
		return msOneDataAccuracyUnit;
	}

	/**
	 * 
	 * @param msOneDataAccuracyUnit
	 */
	public void setMsOneDataAccuracyUnit(String msOneDataAccuracyUnit) {
		// Changing the unit does not convert msOneDataAccuracy or reload its bounds from the ppm
		// or Da tables.
		this.msOneDataAccuracyUnit = msOneDataAccuracyUnit;
	}

	/**
	 * 
	 * getPrecursorMzToleranceDaDefaultValue
	 * @return double
	 */
	public double getPrecursorMzToleranceDaDefaultValue() {
		// Returns 0.005 from the initializer, 0.5 after the first file-type branch, or 0.1 after
		// the other five.
		return precursorMzToleranceDaDefaultValue;
	}

	/**
	 * 
	 * setPrecursorMzToleranceDaDefaultValue
	 * @param precursorMzToleranceDaDefaultValue
	 */
	public void setPrecursorMzToleranceDaDefaultValue(double precursorMzToleranceDaDefaultValue) {
		// precursorMzToleranceValue already holds the number copied at construction, so changing
		// this default later does not change it.
		this.precursorMzToleranceDaDefaultValue = precursorMzToleranceDaDefaultValue;
	}

	/**
	 * 
	 * getPrecursorMzToleranceMinimumValue
	 * @return double
	 */
	public double getPrecursorMzToleranceMinimumValue() {
		// Returns 0.001 from the initializer, or 0.00 after any recognised file type copies the Da
		// table.
		return precursorMzToleranceMinimumValue;
	}

	/**
	 * 
	 * setPrecursorMzToleranceMinimumValue
	 * @param precursorMzToleranceMinimumValue
	 */
	public void setPrecursorMzToleranceMinimumValue(double precursorMzToleranceMinimumValue) {
		// The minimum is stored as given; nothing checks it against the current value or the
		// maximum.
		this.precursorMzToleranceMinimumValue = precursorMzToleranceMinimumValue;
	}

	/**
	 * 
	 * getPrecursorMzToleranceMaximumValue
	 * @return double
	 */
	public double getPrecursorMzToleranceMaximumValue() {
		// Returns 200.0 from the initializer, or 10.00 after the Da table copy done for recognised
		// file types.
		return precursorMzToleranceMaximumValue;
	}

	/**
	 * 
	 * setPrecursorMzToleranceMaximumValue
	 * @param precursorMzToleranceMaximumValue
	 */
	public void setPrecursorMzToleranceMaximumValue(double precursorMzToleranceMaximumValue) {
		// The maximum is stored as given, without comparing it to the minimum or the current
		// value.
		this.precursorMzToleranceMaximumValue = precursorMzToleranceMaximumValue;
	}

	/**
	 * 
	 * getPrecursorMzTolerancePpmDefaultValue
	 * @return double
	 */
	public double getPrecursorMzTolerancePpmDefaultValue() {
		// Returns 10.0 on every constructor path.
		return precursorMzTolerancePpmDefaultValue;
	}

	/**
	 * 
	 * setPrecursorMzTolerancePpmDefaultValue
	 * @param precursorMzTolerancePpmDefaultValue
	 */
	public void setPrecursorMzTolerancePpmDefaultValue(double precursorMzTolerancePpmDefaultValue) {
		// The active precursor value is not reloaded from this default.
		this.precursorMzTolerancePpmDefaultValue = precursorMzTolerancePpmDefaultValue;
	}

	/**
	 * 
	 * getPrecursorMzTolerancePpmMinimumValue
	 * @return double
	 */
	public double getPrecursorMzTolerancePpmMinimumValue() {
		// Returns 0.001 on every constructor path.
		return precursorMzTolerancePpmMinimumValue;
	}

	/**
	 * 
	 * setPrecursorMzTolerancePpmMinimumValue
	 * @param precursorMzTolerancePpmMinimumValue
	 */
	public void setPrecursorMzTolerancePpmMinimumValue(double precursorMzTolerancePpmMinimumValue) {
		this.precursorMzTolerancePpmMinimumValue = precursorMzTolerancePpmMinimumValue;
	}

	/**
	 * 
	 * getPrecursorMzTolerancePpmMaximumValue
	 * @return double
	 */
	public double getPrecursorMzTolerancePpmMaximumValue() {
		// Returns 200.0 on every constructor path.
		return precursorMzTolerancePpmMaximumValue;
	}

	/**
	 * 
	 * setPrecursorMzTolerancePpmMaximumValue
	 * @param precursorMzTolerancePpmMaximumValue
	 */
	public void setPrecursorMzTolerancePpmMaximumValue(double precursorMzTolerancePpmMaximumValue) {
		this.precursorMzTolerancePpmMaximumValue = precursorMzTolerancePpmMaximumValue;
	}

	/**
	 * 
	 * getPrecursorMzToleranceDaMinimumValue
	 * @return double
	 */
	public double getPrecursorMzToleranceDaMinimumValue() {
		// Returns 0.00 on every constructor path.
		return precursorMzToleranceDaMinimumValue;
	}

	/**
	 * 
	 * setPrecursorMzToleranceDaMinimumValue
	 * @param precursorMzToleranceDaMinimumValue
	 */
	public void setPrecursorMzToleranceDaMinimumValue(double precursorMzToleranceDaMinimumValue) {
		this.precursorMzToleranceDaMinimumValue = precursorMzToleranceDaMinimumValue;
	}

	/**
	 * 
	 * getPrecursorMzToleranceDaMaximumValue
	 * @return double
	 */
	public double getPrecursorMzToleranceDaMaximumValue() {
		// Returns 10.00 on every constructor path.
		return precursorMzToleranceDaMaximumValue;
	}

	/**
	 * 
	 * setPrecursorMzToleranceDaMaximumValue
	 * @param precursorMzToleranceDaMaximumValue
	 */
	public void setPrecursorMzToleranceDaMaximumValue(double precursorMzToleranceDaMaximumValue) {
		// The new maximum reaches the active bounds only through a later construction, not through
		// this setter.
		this.precursorMzToleranceDaMaximumValue = precursorMzToleranceDaMaximumValue;
	}

	/**
	 * 
	 * getMsDataAccuracyPpmToleranceDefaultValue
	 * @return double
	 */
	public double getMsDataAccuracyPpmToleranceDefaultValue() {
		// Returns 10.0 on every constructor path; for recognised file types it is also the value
		// copied into msOneDataAccuracy.
		return msDataAccuracyPpmToleranceDefaultValue;
	}

	/**
	 * 
	 * setMsDataAccuracyPpmToleranceDefaultValue
	 * @param msDataAccuracyPpmToleranceDefaultValue
	 */
	public void setMsDataAccuracyPpmToleranceDefaultValue(double msDataAccuracyPpmToleranceDefaultValue) {
		this.msDataAccuracyPpmToleranceDefaultValue = msDataAccuracyPpmToleranceDefaultValue;
	}

	/**
	 * 
	 * getMsDataAccuracyPpmToleranceMinValue
	 * @return double
	 */
	public double getMsDataAccuracyPpmToleranceMinValue() {
		// Returns 0.001 on every constructor path.
		return msDataAccuracyPpmToleranceMinValue;
	}

	/**
	 * 
	 * setMsDataAccuracyPpmToleranceMinValue
	 * @param msDataAccuracyPpmToleranceMinValue
	 */
	public void setMsDataAccuracyPpmToleranceMinValue(double msDataAccuracyPpmToleranceMinValue) {
		this.msDataAccuracyPpmToleranceMinValue = msDataAccuracyPpmToleranceMinValue;
	}

	/**
	 * 
	 * getMsDataAccuracyPpmToleranceMaxValue
	 * @return double
	 */
	public double getMsDataAccuracyPpmToleranceMaxValue() {
		// Returns 200.0 on every constructor path.
		return msDataAccuracyPpmToleranceMaxValue;
	}

	/**
	 * 
	 * setMsDataAccuracyPpmToleranceMaxValue
	 * @param msDataAccuracyPpmToleranceMaxValue
	 */
	public void setMsDataAccuracyPpmToleranceMaxValue(double msDataAccuracyPpmToleranceMaxValue) {
		this.msDataAccuracyPpmToleranceMaxValue = msDataAccuracyPpmToleranceMaxValue;
	}

	/**
	 * 
	 * getMsDataAccuracyDaToleranceDefaultValue
	 * @return double
	 */
	public double getMsDataAccuracyDaToleranceDefaultValue() {
		// Returns 0.005 on every constructor path. It would only be copied into the MS1 fields if
		// the MS1 unit were not PPM, and the constructors always set it to PPM.
		return msDataAccuracyDaToleranceDefaultValue;
	}

	/**
	 * 
	 * setMsDataAccuracyDaToleranceDefaultValue
	 * @param msDataAccuracyDaToleranceDefaultValue
	 */
	public void setMsDataAccuracyDaToleranceDefaultValue(double msDataAccuracyDaToleranceDefaultValue) {
		this.msDataAccuracyDaToleranceDefaultValue = msDataAccuracyDaToleranceDefaultValue;
	}

	/**
	 * 
	 * getMsDataAccuracyDaToleranceMinValue
	 * @return double
	 */
	public double getMsDataAccuracyDaToleranceMinValue() {
		// Returns 0.00 on every constructor path.
		return msDataAccuracyDaToleranceMinValue;
	}

	/**
	 * 
	 * setMsDataAccuracyDaToleranceMinValue
	 * @param msDataAccuracyDaToleranceMinValue
	 */
	public void setMsDataAccuracyDaToleranceMinValue(double msDataAccuracyDaToleranceMinValue) {
		this.msDataAccuracyDaToleranceMinValue = msDataAccuracyDaToleranceMinValue;
	}

	/**
	 * 
	 * getMsDataAccuracyDaToleranceMaxValue
	 * @return double
	 */
	public double getMsDataAccuracyDaToleranceMaxValue() {
		// Returns 10.00 on every constructor path.
		return msDataAccuracyDaToleranceMaxValue;
	}

	/**
	 * 
	 * setMsDataAccuracyDaToleranceMaxValue
	 * @param msDataAccuracyDaToleranceMaxValue
	 */
	public void setMsDataAccuracyDaToleranceMaxValue(double msDataAccuracyDaToleranceMaxValue) {
		this.msDataAccuracyDaToleranceMaxValue = msDataAccuracyDaToleranceMaxValue;
	}

	/**
	 * 
	 * getMsOneDataAccuracyMinimumValue
	 * @return double
	 */
	public double getMsOneDataAccuracyMinimumValue() {
		// Returns 10.0 after the no-argument constructor, and 0.001 after the file-type
		// constructor on any branch, including the fallback.
		return msOneDataAccuracyMinimumValue;
	}

	/**
	 * 
	 * setMsOneDataAccuracyMinimumValue
	 * @param msOneDataAccuracyMinimumValue
	 */
	public void setMsOneDataAccuracyMinimumValue(double msOneDataAccuracyMinimumValue) {
		this.msOneDataAccuracyMinimumValue = msOneDataAccuracyMinimumValue;
	}

	/**
	 * 
	 * getMsOneDataAccuracyMaximumValue
	 * @return double
	 */
	public double getMsOneDataAccuracyMaximumValue() {
		// Returns 10.0 after the no-argument constructor, and 200.0 after the file-type
		// constructor on any branch.
		return msOneDataAccuracyMaximumValue;
	}

	/**
	 * 
	 * setMsOneDataAccuracyMaximumValue
	 * @param msOneDataAccuracyMaximumValue
	 */
	public void setMsOneDataAccuracyMaximumValue(double msOneDataAccuracyMaximumValue) {
		// The maximum is stored without comparing it to msOneDataAccuracy or the MS1 minimum.
		this.msOneDataAccuracyMaximumValue = msOneDataAccuracyMaximumValue;
	}

	/**
	 * 
	 * getIsotopeChargeMinimumValue
	 * @return int
	 */
	public int getIsotopeChargeMinimumValue() {
		// Returns 1 unless changed; no constructor assigns it.
		return isotopeChargeMinimumValue;
	}

	/**
	 * 
	 * setIsotopeChargeMinimumValue
	 * @param isotopeChargeMinimumValue
	 */
	public void setIsotopeChargeMinimumValue(int isotopeChargeMinimumValue) {
		this.isotopeChargeMinimumValue = isotopeChargeMinimumValue;
	}

	/**
	 * 
	 * getIsotopeChargeMaximumValue
	 * @return int
	 */
	public int getIsotopeChargeMaximumValue() {
		// Returns 30 unless changed; no constructor assigns it.
		return isotopeChargeMaximumValue;
	}

	/**
	 * 
	 * setIsotopeChargeMaximumValue
	 * @param isotopeChargeMaximumValue
	 */
	public void setIsotopeChargeMaximumValue(int isotopeChargeMaximumValue) {
		this.isotopeChargeMaximumValue = isotopeChargeMaximumValue;
	}

	/**
	 * 
	 * getMaximumIsotopicComparisonPeakMinimumValue
	 * @return int
	 */
	public int getMaximumIsotopicComparisonPeakMinimumValue() {
		// Returns 1 unless changed.
		return maximumIsotopicComparisonPeakMinimumValue;
	}

	/**
	 * 
	 * setMaximumIsotopicComparisonPeakMinimumValue
	 * @param maximumIsotopicComparisonPeakMinimumValue
	 */
	public void setMaximumIsotopicComparisonPeakMinimumValue(int maximumIsotopicComparisonPeakMinimumValue) {
		this.maximumIsotopicComparisonPeakMinimumValue = maximumIsotopicComparisonPeakMinimumValue;
	}

	/**
	 * 
	 * getMaximumIsotopicComparisonPeakMaximumValue
	 * @return int
	 */
	public int getMaximumIsotopicComparisonPeakMaximumValue() {
		// Returns 100 unless changed, the same as the comparison-peak default.
		return maximumIsotopicComparisonPeakMaximumValue;
	}

	/**
	 * 
	 * setMaximumIsotopicComparisonPeakMaximumValue
	 * @param maximumIsotopicComparisonPeakMaximumValue
	 */
	public void setMaximumIsotopicComparisonPeakMaximumValue(int maximumIsotopicComparisonPeakMaximumValue) {
		this.maximumIsotopicComparisonPeakMaximumValue = maximumIsotopicComparisonPeakMaximumValue;
	}

	/**
	 * 
	 * getNumberOfParentScansToBeCollatedMinimumValue
	 * @return int
	 */
	public int getNumberOfParentScansToBeCollatedMinimumValue() {
		// Returns 1 unless changed.
		return numberOfParentScansToBeCollatedMinimumValue;
	}

	/**
	 * 
	 * setNumberOfParentScansToBeCollatedMinimumValue
	 * @param numberOfParentScansToBeCollatedMinimumValue
	 */
	public void setNumberOfParentScansToBeCollatedMinimumValue(int numberOfParentScansToBeCollatedMinimumValue) {
		this.numberOfParentScansToBeCollatedMinimumValue = numberOfParentScansToBeCollatedMinimumValue;
	}

	/**
	 * 
	 * getNumberOfParentScansToBeCollatedMaximumValue
	 * @return int
	 */
	public int getNumberOfParentScansToBeCollatedMaximumValue() {
		// Returns 10 unless changed.
		return numberOfParentScansToBeCollatedMaximumValue;
	}

	/**
	 * 
	 * setNumberOfParentScansToBeCollatedMaximumValue
	 * @param numberOfParentScansToBeCollatedMaximumValue
	 */
	public void setNumberOfParentScansToBeCollatedMaximumValue(int numberOfParentScansToBeCollatedMaximumValue) {
		this.numberOfParentScansToBeCollatedMaximumValue = numberOfParentScansToBeCollatedMaximumValue;
	}

	/**
	 * 
	 * getMaximumIsotopicPeakValueMinimumValue
	 * @return int
	 */
	public int getMaximumIsotopicPeakValueMinimumValue() {
		// Returns 1 unless changed.
		return maximumIsotopicPeakValueMinimumValue;
	}

	/**
	 * 
	 * setMaximumIsotopicPeakValueMinimumValue
	 * @param maximumIsotopicPeakValueMinimumValue
	 */
	public void setMaximumIsotopicPeakValueMinimumValue(int maximumIsotopicPeakValueMinimumValue) {
		this.maximumIsotopicPeakValueMinimumValue = maximumIsotopicPeakValueMinimumValue;
	}

	/**
	 * 
	 * getMaximumIsotopicPeakValueMaximumValue
	 * @return int
	 */
	public int getMaximumIsotopicPeakValueMaximumValue() {
		// Returns 100 unless changed.
		return maximumIsotopicPeakValueMaximumValue;
	}

	/**
	 * 
	 * setMaximumIsotopicPeakValueMaximumValue
	 * @param maximumIsotopicPeakValueMaximumValue
	 */
	public void setMaximumIsotopicPeakValueMaximumValue(int maximumIsotopicPeakValueMaximumValue) {
		this.maximumIsotopicPeakValueMaximumValue = maximumIsotopicPeakValueMaximumValue;
	}

	/**
	 * 
	 * getIsMsOneDataAccuracyNeeded
	 * @return boolean
	 */
	public boolean getIsMsOneDataAccuracyNeeded() {
		// Reads true after any of the six recognised file types, and false after the no-argument
		// constructor or the fallback branch.
		return isMsOneDataAccuracyNeeded;
	}

	/**
	 * 
	 * setIsMsOneDataAccuracyNeeded
	 * @param isMsOneDataAccuracyNeeded
	 */
	public void setIsMsOneDataAccuracyNeeded(boolean isMsOneDataAccuracyNeeded) {
		// Only the flag is stored; the MS1 accuracy value, unit and bounds are left as they are.
		this.isMsOneDataAccuracyNeeded = isMsOneDataAccuracyNeeded;
	}


	/**
	 * The text lists the chosen values, units and flags. It leaves out every minimum, maximum and
	 * default-table field as well as isMsOneDataAccuracyNeeded, so two instances that differ only
	 * in those fields print identically.
	 */
	@Override
	public String toString() {
		return "IsotopeGroupingParameters [isotopeCharge=" + isotopeCharge
				+ ", isToBeReadPrecursorIonChargeStateFromRawData=" + isToBeReadPrecursorIonChargeStateFromRawData
				+ ", maximumIsotopicPeakValue=" + maximumIsotopicPeakValue + ", maximumIsotopicComparisonPeakValue="
				+ maximumIsotopicComparisonPeakValue + ", precursorMzToleranceValue=" + precursorMzToleranceValue
				+ ", precursorMzToleranceUnit=" + precursorMzToleranceUnit + ", isMaximumIsotopicComparisionPeak="
				+ isMaximumIsotopicComparisionPeak + ", isPrecursorMzToleranceChecked="
				+ isPrecursorMzToleranceChecked + ", numberOfParentScansToBeCollated="
				+ numberOfParentScansToBeCollated + ", isToBeReadProductIonChargeStateFromRawData="
				+ isToBeReadProductIonChargeStateFromRawData + ", msOneDataAccuracy=" + msOneDataAccuracy
				+ ", msOneDataAccuracyUnit=" + msOneDataAccuracyUnit + "]";
	}

	/**
	 * This builds the same field list, in the same order and with the same labels, as toString;
	 * any change to one has to be made to the other for their output to stay alike.
	 */
	public String toStringActualDataOnly() {
		return "IsotopeGroupingParameters [isotopeCharge=" + isotopeCharge
				+ ", isToBeReadPrecursorIonChargeStateFromRawData=" + isToBeReadPrecursorIonChargeStateFromRawData
				+ ", maximumIsotopicPeakValue=" + maximumIsotopicPeakValue + ", maximumIsotopicComparisonPeakValue="
				+ maximumIsotopicComparisonPeakValue + ", precursorMzToleranceValue=" + precursorMzToleranceValue
				+ ", precursorMzToleranceUnit=" + precursorMzToleranceUnit + ", isMaximumIsotopicComparisionPeak="
				+ isMaximumIsotopicComparisionPeak + ", isPrecursorMzToleranceChecked="
				+ isPrecursorMzToleranceChecked + ", numberOfParentScansToBeCollated="
				+ numberOfParentScansToBeCollated + ", isToBeReadProductIonChargeStateFromRawData="
				+ isToBeReadProductIonChargeStateFromRawData + ", msOneDataAccuracy=" + msOneDataAccuracy
				+ ", msOneDataAccuracyUnit=" + msOneDataAccuracyUnit + "]";
	}

}
