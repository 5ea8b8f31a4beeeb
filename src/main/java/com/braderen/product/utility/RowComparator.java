/*
 * Orders table rows, each a Vector of cell values, by the cell at one column index. compare pulls
 * that cell from both rows and passes the pair to stdCompare, which picks a comparison from the
 * left cell's runtime type and, for String cells, from the table index and column index. A String
 * cell may be compared as case-insensitive text, as a Double or Integer parsed from the text, as a
 * colon-separated carbon count, or as numbers when both sides parse and as text otherwise. The
 * column indices, table index and file type are mutable state that must be set through the setters
 * or initComparator before a sort; when the two column indices are equal, every result is negated.
 * Any exception raised while reading or parsing a pair is printed, and the pair counts as equal.
 */
package com.braderen.product.utility;

import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.TopFrame;

import java.awt.Color;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
*
*  The RowComparator class is used to sort the rows of a Table Model by the data stored in the
*  selected column. The comparator handles String, Number, Date, Boolean, Color and JPanel values.
*
*/

public class RowComparator implements Comparator
{

	/* ***********************
	 * Class Variables
	 * ***********************/
	protected int itsNewColIndex;
	/**
	 * When this equals itsNewColIndex, stdCompare negates every result, so passing the same index
	 * for both gives the reverse of the natural order.
	 */
	protected int itsLastColIndex;
	protected Vector itsDataVector = null;
	protected Map itsMasterSeqDataRefMap = null;
	private int itsParentIndex = 0;
	private boolean isFromScanDlg = false;
	/**
	 * Picks which per-table column rules stdCompare applies to String cells. The default -1
	 * matches no table and falls to the generic branch, which parses every String as a Double.
	 */
	private int itsSelectedTableIndex = -1;
	/**
	 * Compared against four MenuBundle values, and only when the table index is 1.
	 */
	private String fileType;
	/* ***********************
	 * Constructors
	 * ***********************/
	/**
	 * Default Constructor
	 */	
	public RowComparator()
	{	
		// With -1 as the column, compare returns 0 for every pair until setNewColIndex or
		// initComparator supplies a real column.
		itsNewColIndex = -1;
		itsLastColIndex = -1;
	}//Default Constructor

	public RowComparator(int theNewColIndex, int theLastColIndex)
	{	
		// For example, RowComparator(2, 2) sorts column 2 in reverse, while RowComparator(2, 1)
		// sorts it in the natural order.
		itsNewColIndex = theNewColIndex;
		itsLastColIndex = theLastColIndex;
	}//Constructor

	public void initComparator(int theNewColIndex, int theLastColIndex, Vector theDataVector)
	{	
		// Sets both column indices in one call. The table index and file type keep their old
		// values and still need their own setters.
		itsNewColIndex = theNewColIndex;
		itsLastColIndex = theLastColIndex;
		itsDataVector = theDataVector;
	}//initComparator

