// Stand-in for the maker's framework: the presenter side of an activity or fragment.
package com.viterbi.common.base;

public interface ActivityPresenter {
}
