/*
 * Keeps reaction-condition values per sequence number and condition type, running SQL read from
 * the RCOND section of the project XML. saveProp tries an update first and inserts only when no
 * row matched. getProp and the delete methods build SQL by filling #SEQNO# and #RCONDITIONTYPE#
 * into the stored queries. deleteBatch splits long lists into chunks of at most MAX_SIZE numbers
 * per statement.
 */
package com.braderen.product.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class ReactionConditionDao extends PropsDao
{

    public ReactionConditionDao()
    {
        // Section name used by every query lookup in this class.
        name = "RCOND";
    }

    public void saveProp(final int seqNo, final int conditionType, final Object condition)
    {
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "UPDATE_PROPS_QRY");
        // Parameter order differs between the two queries. UPDATE_PROPS_QRY takes value, seqNo,
        // type, while ADD_PROPS_QRY takes seqNo, type, value.
        try (final PreparedStatement pstmt = ProjectStore.getConnection().prepareStatement(qry))
        {
            pstmt.setObject(1, condition);
            pstmt.setInt(2, seqNo);
            pstmt.setInt(3, conditionType);
            int count = ProjectStore.getConnection().executeUpdateStatement(pstmt);
            // Only an exact 0 triggers the insert; a failed update returns -1, so no insert is
            // tried after an error.
            if (count == 0)
            {
                final String qry1 = ProjectStore.getXmlReader().getValueOrEmpty(name, "ADD_PROPS_QRY");
                try (final PreparedStatement pstmt1 = ProjectStore.getConnection().prepareStatement(qry1))
                {
                    pstmt1.setInt(1, seqNo);
                    pstmt1.setInt(2, conditionType);
                    pstmt1.setObject(3, condition);
                    ProjectStore.getConnection().executeUpdateStatement(pstmt1);
                }
            }
        }
        catch (final SQLException ex)
        {
            ex.printStackTrace();
        }
    }

    public Object getProp(final int seqNo, final int conditionType)
    {
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_RCOND_QRY");
        final HashMap args = new HashMap();
        args.put("#SEQNO#", seqNo + "");
        args.put("#RCONDITIONTYPE#", conditionType + "");
        final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, args);
        Object obj = null;
        try
        {
            final ResultSet rs = ProjectStore.getConnection().executeQuery(sql);
            final String valCol = getValueForRow(0, "REACTIONCONDITION");
            // Each row overwrites obj, so the last row's value is returned. The result is null
            // when there is no row or the query fails.
            for (; rs.next(); obj = rs.getObject(valCol));
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
        }
        return obj;
    }

    /**
     * Deletes every RCOND row for seqNo.
     */
    public void deleteRows(final int seqNo)
    {
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "DELETE_PROPS_QRY");
        final HashMap args = new HashMap();
        args.put("#SEQNO#", seqNo + "");
        final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, args);
        ProjectStore.getConnection().executeUpdateSql(sql);
    }

    public void deleteBatch(final List seqnoList)
    {
        // An empty list sends no SQL.
        if (seqnoList.size() > 0)
        {
            int counter;
            // limIdx advances by the number of ids just added, so each chunk starts where the
            // previous one ended.
            for (int limIdx = 0; limIdx < seqnoList.size(); limIdx += counter)
            {
                counter = 0;
                String seqNoList = " ";
                // Each element must be an Integer. For [4, 7, 9] with room for all three, this
                // builds " 4,7,9," before the trailing comma is cut.
                for (; limIdx + counter < seqnoList.size() && counter < MAX_SIZE; counter++)
                    seqNoList = seqNoList + ((Integer)seqnoList.get(limIdx + counter)).intValue() + ",";

                // Dropping the last character removes the trailing comma; the leading space stays,
                // giving " 4,7,9".
                seqNoList = seqNoList.substring(0, seqNoList.length() - 1);
                final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "DELETE_MULTIPLE_PROPS_QRY");
                final HashMap args = new HashMap();
                args.put("#SEQNO#", seqNoList);
                final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, args);
                ProjectStore.getConnection().executeUpdateSql(sql);
            }

        }
    }

    public void deletePropsOfType(final int seqNo, final int conditionType)
    {
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "DELETE_PROPS_ON_TYPE_QRY");
        final HashMap args = new HashMap();
        args.put("#SEQNO#", seqNo + "");
        args.put("#RCONDITIONTYPE#", conditionType + "");
        final String sql = ProjectStore.getXmlReader().replacePlaceholders(qry, args);
        ProjectStore.getConnection().executeUpdateSql(sql);
    }
}
