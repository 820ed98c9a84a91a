// Stands in for FlycoDialog's action-sheet item callback (com.flyco.dialog.listener), not served here.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
