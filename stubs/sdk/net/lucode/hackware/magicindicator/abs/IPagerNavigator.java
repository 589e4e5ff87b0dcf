// Stand-in for MagicIndicator's navigator contract (net.lucode.hackware.magicindicator.abs
// .IPagerNavigator), which no registry serves: what a MagicIndicator hands its page events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is put into a MagicIndicator: it builds its views then. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
