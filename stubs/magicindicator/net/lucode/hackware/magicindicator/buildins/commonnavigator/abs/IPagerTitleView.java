// Stands in for MagicIndicator's IPagerTitleView, not served here: a tab that is told when it
// becomes the current one and when it stops being it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
