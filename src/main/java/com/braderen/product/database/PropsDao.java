/*
 * Contract for property stores that save, read and delete values keyed by a sequence number and an
 * integer type.
 */
package com.braderen.product.database;

public abstract class PropsDao extends RecordBase
{

    public PropsDao()
    {
    }

    public abstract void saveProp(int seqNo, int type, Object value);

    public abstract void deletePropsOfType(int seqNo, int type);

    public abstract Object getProp(int seqNo, int type);
}
