// Stand-in for com.braderen.simlipid.data.MsmsSearchParameters, which cannot be had: the maker's MS
// analysis library is not available. The settings of an MS/MS search of a profile: those of an MS
// search, used for precursor and product ions.
package com.braderen.simlipid.data;

public class MsmsSearchParameters extends MsSearchParameters {
}
