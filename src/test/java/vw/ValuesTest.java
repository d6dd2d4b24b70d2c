/*
 * Checks that value types built twice from the same arguments are equal and hash alike. The helper
 * same asserts both equals and hashCode, so a type that overrode equals but not hashCode would
 * fail.
 */
package vw;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValuesTest
{
	@Test
	public void separatelyBuiltEqualValuesCompareEqual()
	{
		Bound bound = new Bound(true, 1, 2);
		same(bound, new Bound(true, 1, 2));
		// Both sides share the same inner Bound objects, so only the outer type's own equals and
		// hashCode are under test.
		same(new DirectionBound(true, bound, bound, null), new DirectionBound(true, bound, bound, null));
		same(new FaceBound(true, bound, bound, null), new FaceBound(true, bound, bound, null));
		same(new CubeBound(true, bound, bound, bound), new CubeBound(true, bound, bound, bound));
		same(new Coord(127, 37.5), new Coord(127, 37.5));
		same(new CoordM(127, 37.5, 3), new CoordM(127, 37.5, 3));
		same(new CoordZ(127, 37.5, 100), new CoordZ(127, 37.5, 100));
		same(new CoordZM(127, 37.5, 100, 3), new CoordZM(127, 37.5, 100, 3));
		same(new CRS("EPSG:4326"), new CRS("EPSG:4326"));
		same(new Font(), new Font());
		same(new Pixel(3, 4), new Pixel(3, 4));
		// Direction, and below it the wrapped DevicePosition values, are held to equals only, not
		// to matching hash codes.
		assertEquals(new Direction(30, 60), new Direction(30, 60));
		DevicePosition position = new DevicePosition(new CoordZ(127, 37.5, 100), new Direction(30, 60));
		same(position, new DevicePosition(new CoordZ(127, 37.5, 100), new Direction(30, 60)));
		assertEquals(DevicePositionWrapper.valueWithDevicePosition(position), DevicePositionWrapper.valueWithDevicePosition(position));
	}

	static void same(java.lang.Object a, java.lang.Object b)
	{
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
	}
}
