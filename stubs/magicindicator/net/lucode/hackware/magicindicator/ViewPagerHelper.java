// Stands in for MagicIndicator's ViewPagerHelper (net.lucode.hackware.magicindicator), not served
// here. The code only hangs its own ViewPager2 binding on this type as an extension.
package net.lucode.hackware.magicindicator;

public class ViewPagerHelper {
}
