// Stand-in for the maker's framework: the view side that a presenter talks to.
package com.viterbi.common.base;

public interface BaseView {
}