	/* ***********************
	 * Public Methods
	 * ***********************/
	public int stdCompare(Object objOne, Object objTwo)
	{
		// Stays 0 for any type, table or column that no branch below handles, so such cells
		// compare as equal.
		int compValL =0;
		
		// Dispatch goes by the left cell only, and the right cell is cast to the same type. A null
		// left cell, a null right cell or a right cell of another type throws, compare catches it,
		// and the pair counts as equal.
		Class typeL = objOne.getClass();
		if (objOne instanceof String)
		{
			// The file-type test below is redone on every comparison, so fileType must be set
			// before the sort and kept fixed during it.
			if(itsSelectedTableIndex==1)
			{
				// Columns 3 and 5 are text, except for Waters SONAR/HDMSe files where column 4 is text instead
				if ((itsNewColIndex==3||itsNewColIndex==5)&&!(MenuBundle.getValue("WATERS_SONAR_FILES").equals(fileType)
						||MenuBundle.getValue("AVERAGE_SONAR_RAW_FILE").equals(fileType)||MenuBundle.getValue("WATERS_HDMSE_FILES").equals(fileType)
						||MenuBundle.getValue("AVERAGE_HDMSE_RAW_FILE").equals(fileType))||(MenuBundle.getValue("WATERS_SONAR_FILES").equals(fileType)
						||MenuBundle.getValue("AVERAGE_SONAR_RAW_FILE").equals(fileType)||MenuBundle.getValue("WATERS_HDMSE_FILES").equals(fileType)
						||MenuBundle.getValue("AVERAGE_HDMSE_RAW_FILE").equals(fileType)) && itsNewColIndex==4)
				{
					compValL = stringCompare(objOne,objTwo);
				
				}
				
				else
				{
					// An empty string stays 0.0, so an empty cell sorts among real zeros: "" vs
					// "2.5" gives 0.0 vs 2.5 and returns -1. Text that does not parse throws
					// NumberFormatException, which compare catches, making the pair equal; the
					// same holds in every numeric branch below.
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						// Parsing follows Double.valueOf, so forms such as "1e3" and values with
						// surrounding whitespace are accepted.
						dblObjOneL = new Double((String)objOne);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					// The Double arguments resolve at compile time to compare(Number, Number), not
					// to the row-level compare(Object, Object), so no Vector cast happens here.
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
			}
			else if(itsSelectedTableIndex == 11 )
			{
				// In table 11, columns 3, 4, 6 and 9 sort as text, and every other String column
				// is parsed as a Double.
				if(itsNewColIndex==3||itsNewColIndex==4||itsNewColIndex==9||itsNewColIndex==6)
				{
					compValL = stringCompare(objOne,objTwo);
				
				}
				
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
			}
			else if(itsSelectedTableIndex==59 )
			{
				// The test is inverted here: columns 4, 5, 7 and 10 are text, and all others are
				// numeric.
				if(itsNewColIndex!=4&&itsNewColIndex!=5&&itsNewColIndex!=10&&itsNewColIndex!=7)
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
				else
				{
					compValL = stringCompare(objOne,objTwo);
				
				}
			}
			else if(itsSelectedTableIndex == 2 )
			{
				// Columns 4 through 8 are text. In a numeric column such as 2, "10" and "9" sort 9
				// first, whereas as text "10" would come first.
				if(itsNewColIndex!=4&&itsNewColIndex!=5&&itsNewColIndex!=6&&itsNewColIndex!=7 && itsNewColIndex!=8)
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
				else
				{
					compValL = stringCompare(objOne,objTwo);
				
				}
			}			
			else if(itsSelectedTableIndex == 5 )
			{
				// Column 0 is parsed as an Integer, so a decimal such as "3.0" there throws and
				// the pair counts as equal. Columns 1 and 2 are text, and all others are Double.
				if(itsNewColIndex==1 || itsNewColIndex==2 )
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else if(itsNewColIndex==0)
				{
					Integer intObjOneL =  new Integer(0);
					Integer intObjTwoL = new Integer(0);
					if((objOne.toString().length()>0 ))
					{
						intObjOneL = new Integer(objOne.toString());
					}
					if((objTwo.toString().length()>0 ))
					{
						intObjTwoL = new Integer(objTwo.toString());
					}
					compValL = compare(intObjOneL,intObjTwoL);
				}
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((objOne.toString().length()>0 ))
					{
						dblObjOneL = new Double(objOne.toString());
					}
					if((objTwo.toString().length()>0 ))
					{
						dblObjTwoL = new Double(objTwo.toString());
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
			}
			else if(itsSelectedTableIndex == 51 )
			{
				// Same layout as table 5 shifted one column to the right: column 1 is Integer,
				// columns 2 and 3 are text, and the rest are Double.
				if(itsNewColIndex==2 || itsNewColIndex==3 )
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else if(itsNewColIndex==1)
				{
					Integer intObjOneL =  new Integer(0);
					Integer intObjTwoL = new Integer(0);
					if((objOne.toString().length()>0 ))
					{
						intObjOneL = new Integer(objOne.toString());
					}
					if((objTwo.toString().length()>0 ))
					{
						intObjTwoL = new Integer(objTwo.toString());
					}
					compValL = compare(intObjOneL,intObjTwoL);
				}
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((objOne.toString().length()>0 ))
					{
						dblObjOneL = new Double(objOne.toString());
					}
					if((objTwo.toString().length()>0 ))
					{
						dblObjTwoL = new Double(objTwo.toString());
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
			}
			else if(itsSelectedTableIndex == 3 )
			{
				// In table 3, columns 3 and 4 are text and the others are Double.
				if(itsNewColIndex==3 || itsNewColIndex==4 )
				{
					compValL = stringCompare(objOne,objTwo);
				}
				
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
			}
			else if(itsSelectedTableIndex == 6 )
			{
				// Columns 4 and 5 are text. Elsewhere toString is used instead of a cast, which
				// yields the same text for a String cell.
				if(itsNewColIndex==4 || itsNewColIndex==5 )
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((objOne.toString().length()>0 ))
					{
						dblObjOneL = new Double(objOne.toString());
					}
					if((objTwo.toString().length()>0 ))
					{
						dblObjTwoL = new Double(objTwo.toString());
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
			}
			else if(itsSelectedTableIndex == 7 )
			{
				// Here text is the default: column 0 is Double, columns 2 and 3 are Integer, and
				// every other column is compared as text.
				if (itsNewColIndex==0)
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((objOne.toString().length()>0 ))
					{
						dblObjOneL = new Double(objOne.toString());
					}
					if((objTwo.toString().length()>0 ))
					{
						dblObjTwoL = new Double(objTwo.toString());
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
				else if(itsNewColIndex==2 || itsNewColIndex==3 )
				{
					Integer intObjOneL =  new Integer(0);
					Integer intObjTwoL = new Integer(0);
					if((objOne.toString().length()>0 ))
					{
						intObjOneL = new Integer(objOne.toString());
					}
					if((objTwo.toString().length()>0 ))
					{
						intObjTwoL = new Integer(objTwo.toString());
					}
					compValL = compare(intObjOneL,intObjTwoL);
				}
				else
				{
					compValL = stringCompare(objOne,objTwo);

				}
			}
			else if(itsSelectedTableIndex == 8 )
			{
				// Only column 5 is text; every other column is parsed as a Double.
				if(itsNewColIndex==5)
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
			}
			else if(itsSelectedTableIndex == 9 )
			{
				// Columns 1, 2 and 5 are text, columns 0, 3 and 8 are Integer, and everything else
				// is Double.
				if(itsNewColIndex==1 || itsNewColIndex==2 || itsNewColIndex==5)
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else if(itsNewColIndex==0||itsNewColIndex==3||itsNewColIndex==8)
				{
					Integer intObjOneL =  new Integer(0);
					Integer intObjTwoL = new Integer(0);
					if((objOne.toString().length()>0 ))
					{
						intObjOneL = new Integer(objOne.toString());
					}
					if((objTwo.toString().length()>0 ))
					{
						intObjTwoL = new Integer(objTwo.toString());
					}
					compValL = compare(intObjOneL,intObjTwoL);
				}
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
			}
			else if(itsSelectedTableIndex == 10 )
			{
				// Like table 9, except that column 5 is numeric and column 7 replaces column 8
				// among the Integer columns.
				if(itsNewColIndex==1 || itsNewColIndex==2)
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else if(itsNewColIndex==0||itsNewColIndex==3||itsNewColIndex==7)
				{
					Integer intObjOneL =  new Integer(0);
					Integer intObjTwoL = new Integer(0);
					if((objOne.toString().length()>0 ))
					{
						intObjOneL = new Integer(objOne.toString());
					}
					if((objTwo.toString().length()>0 ))
					{
						intObjTwoL = new Integer(objTwo.toString());
					}
					compValL = compare(intObjOneL,intObjTwoL);
				}
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
			}
			else if(itsSelectedTableIndex == 12 )
			{
				// Columns 1, 2, 3 and 8 are text, and the rest are Double.
				if(itsNewColIndex==3 || itsNewColIndex==8 || itsNewColIndex==2 || itsNewColIndex==1)
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
			}
			else if(itsSelectedTableIndex == 58 )
			{
				// Same as table 12 without column 8 among the text columns.
				if(itsNewColIndex==3 || itsNewColIndex==2 || itsNewColIndex==1)
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
			}
			else if(itsSelectedTableIndex == 13 )
			{
				// Columns 6–8 and 10–12 are text, column 9 holds carbon counts, and columns 4 and
				// 5 are numeric with an empty-cell rule; the rest are plain Double.
				if(itsNewColIndex==6
						|| itsNewColIndex==7
						|| itsNewColIndex==8
						|| itsNewColIndex==12
						|| itsNewColIndex==11
						|| itsNewColIndex==10
						)
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else if(itsNewColIndex==9)
				{
					compValL = carbonCountCompare(objOne,objTwo);
				}
				else if(itsNewColIndex==4||itsNewColIndex==5)
				{
					// Empty cells sort below every value
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					else if((((String)objOne).length()==0 ))
					{
						dblObjOneL = new Double(-1);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					else if((((String)objTwo).length()==0 ))
					{
						dblObjTwoL = new Double(-1);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
			}
			else if(itsSelectedTableIndex == 14 )
			{
				// Same scheme as table 13, with column 13 added to the text set.
				if(itsNewColIndex==6
						|| itsNewColIndex==7
						|| itsNewColIndex==8
						|| itsNewColIndex==13
						|| itsNewColIndex==10
						|| itsNewColIndex==11
						|| itsNewColIndex==12
						)
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else if(itsNewColIndex==9)
				{
					compValL = carbonCountCompare(objOne,objTwo);
				}
				else if(itsNewColIndex==4||itsNewColIndex==5)
				{
					// Empty cells sort below every value
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					else if((((String)objOne).length()==0 ))
					{
						dblObjOneL = new Double(-1);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					else if((((String)objTwo).length()==0 ))
					{
						dblObjTwoL = new Double(-1);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
			}
			else if(itsSelectedTableIndex == 15 )
			{
				// Both flags are read from the active frame's lipid quantitation panel on every
				// comparison. They choose one of three column layouts, so they must not change
				// while a sort runs.
				if(TopFrame.ACTIVE_FRAME.getLipidQuantitationPanel().getIsPeakCorrectionPerformed())
				{
					if(TopFrame.ACTIVE_FRAME.getLipidQuantitationPanel().getIsNeutralLossFragmentFormula())
					{
						// With peak correction and the neutral-loss formula, columns 0–8 and 10
						// are text, columns 15–18 are mixed, and columns 9, 11–14 and 19 upward
						// are Double.
						if(itsNewColIndex==0
								||itsNewColIndex==1
								||itsNewColIndex==2
								||itsNewColIndex==3
								||itsNewColIndex==4
								||itsNewColIndex==5
								||itsNewColIndex==10
								||itsNewColIndex==6
								||itsNewColIndex==7
								||itsNewColIndex==8)
						
						{
							compValL = stringCompare(objOne,objTwo);
						}
						else if(itsNewColIndex==15
								||itsNewColIndex==16
								||itsNewColIndex==17
								||itsNewColIndex==18)
						{
							compValL = stringDoubleCompare(objOne,objTwo);
						}
						else
						{
							Double dblObjOneL =  new Double(0);
							Double dblObjTwoL = new Double(0);
							if((((String)objOne).length()>0 ))
							{
								dblObjOneL = new Double((String)objOne);
							}
							if((((String)objTwo).length()>0 ))
							{
								dblObjTwoL = new Double((String)objTwo);
							}
							compValL = compare(dblObjOneL,dblObjTwoL);
						}
					}
					else
					{
						// With peak correction but no neutral-loss formula, these two branches
						// make columns 0–6 and 8 text, columns 13–16 are mixed, and columns 7,
						// 9–12 and 17 upward are Double.
						if(itsNewColIndex==0
								||itsNewColIndex==1
								||itsNewColIndex==2
								||itsNewColIndex==3
								||itsNewColIndex==8)
						
						{
							compValL = stringCompare(objOne,objTwo);
						}
						else if(itsNewColIndex==4
								||itsNewColIndex==5
								||itsNewColIndex==6
								)
						{
							compValL = stringCompare(objOne,objTwo);
						}
						else if(itsNewColIndex==13
								||itsNewColIndex==15
								||itsNewColIndex==14
								||itsNewColIndex==16)
						{
							compValL = stringDoubleCompare(objOne,objTwo);
						}
						else
						{
							Double dblObjOneL =  new Double(0);
							Double dblObjTwoL = new Double(0);
							if((((String)objOne).length()>0 ))
							{
								dblObjOneL = new Double((String)objOne);
							}
							if((((String)objTwo).length()>0 ))
							{
								dblObjTwoL = new Double((String)objTwo);
							}
							compValL = compare(dblObjOneL,dblObjTwoL);
						}
					}
				}
				else
				{
					// Without peak correction, columns 0–6 and 8 are text, columns 11 and 12 are
					// mixed, and columns 7, 9, 10 and 13 upward are Double.
					if(itsNewColIndex==0
							||itsNewColIndex==1
							||itsNewColIndex==2
							||itsNewColIndex==3
							||itsNewColIndex==8
							||itsNewColIndex==4
							||itsNewColIndex==5
							||itsNewColIndex==6
							)
					
					{
						compValL = stringCompare(objOne,objTwo);
					}
					else if(itsNewColIndex==11
							||itsNewColIndex==12)
					{
						compValL = stringDoubleCompare(objOne,objTwo);
					}
					else
					{
						Double dblObjOneL =  new Double(0);
						Double dblObjTwoL = new Double(0);
						if((((String)objOne).length()>0 ))
						{
							dblObjOneL = new Double((String)objOne);
						}
						if((((String)objTwo).length()>0 ))
						{
							dblObjTwoL = new Double((String)objTwo);
						}
						compValL = compare(dblObjOneL,dblObjTwoL);
					}
				}
			}
			else if(itsSelectedTableIndex == 16 )
			{
				// Column 0 is parsed as an Integer, and every other column as a Double.
				if(itsNewColIndex==0)
				{
					Integer intObjOneL =  new Integer(0);
					Integer intObjTwoL = new Integer(0);
					if((objOne.toString().length()>0 ))
					{
						intObjOneL = new Integer(objOne.toString());
					}
					if((objTwo.toString().length()>0 ))
					{
						intObjTwoL = new Integer(objTwo.toString());
					}
					compValL = compare(intObjOneL,intObjTwoL);
				}
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
			}
			else if(itsSelectedTableIndex == 28 ||itsSelectedTableIndex == 27)
			{

				// For tables 27 and 28, only columns 0, 5 and 6 are compared. Any other String
				// column leaves the result at 0, so every pair there is equal.
				if(itsNewColIndex==0||itsNewColIndex==5||itsNewColIndex==6)
				{
					compValL = stringCompare(objOne,objTwo);
				}
				
			}
			else if(itsSelectedTableIndex==60)
			{
				// Only columns 0, 6 and 7 are compared, as text; other String columns compare
				// equal.
				if(itsNewColIndex==0 || itsNewColIndex==6 || itsNewColIndex==7)
				{
					compValL = stringCompare(objOne,objTwo);
				}
			}
			else if(itsSelectedTableIndex==61)
			{
				// Only columns 0, 1, 10 and 11 are compared, as text; other String columns compare
				// equal.
				if(itsNewColIndex==0 || itsNewColIndex==1 || itsNewColIndex==10 || itsNewColIndex==11)
				{
					compValL = stringCompare(objOne,objTwo);
				}
			}
			else if(itsSelectedTableIndex == 52 )
			{
				// Only column 9 is text; all other columns are Double.
				if(itsNewColIndex==9)
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
				
			}
			else if(itsSelectedTableIndex==54)
			{
				// Every String column of table 54 is compared as text, whatever its index.
				compValL = stringCompare(objOne,objTwo);
			}
			else if(itsSelectedTableIndex==55)
			{
				// Columns 13 and 15–18 are text, column 14 is a carbon count, columns 19–21 are
				// numeric with empties as -1, and column 22 is mixed. String cells in any other
				// column compare equal.
				if(itsNewColIndex==13
					|| itsNewColIndex==15
					|| itsNewColIndex==16
					|| itsNewColIndex==17
					|| itsNewColIndex==18)
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else if(itsNewColIndex==14) 
				{
					compValL = carbonCountCompare(objOne,objTwo);
				}
				else if(itsNewColIndex==20||itsNewColIndex==21|| itsNewColIndex==19)
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					else if((((String)objOne).length()==0 ))
					{
						dblObjOneL = new Double(-1);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					else if((((String)objTwo).length()==0 ))
					{
						dblObjTwoL = new Double(-1);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
				else if(itsNewColIndex==22) 
				{
					compValL = stringDoubleCompare(objOne,objTwo);
				}			
				
			}
			else if(itsSelectedTableIndex==57)
			{
				// Columns below 6 are text and columns 10 and 11 are mixed. Every other column
				// from 6 upward is Double, with empty cells as -1.
				if (itsNewColIndex<6)
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else if(itsNewColIndex==10||itsNewColIndex==11)
				{
					compValL = stringDoubleCompare(objOne,objTwo);
				}
				else
				{
					Double dblObjOneL =  new Double(0);
					Double dblObjTwoL = new Double(0);
					if((((String)objOne).length()>0 ))
					{
						dblObjOneL = new Double((String)objOne);
					}
					else if((((String)objOne).length()==0 ))
					{
						dblObjOneL = new Double(-1);
					}
					if((((String)objTwo).length()>0 ))
					{
						dblObjTwoL = new Double((String)objTwo);
					}
					else if((((String)objTwo).length()==0 ))
					{
						dblObjTwoL = new Double(-1);
					}
					compValL = compare(dblObjOneL,dblObjTwoL);
				}
				
			}
			else if(itsSelectedTableIndex==56)
			{
				// Columns 10 and 11 are text and column 9 is a carbon count. Every other column,
				// including the low ones, goes through stringDoubleCompare.
				if(itsNewColIndex==10||itsNewColIndex==10||itsNewColIndex==11)
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else
				{
					if(itsNewColIndex==9)
					{
						compValL = carbonCountCompare(objOne,objTwo);
					}
					else
					{
						compValL = stringDoubleCompare(objOne,objTwo);
					}
				}
			}
			else if(itsSelectedTableIndex==62)
			{
				// Column 0 is text, and every other column is numeric when both cells parse and
				// text otherwise.
				if (itsNewColIndex==0)
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else
				{
					compValL = stringDoubleCompare(objOne,objTwo);
				}
			}
			else if(itsSelectedTableIndex==63)
			{
				// Column 1 is text and column 2 holds percentages. Column 0 holds JPanel cells,
				// handled further down, and any other String column compares equal.
				if(itsNewColIndex==1)
				{
					compValL = stringCompare(objOne,objTwo);
				}
				else if(itsNewColIndex==2)
				{
					String stringOneL = (String) objOne;
					String stringTwoL = (String) objTwo;
					if(stringOneL.contains("%"))
					 {
						 // Cuts from the last '%' onward, so "12.5%" becomes "12.5" and compares
						 // numerically. A value without '%' is used as it is.
						 objOne = stringOneL.substring(0, stringOneL.lastIndexOf("%"));
					 }
					if(stringTwoL.contains("%"))
					 {
						objTwo = stringTwoL.substring(0, stringTwoL.lastIndexOf("%"));
					 }
					
					compValL = stringDoubleCompare(objOne,objTwo);
				}
				
			
			}
			else if(itsSelectedTableIndex==22)
			{
				// The single | evaluates both tests but gives the same result as ||. Columns 0 and
				// 1 are text, and other String columns compare equal.
				if (itsNewColIndex==0|itsNewColIndex==1)
				{
					compValL = stringCompare(objOne,objTwo);
				}
			}
			else if(itsSelectedTableIndex==29)
			{
				// Only columns 1, 2 and 3 are compared, as text; other String columns compare
				// equal.
				if (itsNewColIndex==1||itsNewColIndex==2||itsNewColIndex==3)
				{
					compValL = stringCompare(objOne,objTwo);
				}
			}
			else
			{
				// Any other table index, including the unset -1, parses every String cell as a
				// Double. A text cell here therefore makes the pair equal through the exception
				// catch in compare.
				Double dblObjOneL =  new Double(0);
				Double dblObjTwoL = new Double(0);
				if((((String)objOne).length()>0 ))
				{
					dblObjOneL = new Double((String)objOne);
				}
				if((((String)objTwo).length()>0 ))
				{
					dblObjTwoL = new Double((String)objTwo);
				}
				compValL = compare(dblObjOneL,dblObjTwoL);
			}
		}
		else if(typeL.getSuperclass() == Number.class)
		{
			// The test looks only at the direct superclass, which is Number for Integer, Double,
			// Long and the other standard boxed numbers.
			compValL = compare((Number)objOne, (Number)objTwo);
		}
		else if(typeL.getSuperclass() == Date.class)
		{
			// Matches only classes whose direct superclass is Date, such as java.sql.Timestamp. A
			// plain java.util.Date has Object as its superclass and reaches the Comparable branch,
			// which also orders by time.
			compValL = compare((Date)objOne, (Date)objTwo);
		}
		else if(typeL.getSuperclass() == Boolean.class)
		{
			// Boolean's direct superclass is Object, so Boolean cells reach the Comparable branch
			// instead, which also puts false before true.
			compValL = compare((Boolean)objOne, (Boolean)objTwo);
		}
		else if(objOne instanceof Color)
		{
			Color color1L = (Color)objOne;
			Color color2L = (Color)objTwo;
			// The Color.toString text is compared, so channels order as text: r=100 sorts before
			// r=20 because '1' precedes '2'.
			compValL = stringCompare(color1L.toString(),color2L.toString());
		}
		else if(objOne instanceof JPanel)
		{
			//Comparing Color on JPanel
			if(itsSelectedTableIndex==63 && itsNewColIndex==0)
			{
				// The first child of each panel must be a JLabel; otherwise a ClassCastException
				// is caught in compare and the pair counts as equal. Panels in any other table or
				// column leave the result at 0.
				JLabel label1L = (JLabel)((JPanel)objOne).getComponent(0);
				JLabel label2L = (JLabel)((JPanel)objTwo).getComponent(0);
				
				compValL  = stringCompare(label1L.getBackground().toString(),label2L.getBackground().toString());			
				
			}
		}
		else if(objOne instanceof Comparable)
		{
			// The raw compareTo result may have any magnitude, not only -1, 0 or 1.
			compValL = ((Comparable)objOne).compareTo(objTwo);
		}		
	
		// Negation comes after every branch, so all comparison kinds follow the same reverse rule.
		if (itsNewColIndex == itsLastColIndex)
		{
			compValL *= -1;
		}
		
		return compValL;
	}
	
	
	
	
	
	/**
	 * This function is responsible for sorting string. This internally calls ignore case string compare in StringComparator
	 * @param objectOne objectTwo
	 * @return compVal
	 */
	
	public int stringCompare(Object objectOne, Object objectTwo)
	{
		int compValL = 0;
	   // A new StringComparator is built on each call. Both arguments must be Strings, or the cast
	   // throws.
	   StringComparator stringComparatorL = new StringComparator();
		compValL = stringComparatorL.compare((String)objectOne,(String)objectTwo);
		
		return compValL;
	}
	
	public int compare(Object objOne, Object objTwo)
	{
		int compValL = 0;
		// A negative column index turns sorting off: the result stays 0 for every pair.
		if(itsNewColIndex>-1)
		{
				Object objOneL = null;
				Object objTwoL = null;
				try
				{
				// Both rows must be Vectors with at least itsNewColIndex+1 cells. A
				// ClassCastException, an index error or any failure inside stdCompare is printed
				// and leaves compValL at 0, so the pair is treated as equal.
				objOneL = ((Vector)objOne).get(itsNewColIndex);
				objTwoL = ((Vector)objTwo).get(itsNewColIndex);
				compValL =  stdCompare(objOneL,objTwoL);
				
				}
				catch(Exception exception)
				{
					exception.printStackTrace();
				}
			
		}
		return compValL;
	}

	/**
	 * This function is responsible for comparing two Numbers
	 * @return compareNumber
	 */
	public int compare(Number theNumberOne, Number theNumberTwo)
	{
		// The first argument picks the path. If it is an Integer, both sides use intValue, so
		// Integer 3 against Double 3.7 compares 3 with 3 and returns 0.
		if (theNumberOne instanceof Integer) 
		{
			int n1 = theNumberOne.intValue();
			int n2 = theNumberTwo.intValue();
			if (n1 < n2) return -1;
			if (n1 > n2) return 1;
			return 0;
		} 
		else 
		{
			// NaN is neither less nor greater than anything here, so it compares equal to every
			// value.
			double n1 = theNumberOne.doubleValue();
			double n2 = theNumberTwo.doubleValue();
			if (n1 < n2) return -1;
			if (n1 > n2) return 1;
			return 0;
		}
	}
	
	/**
	 * This function is responsible for comparing two dates
	 * @return compareDate
	 */
	public int compare(Date dateOne, Date dateTwo)
	{
		// Orders by millisecond timestamps; equal instants return 0.
		long n1 = dateOne.getTime();
		long n2 = dateTwo.getTime();
		if (n1 < n2) return -1;
		if (n1 > n2) return 1;
		return 0;
	}

	/**
	 * This function is responsible for comparing two Booleans
	 * @return compareBoolean
	 */
	public int compare(Boolean o1, Boolean o2)
	{
		boolean b1 = o1.booleanValue();
		boolean b2 = o2.booleanValue();
		// false sorts before true.
		if (b1 == b2) return 0;
		if (b1) return 1;
		return -1;
	}
	
		/**
	 * This function is responsible for comparing two lipid carbon count string.
	 * @param objectOne objectTwo
	 * @return compVal
	 */
	
	public int carbonCountCompare(Object objectOne, Object objectTwo)
	{
		// Only the first two colon-separated integers are used. "16:0" vs "18:1" gives 16 < 18 and
		// returns -1, while "18:1" vs "18:2" ties on 18 and then gives 1 < 2, returning -1. A
		// third part, as in "18:1:2", is ignored.
		int compValL = 0;
		String  stringOneL = (String)objectOne;
		String  stringTwoL = (String)objectTwo;
		// The emptiness test is on the untrimmed text. If either cell is empty, the pair falls
		// back to case-insensitive text, where "" sorts before any non-empty value.
		if(!stringOneL.isEmpty() && !stringTwoL.isEmpty())
		{
			StringTokenizer strTokenizerOneL = new StringTokenizer(stringOneL.trim(),":");
			StringTokenizer strTokenizerTwoL = new StringTokenizer(stringTwoL.trim(),":");
			int carbonCountOneL = 0;
			int carbonCountTwoL = 0;
			String tokenValueOneL = "";
			String tokenValueTwoL = "";
			// A string with no token, such as ":" or only spaces, makes nextToken throw, and a
			// non-integer part makes parseInt throw. compare catches both and treats the pair as
			// equal.
			tokenValueOneL = strTokenizerOneL.nextToken().trim();
			if(!tokenValueOneL.isEmpty())
			{
				carbonCountOneL =Integer.parseInt(tokenValueOneL);
			}
			tokenValueTwoL = strTokenizerTwoL.nextToken().trim();
			if(!tokenValueTwoL.isEmpty())
			{
				carbonCountTwoL = Integer.parseInt( tokenValueTwoL);
			}
			if(carbonCountOneL==carbonCountTwoL)
			{
				// A missing second part counts as 0, so "18" and "18:0" compare equal.
				tokenValueOneL = "";
				tokenValueTwoL = "";
				carbonCountOneL = 0;
				carbonCountTwoL = 0;
				if(strTokenizerOneL.hasMoreTokens())
				{
					tokenValueOneL = strTokenizerOneL.nextToken().trim();
				}
				if(strTokenizerTwoL.hasMoreTokens())
				{	
					tokenValueTwoL = strTokenizerTwoL.nextToken().trim();
				}
				if(!tokenValueOneL.isEmpty())
				{	
					carbonCountOneL = Integer.parseInt( tokenValueOneL);
				}
				if(!tokenValueTwoL.isEmpty())
				{
					carbonCountTwoL = Integer.parseInt( tokenValueTwoL);
				}
				// The ints are boxed to Integer and routed to compare(Number, Number) through its
				// Integer path.
				compValL = compare(carbonCountOneL,carbonCountTwoL);
			}
			else
			{
				compValL = compare(carbonCountOneL,carbonCountTwoL);
			}
		}
		else
			compValL= stringCompare(objectOne,objectTwo);
	
		return compValL; 
	}

	/**
	 * This is an internal class (inherits from Comparator) mainly used to do a ignore case string compare
	 */	
	class StringComparator implements Comparator
	{
		public int compare(Object theObject1, Object theObject2)
		{  
			// Case is ignored, so "abc" and "ABC" return 0.
			return ((String)theObject1).compareToIgnoreCase((String)theObject2);
		} 
	}

	/**
	 * To Check whether input string is a double or not
	 * @param theString
	 * @return boolean
	 */
	boolean isDouble(String theString)
	{
		try 
		{
			// Accepts anything Double.parseDouble does, including "1e3", "NaN" and "Infinity". An
			// empty string throws and yields false, while a null argument throws
			// NullPointerException, which this catch does not cover.
			Double.parseDouble(theString);
			return true;
		}
		catch( NumberFormatException exception) 
		{
			return false;
		}
	}

	/**
	 * To do string compare or double compare depending on the input strings
	 * @param objectOne objectTwo Two objects to be compared
	 * @return compValL Comparative result
	 */
	
	public int stringDoubleCompare(Object objectOne, Object objectTwo)
	{
		int compValL = 0;
		String  stringOneL = (String)objectOne;
		String  stringTwoL = (String)objectTwo;
		// The pair is numeric only when both cells parse: "9" vs "10" gives 9 < 10. If either
		// fails, the pair is compared as text, so "" vs "5" puts the empty cell first and "10" vs
		// "abc" puts the digits first.
		if(isDouble(stringOneL) && isDouble(stringTwoL))
		{
			Double dblObjOneL =  new Double(0);
			Double dblObjTwoL = new Double(0);
			if((objectOne.toString().length()>0 ))
			{
				dblObjOneL = new Double(objectOne.toString());
			}
			if((objectTwo.toString().length()>0 ))
			{
				dblObjTwoL = new Double(objectTwo.toString());
			}
			compValL = compare(dblObjOneL,dblObjTwoL);
		}
		else if(!isDouble(stringOneL) && !isDouble(stringTwoL))
		{
			compValL = stringCompare(objectOne,objectTwo);
		}
		else
			compValL= stringCompare(objectOne,objectTwo);
		
		return compValL;
	}

	public void setNewColIndex(int theNewColIndex) 
	{
		// Set before each sort. Giving setLastColIndex the same value reverses the order.
		itsNewColIndex = theNewColIndex;
	}
	public void setLastColIndex(int theLastColIndex) 
	{
		itsLastColIndex = theLastColIndex;
	}
	public int getNewColIndex() 
	{
		return itsNewColIndex;
	}
	public int getLastColIndex() 
	{
		return itsLastColIndex;
	}
	public void setDataVector(Vector theDataVector)
	{
		itsDataVector = theDataVector;		
	}
	public int getParentIndex() 
	{
		return itsParentIndex;
	}
	public void setParentIndex(int theParentIndex) 
	{
		this.itsParentIndex = theParentIndex;
	}
	public void setFromScanDlg(boolean isFromScanDlg) 
	{
		this.isFromScanDlg = isFromScanDlg;
	}
	public boolean isFromScanDlg() 
	{
		return isFromScanDlg;
	}
	
	/**
	 * Must be set before a sort. It picks the String column rules in stdCompare and, for column 0
	 * of table 63, the JPanel rule.
	 */
	public void setSelectedTableIndex(int theTableIndex) 
	{
		this.itsSelectedTableIndex = theTableIndex;
	}
	/**
	 * Read only by the table 1 rule in stdCompare.
	 */
	public void setFileType(String fileType)
	{
		this.fileType=fileType;
	}
	

}//RowComparator
