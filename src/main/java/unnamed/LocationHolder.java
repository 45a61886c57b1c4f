/*
 * Wraps one Baidu BDLocation fixed at construction and exposes it through a getter.
 */
package unnamed;

import com.baidu.location.BDLocation;

public class LocationHolder {
	private BDLocation location;

	public LocationHolder(BDLocation location) {
		super();
		this.location = location;
	}

	public BDLocation getLocation() {
		return location;
	}
}
