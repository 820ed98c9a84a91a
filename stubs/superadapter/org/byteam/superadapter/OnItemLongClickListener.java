// Stands in for SuperAdapter's item long-click callback (org.byteam.superadapter), not served here.
package org.byteam.superadapter;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View itemView, int viewType, int position);
}
