/* Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves pre-AndroidX:
   only the members this app calls. */
package me.yokeyword.fragmentation;

/**
 * Marker for the fragments that SupportActivity loads, finds and shows.
 */
public interface ISupportFragment {
}
