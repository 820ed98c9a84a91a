// Stands in for FlycoDialog's button callback (com.flyco.dialog.listener), not served here.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
