// Stand-in for MagicIndicator's indicator contract (net.lucode.hackware.magicindicator.buildins
// .commonnavigator.abs.IPagerIndicator), which no registry serves. Implementations are Views drawn
// behind the titles of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title sits in the strip, once laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
