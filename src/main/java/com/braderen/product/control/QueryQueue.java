/*
 * Holds requests in insertion order and hands them out through a cursor that hasMore reports on.
 */
package com.braderen.product.control;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Diese Klasse enthaelt eine Queryqueue zum Downloaden und Parsen der Querys.
 * 
 */
public class QueryQueue {

    private List queries;

    private int index;

    private boolean moreFlag = true;

    /**
     * Initialisiert die queries.
     */
    public QueryQueue() {
        queries = new ArrayList();
        index = 0;
    }

    /**
     * Returns the query at the cursor and advances only when another follows. With three queries,
     * calls return 0, 1, 2 with hasMore true, true, false, then keep returning 2. An empty queue
     * throws IndexOutOfBoundsException.
     */
    public Request nextQuery() {
        int current = index;
        if (queries.size() > (index + 1)) {
            moreFlag = true;
            index++;
        } else {
            moreFlag = false;
        }
        return (Request) queries.get(current);
    }

    public void addQuery(Request query) {
        queries.add(query);
    }

    public void removeQuery(Request query) {
        queries.remove(query);
    }

    public int querySize() {
        return queries.size();
    }

    public Iterator queryIterator() {
        return queries.iterator();
    }

    public boolean isQueryEmpty() {
        return queries.isEmpty();
    }

    public boolean hasMore() {
        return moreFlag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setHasMore(boolean moreFlag) {
        this.moreFlag = moreFlag;
    }
    
    public String toString() {
      return queries.toString();
    }
}
