/*
 * Reads and updates sequence records through SQL looked up in the project XML, mostly in the
 * section held by name. Numbers are placed into the query text, while status values and stored
 * objects are bound as statement parameters. Lookups that declare SQLException pass failures on,
 * while the status, region, proxy-name and NSequence readers print the error and return a default.
 * Many public methods here are empty or return null, 0, -1 or an empty list, leaving real
 * behaviour to subclasses, which must also supply deleteRows, the two query methods and
 * saveSequence.
 */
package com.braderen.product.database;

import com.braderen.product.data.CDSInfo;
import com.braderen.product.data.NSequence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Base for sequence record access. Each query is looked up by section name and key, and
 * placeholders such as #SEQNO# are filled in by replacePlaceholders before it runs.
 */
public abstract class SequenceDao extends RecordBase
{

    /**
     * Stores a number on this instance only. The query methods below take their sequence number as
     * an argument and do not read this field.
     */
    public void setSeqNo(final int seqNo) {
		this.seqNo = seqNo;
	}

	public int getSeqNo() {
		return seqNo;
	}

	public SequenceDao()
    {
        // Sets the XML section that most query lookups in this class use.
        name = "SEQUENCE";
    }

    public abstract void deleteRows(int seqNo);

    /**
     * Deletes the property rows for seqno using this section's DELETE_PROPS_QRY. The id goes into
     * the text as a plain number.
     */
    protected void deleteProps(final int seqno)
    {
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "DELETE_PROPS_QRY");
        final HashMap parms = new HashMap();
        parms.put("#SEQNO#", seqno + "");
        final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, parms);
        ProjectStore.getConnection().executeUpdateSql(sql);
    }

    public int nextSeqNo()
        throws SQLException
    {
        // Reads column 1 of the first row and adds one. A stored maximum of 41 gives 42, and an
        // SQL NULL maximum reads as 0 through getInt, giving 1.
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_MAX_SEQNO_QRY");
        final ResultSet rs = ProjectStore.getConnection().executeQuery(qry);
        rs.next();
        return rs.getInt(1) + 1;
    }

    public List getAllGiNumbers()
        throws SQLException
    {
        final List gi = new ArrayList();
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_ALL_GINO_QRY");
        final ResultSet rs = ProjectStore.getConnection().executeQuery(qry);
        final String ginoVal = getValueForRow(0, "GINUMBER");
        // add on an ArrayList returns true, so the loop runs until rs.next() is false. Each id is
        // turned into text, and an SQL NULL id becomes "0".
        do
            if (!rs.next())
                break;
        while (gi.add(rs.getInt(ginoVal) + ""));
        return gi;
    }

    public List getAllAccNumbers()
        throws SQLException
    {
        final List gb = new ArrayList();
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_ALL_ACCNO_QRY");
        final ResultSet rs = ProjectStore.getConnection().executeQuery(qry);
        final String accnoVal = getValueForRow(0, "ACCNNO");
        // Same scan as above, but the accession numbers are kept as strings, read from the column
        // named by the ACCNNO entry.
        do
            if (!rs.next())
                break;
        while (gb.add(rs.getString(accnoVal)));
        return gb;
    }

    public List getAllAssayIds()
        throws SQLException
    {
        final List ai = new ArrayList();
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_ALL_ASSAYID_QRY");
        final ResultSet rs = ProjectStore.getConnection().executeQuery(qry);
        final String accnoVal = getValueForRow(0, "ACCNNO");
        do
            if (!rs.next())
                break;
        while (ai.add(rs.getString(accnoVal)));
        return ai;
    }

    public String getBases(final int seqNo)
        throws SQLException
    {
        // The column read below is the name that getValueForRow returns for BASES in row 0.
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_BASES_QRY");
        final HashMap parms = new HashMap();
        parms.put("#SEQNO#", seqNo + "");
        final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, parms);
        final ResultSet rs = ProjectStore.getConnection().executeQuery(sql);
        // The result of next() is ignored. When no row matches, the getString below throws
        // SQLException, which is passed to the caller.
        rs.next();
        return rs.getString(getValueForRow(0, "BASES"));
    }

    public String getSubBases(final int seqNo, final int startIndex, final int len)
        throws SQLException
    {
        // Stays empty when no row matches; otherwise the first column of the first row is
        // returned.
        String bases = "";
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_SUB_BASES_QRY");
        final HashMap parms = new HashMap();
        parms.put("#SEQNO#", seqNo + "");
        // startIndex and len fill #STARTINDX# and #OFFSET#; how they map to positions in the bases
        // depends on the stored query.
        parms.put("#STARTINDX#", startIndex + "");
        parms.put("#OFFSET#", len + "");
        final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, parms);
        final ResultSet rs = ProjectStore.getConnection().executeQuery(sql);
        if (rs.next())
            bases = rs.getString(1);
        return bases;
    }

    public String getDefinition(final int seqNo)
        throws SQLException
    {
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_DEFINITION_QRY");
        final HashMap parms = new HashMap();
        parms.put("#SEQNO#", seqNo + "");
        final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, parms);
        final ResultSet rs = ProjectStore.getConnection().executeQuery(sql);
        // As in getBases, a missing row surfaces as an SQLException from getString.
        rs.next();
        return rs.getString(getValueForRow(0, "DEFINITION"));
    }

    // Returns true when no sequence with the given accession number is stored yet.
    public boolean isNewAccNo(final String accno)
        throws SQLException
    {
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_ACCNO_QRY");
        final HashMap parms = new HashMap();
        // Builds a quoted SQL literal with embedded quotes doubled, so AB'12 becomes 'AB''12' and
        // a null accno becomes 'null'.
        parms.put("#ACCNNO#", "'" + String.valueOf(accno).replace("'", "''") + "'");
        final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, parms);
        final ResultSet rs = ProjectStore.getConnection().executeQuery(sql);
        return !rs.next();
    }

    public String formatSeqNo(final int seqNo)
    {
        final String template = "*00000";
        // Pads to seven characters: 42 gives "*0000" plus "42", i.e. "*000042", and 5 gives
        // "*000005". A seven-digit number keeps no template characters, and eight or more digits
        // make substring throw StringIndexOutOfBoundsException.
        final int max = template.length() + 1;
        String formatted = "";
        final String temp = Integer.toString(seqNo);
        formatted = template.substring(0, max - temp.length());
        formatted = formatted + temp;
        return formatted;
    }

    public abstract ResultSet queryBySeqNo(int seqNo);

    public abstract ResultSet queryAllSequences();

    /**
     * The default returns null, as do queryById and findSequences below; a subclass that supports
     * these queries overrides them.
     */
    public ResultSet queryBySeqRange(final int startIdx, final int count)
    {
        return null;
    }

    public ResultSet queryById(final int id)
    {
        return null;
    }

    public List findSequences(final int idNo, final int p1, final int p2, final String p3)
    {
        return null;
    }

    public abstract void saveSequence(NSequence nseq, boolean flag)
        throws SQLException;

    /**
     * Synchronized but empty here, so it stores nothing unless overridden.
     */
    public synchronized void saveSequenceWithRepeats(final NSequence sequence, final List repeats)
        throws SQLException
    {
    }

    public void updateStatus(final int seqno, final String statusColumn, final String status)
    {
        try
        {
            // The column name is written into the query text through #STATUS_COL#, while status
            // and seqno are bound as parameters 1 and 2. The stored query needs exactly that
            // order.
            final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "UPDATE_STATUS_QRY");
            final HashMap parms = new HashMap();
            parms.put("#STATUS_COL#", statusColumn);
            final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, parms);
            try (final PreparedStatement pstmt = ProjectStore.getConnection().prepareStatement(sql))
            {
                pstmt.setString(1, status);
                pstmt.setInt(2, seqno);
                pstmt.executeUpdate();
            }
        }
        catch (final SQLException ex)
        {
            ex.printStackTrace();
        }
    }

    public CDSInfo getCdsInfo(final int seqNo)
        throws SQLException
    {
        final HashMap args = new HashMap();
        args.put("#SEQNO#", seqNo + "");
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_CDSREGION_QRY");
        final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, args);
        final ResultSet rs = ProjectStore.getConnection().executeQuery(sql);
        // Starts as an empty object, so callers get a CDSInfo even when the query yields null or
        // no row.
        CDSInfo ci = new CDSInfo();
        final String col = getValueForRow(0, "CDSINFO");
        // The stored object must be a CDSInfo or the cast throws ClassCastException.
        if (rs != null && rs.next())
            ci = (CDSInfo)rs.getObject(col);
        return ci;
    }

    public String getSearchStatus(final int seqNo, final String statusColumn)
    {
        // Stays null when no row matches, when the query yields null, or when an SQLException is
        // caught.
        String status = null;
        try
        {
            final HashMap parms = new HashMap();
            parms.put("#SEQNO#", seqNo + "");
            parms.put("#STATUS_COL#", statusColumn);
            final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_SEARCH_STATUS_QRY");
            final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, parms);
            final ResultSet rs = ProjectStore.getConnection().executeQuery(sql);
            if (rs != null && rs.next())
                status = rs.getString(1);
        }
        catch (final SQLException ex)
        {
            ex.printStackTrace();
        }
        return status;
    }

    public ResultSet queryBaseCds(final int seqno)
        throws SQLException
    {
        // Returns the open ResultSet; the caller reads and closes it.
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_BASESCDS_QRY");
        final HashMap parms = new HashMap();
        parms.put("#SEQNO#", seqno + "");
        final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, parms);
        return ProjectStore.getConnection().executeQuery(sql);
    }

    public void resetSequence(final int i, final int j)
    {
    }

    public void updateStatusColumns(final int seqno, final List columns, final String val)
    {
        try
        {
            final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "UPDATE_STATUS_COLS_QRY");
            final HashMap parms = new HashMap();
            String sql1 = "";
            // Each column gets the same quoted value, with quotes doubled. Columns [A, B] with val
            // x give "A='x',B='x',", and the substring below drops the final comma.
            final Iterator iter = columns.iterator();
            while (iter.hasNext())
            {
                final String col = (String)iter.next();
                sql1 = sql1 + col + "='" + String.valueOf(val).replace("'", "''") + "',";
            }

            // An empty column list leaves sql1 empty, so lastIndexOf gives -1 and substring throws
            // StringIndexOutOfBoundsException, which the SQLException handler does not catch.
            parms.put("#STATUS_COL#", sql1.substring(0, sql1.lastIndexOf(",")));
            final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, parms);
            try (final PreparedStatement pstmt = ProjectStore.getConnection().prepareStatement(sql))
            {
                // seqno is the only bound parameter, because the status values were already
                // written into the text.
                pstmt.setInt(1, seqno);
                pstmt.executeUpdate();
            }
        }
        catch (final SQLException ex)
        {
            ex.printStackTrace();
        }
    }

    public NSequence findSequence(final int seqno)
    {
        return null;
    }

    public int insertSequence(final NSequence seq)
    {
        return 0;
    }

    public Vector getRepeatRegions(final int i)
    {
        return null;
    }

    public void addRepeatRegionProps(final int seqNo, final String value, final List regions)
        throws SQLException
    {
        // Uses the SEQUENCE section directly, not the name field. Parameter 2 is always 1, and the
        // regions list is stored as one object in parameter 4. SQL errors propagate to the caller.
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty("SEQUENCE", "ADD_REPEAT_RGN_PROPS_QRY");
        final PreparedStatement pstmt = ProjectStore.getConnection().prepareStatement(qry);
        pstmt.setInt(1, seqNo);
        pstmt.setInt(2, 1);
        pstmt.setString(3, value);
        pstmt.setObject(4, regions);
        pstmt.executeUpdate();
    }

    public List getRepeatRegionsOnSeq(final int seqNo)
    {
        // An empty list is returned when no row matches or an error is printed; otherwise the
        // stored object is cast to List and returned.
        List regions = new ArrayList();
        try
        {
            final String qry = ProjectStore.getXmlReader().getValueOrEmpty("SEQUENCE", "GET_REPEAT_RGNS_ON_SEQ_QRY");
            final HashMap parms = new HashMap();
            parms.put("#SEQNO#", seqNo + "");
            final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, parms);
            final ResultSet rs = ProjectStore.getConnection().executeQuery(sql);
            if (rs.next())
                regions = (List)rs.getObject(1);
        }
        catch (final SQLException ex)
        {
            ex.printStackTrace();
        }
        return regions;
    }

    public void clearRepeatRegions(final int i)
    {
    }

    public void updateStatusInt(final int seqno, final String statusColumn, final int status)
    {
        try
        {
            // Same query and parameter order as updateStatus, but the status is bound as an int
            // and any Exception is caught.
            final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "UPDATE_STATUS_QRY");
            final HashMap parms = new HashMap();
            parms.put("#STATUS_COL#", statusColumn);
            final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, parms);
            try (final PreparedStatement pstmt = ProjectStore.getConnection().prepareStatement(sql))
            {
                pstmt.setInt(1, status);
                pstmt.setInt(2, seqno);
                pstmt.executeUpdate();
            }
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public List listSequences(final int seqno)
    {
        return new ArrayList();
    }

    public int countItems(final List repeats)
    {
        // A null list throws NullPointerException.
        return repeats.size();
    }

    public NSequence getNSeqWithoutBases(final int idNo)
    {
        // The default NSequence is returned unchanged when no row matches or reading fails.
        final NSequence sequence = new NSequence();
        try
        {
            final String qry = ProjectStore.getXmlReader().getValueOrEmpty("SEQUENCE", "GET_NSEQ_WITHOUT_BASES_QRY");
            final HashMap parms = new HashMap();
            parms.put("#SEQNO#", idNo + "");
            final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, parms);
            final ResultSet rs = ProjectStore.getConnection().executeQuery(sql);
            if (rs.next())
            {
                // Reads by position, so the query's column order must match: columns 1 to 6 and 8
                // are used, and column 7 is skipped.
                sequence.setSeqNo(rs.getInt(1));
                sequence.setAccNo(rs.getString(2));
                sequence.setOriginalFormat(rs.getInt(3));
                sequence.setDefinition(rs.getString(4));
                sequence.setSource(rs.getInt(5));
                sequence.setGINo(rs.getInt(6));
                sequence.setSeqType(rs.getInt(8));
            }
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
        }
        return sequence;
    }

    public void updateField(final int seqnum, final String fieldname)
    {
    }

    public String getProxyFileName(final int seqNo)
    {
        final HashMap args = new HashMap();
        args.put("#SEQNO#", seqNo + "");
        final String query = ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_PROXY_FILE_NAME_QRY");
        final String sql = ProjectStore.getXmlReader().replacePlaceholders(query, args);
        // Stays empty when no row matches, when the query yields null, or when an SQLException is
        // printed.
        String result = "";
        ResultSet rs;
        try
        {
            rs = ProjectStore.getConnection().executeQuery(sql);
            if (rs != null && rs.next())
                result = rs.getString(1);
        }
        catch (final SQLException ex)
        {
            ex.printStackTrace();
        }
        return result;
    }

    public int getSeqCount(final int i)
    {
        return 0;
    }

    public void saveNSequence(final NSequence sequence)
    {
    }

    public void saveLists(final List cds, final List bases)
    {
    }

    public String getSeqProperty(final int i)
    {
        return null;
    }

    public Vector getSeqVector(final int ino)
    {
        return null;
    }

    public int countByAccNo(final String val)
    {
        return 0;
    }

    public String getSeqName(final int seqno)
    {
        return null;
    }

    /**
     * Synchronized but empty, so it has no effect unless overridden.
     */
    public synchronized void updateStatusText(final int seqno, final String statusColumn, final String text)
        throws SQLException
    {
    }

    public int findSeqIndex(final String str, final int seqNo)
        throws SQLException
    {
        return -1;
    }

    protected int seqNo;
}
