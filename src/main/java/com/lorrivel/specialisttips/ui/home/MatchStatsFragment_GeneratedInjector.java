/*
 * Declares the one method that injects dependencies into a MatchStatsFragment.
 */
package com.lorrivel.specialisttips.ui.home;

public interface MatchStatsFragment_GeneratedInjector {
  void injectMatchStatsFragment(MatchStatsFragment matchStatsFragment);
}
