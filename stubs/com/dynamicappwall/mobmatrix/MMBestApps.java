// Stand-in for the MobMatrix best-apps SDK: the type only, as nothing calls it.
package com.dynamicappwall.mobmatrix;

public class MMBestApps {
}
