/*
 * Stores search-parameter values per sequence number and parameter type, with SQL taken from the
 * SEARCHPARAM section of the project XML. saveProp tries an update and inserts when no row
 * changed. Reads and deletes fill #SEQNO# and #PARAMTYPE# into the stored query text, and
 * deleteBatch sends ids in chunks of at most MAX_SIZE.
 */
package com.braderen.product.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class SearchParamDao extends PropsDao
{

    public void saveProp(final int seqNo, final int propId, final Object props)
    {
        // The section name is written out in each method here rather than taken from the name
        // field.
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty("SEARCHPARAM", "UPDATE_PROPS_QRY");
        try (final PreparedStatement pstmt = ProjectStore.getConnection().prepareStatement(qry))
        {
            pstmt.setObject(1, props);
            pstmt.setInt(2, seqNo);
            pstmt.setInt(3, propId);
            // A failure reported as -1 skips the insert; only a result of 0 means the row is
            // missing.
            final int count = ProjectStore.getConnection().executeUpdateStatement(pstmt);
            if (count == 0)
            {
                final String qry1 = ProjectStore.getXmlReader().getValueOrEmpty("SEARCHPARAM", "ADD_PROPS_QRY");
                try (final PreparedStatement pstmt1 = ProjectStore.getConnection().prepareStatement(qry1))
                {
                    pstmt1.setInt(1, seqNo);
                    pstmt1.setInt(2, propId);
                    pstmt1.setObject(3, props);
                    // The insert runs directly on the statement, so its SQLException reaches the
                    // catch below instead of being turned into -1.
                    pstmt1.executeUpdate();
                }
            }
        }
        catch (final SQLException ex)
        {
            ex.printStackTrace();
        }
    }

    public Object getProp(final int seqNo, final int propId)
    {
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty("SEARCHPARAM", "GET_PROPS_QRY");
        final HashMap args = new HashMap();
        args.put("#SEQNO#", seqNo + "");
        args.put("#PARAMTYPE#", propId + "");
        final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, args);
        Object obj = null;
        try
        {
            final ResultSet rs = ProjectStore.getConnection().executeQuery(sql);
            // Reads the column literally named SEARCHPARAM. With several rows the last one wins,
            // and null comes back when none match or the query throws.
            for (; rs.next(); obj = rs.getObject("SEARCHPARAM"));
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
        }
        return obj;
    }

    /**
     * Deletes every SEARCHPARAM row for seqNo.
     */
    public void deleteRows(final int seqNo)
    {
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty("SEARCHPARAM", "DELETE_PROPS_QRY");
        final HashMap args = new HashMap();
        args.put("#SEQNO#", seqNo + "");
        final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, args);
        ProjectStore.getConnection().executeUpdateSql(sql);
    }

    public void deletePropsOfType(final int seqno, final int searchType)
    {
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty("SEARCHPARAM", "DELETE_PROPS_ON_TYPE_QRY");
        final HashMap args = new HashMap();
        args.put("#SEQNO#", seqno + "");
        args.put("#PARAMTYPE#", searchType + "");
        final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, args);
        ProjectStore.getConnection().executeUpdateSql(sql);
    }

    public void deleteBatch(final List seqnoList)
    {
        // Nothing is sent for an empty list.
        if (seqnoList.size() > 0)
        {
            int counter;
            // Each pass deletes one chunk. counter holds the chunk's size, which moves limIdx on
            // to the next unsent id.
            for (int limIdx = 0; limIdx < seqnoList.size(); limIdx += counter)
            {
                counter = 0;
                String seqNoList = " ";
                // With ids [12, 15] and MAX_SIZE of at least 2, the text grows to " 12,15," and
                // the cut below leaves " 12,15". Non-Integer elements fail the cast.
                for (; limIdx + counter < seqnoList.size() && counter < MAX_SIZE; counter++)
                    seqNoList = seqNoList + ((Integer)seqnoList.get(limIdx + counter)).intValue() + ",";

                seqNoList = seqNoList.substring(0, seqNoList.length() - 1);
                final String qry = ProjectStore.getXmlReader().getValueOrEmpty("SEARCHPARAM", "DELETE_MULTIPLE_PROPS_QRY");
                final HashMap args = new HashMap();
                args.put("#SEQNO#", seqNoList);
                final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, args);
                ProjectStore.getConnection().executeUpdateSql(sql);
            }

        }
    }
}
