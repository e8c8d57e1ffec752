// Stand-in for the maker's ad and sign-in service: the pages that can show an ad.
package com.viterbi.basecore;

public enum PageType {
    ONE, THREE
}
