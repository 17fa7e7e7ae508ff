/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
   only the members this app calls. */
package net.lucode.hackware.magicindicator.abs;

/**
 * What MagicIndicator shows: told about the pager's pages and rebuilt on data changes.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
