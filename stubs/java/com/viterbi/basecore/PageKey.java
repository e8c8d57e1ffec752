// Stand-in for the maker's ad and sign-in service: the keys of pages that report resumes.
package com.viterbi.basecore;

public enum PageKey {
    PAGE_TWO
}
