/* Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves pre-AndroidX:
   only the members this app calls. */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/**
 * A plain support Fragment that SupportActivity can load, find and show.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
}
