// Stand-in for the leochuan layout managers' CenterSnapHelper: RecyclerView's LinearSnapHelper centres the nearest item.
package com.leochuan;

import androidx.recyclerview.widget.LinearSnapHelper;

public class CenterSnapHelper extends LinearSnapHelper {
}
