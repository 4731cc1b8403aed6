// Stand-in for the MobMatrix app wall SDK: logs each call and shows no app wall.
package com.mobmatrix.mmappwall;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class MM {

	public MM(Context context) {
		Log.i("MM", "MM");
	}

	public void ShowAppWall(Activity activity) {
		Log.i("MM", "ShowAppWall " + activity.getClass().getSimpleName());
	}
}
