package com.braderen.product.database;

/**
 * Properties keyed by a sequence number and a type id, in that argument order.
 */
public abstract class PropsDao extends RecordBase
{

    public PropsDao()
    {
    }

    public abstract void saveProp(int i, int j, Object obj);

    public abstract void deletePropsOfType(int i, int j);

    public abstract Object getProp(int i, int j);
}
