/*
 * Checks that Path.setPoints, given the collection it already holds, keeps its two points, and
 * that calling setPoints(null) on a clone leaves the original's points in place.
 */
package vw.cameraAction;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import vw.Collection;
import vw.CoordZ;
import vw.DevicePosition;

public class PathTest
{
	@Test
	public void settingPointsKeepsTheCollectionHeldBefore() throws Exception
	{
		// Collection is built over a list of java.lang.Object, hence the untyped ArrayList.
		Collection<DevicePosition> points = new Collection<DevicePosition>(new ArrayList<java.lang.Object>(Arrays.asList(
				new DevicePosition(new CoordZ(127.6, 37.6, 900), null), new DevicePosition(new CoordZ(127.7, 37.7, 800), null))));
		Path path = new Path();
		path.setPoints(points);
		path.setPoints(points);	// the same collection again
		assertEquals(2, path.getPoints().count());
		Path copy = (Path) path.clone();
		copy.setPoints(null);	// the clone shares the collection
		assertEquals(2, path.getPoints().count());
	}
}
