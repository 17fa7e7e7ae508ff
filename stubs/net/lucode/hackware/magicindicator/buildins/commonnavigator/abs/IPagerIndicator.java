/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
   only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

/**
 * The mark drawn over a CommonNavigator's titles; it reads the title positions from the container
 * it is given.
 */
public interface IPagerIndicator {
    void setTitleContainer(ViewGroup titleContainer);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
