package com.braderen.product.database;

import com.braderen.product.data.NSequence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * The sequences of the open project, in the SEQUENCE section's tables.
 */
public class SequenceModule extends SequenceDao
{
    public SequenceModule()
    {
        setRows(XmlDocumentReader.parseTables(ProjectStore.getXmlReader().getDocument(), name));
    }

    /**
     * Deletes the sequence with this number.
     */
    public void deleteRows(final int seqNo)
    {
        deleteProps(seqNo);
    }

    /**
     * Number, accession, definition, length, SNP, organism and GI number of one sequence.
     */
    public ResultSet queryBySeqNo(final int seqNo)
    {
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_SEQ_QRY");
        try
        {
            final PreparedStatement pstmt = ProjectStore.getConnection().prepareStatement(qry);
            pstmt.setInt(1, seqNo);
            return pstmt.executeQuery();
        }
        catch (final SQLException ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Number, accession, definition, length and SNP of every sequence.
     */
    public ResultSet queryAllSequences()
    {
        return ProjectStore.getConnection().executeQuery(ProjectStore.getXmlReader().getValueOrEmpty(name, "GET_ALL_SEQ_QRY"));
    }

    /**
     * Stores the sequence under the next free number, which it then carries.
     */
    public synchronized void saveSequence(final NSequence nseq, final boolean flag)
        throws SQLException
    {
        nseq.setSeqNo(nextSeqNo());
        final String qry = ProjectStore.getXmlReader().getValueOrEmpty(name, "ADD_SEQUENCE_QRY");
        final PreparedStatement pstmt = ProjectStore.getConnection().prepareStatement(qry);
        pstmt.setInt(1, nseq.getSeqNo());
        pstmt.setString(2, nseq.getAccNo());
        pstmt.setInt(3, nseq.getOriginalFormat());
        pstmt.setString(4, nseq.getDefinition());
        pstmt.setInt(5, nseq.getSource());
        pstmt.setInt(6, nseq.getGINo());
        pstmt.setString(7, nseq.getOrganism());
        pstmt.setInt(8, nseq.getSeqType());
        pstmt.setString(9, nseq.getBases().toString());
        pstmt.setObject(10, nseq.getCDSInfo());
        pstmt.executeUpdate();
    }

    public void loadSequence(final NSequence nseq, final boolean flag)
        throws SQLException
    {
        saveSequence(nseq, flag);
    }

    public void addSequence(final NSequence nseq, final List tableIndex)
        throws SQLException
    {
        saveSequence(nseq, false);
    }
}
