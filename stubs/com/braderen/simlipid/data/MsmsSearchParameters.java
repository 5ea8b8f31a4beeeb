// Stand-in for com.braderen.simlipid.data.MsmsSearchParameters, which cannot be had: the maker's MS
// analysis library is not available. The settings of an MS/MS search of a profile; the search jobs
// give it its members.
package com.braderen.simlipid.data;

import java.io.Serializable;

public class MsmsSearchParameters implements Serializable {
}
