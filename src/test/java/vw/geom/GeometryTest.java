/*
 * Checks centre points of planar and Z polygons and of a multipolygon, the ring that
 * PolygonXY.fromExtent builds, and point lookup along a multi-line string by metres and by
 * fraction. It also checks that cloned multi-geometries own their collections. The helpers coords
 * and polygon turn flat number lists into rings.
 */
package vw.geom;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import vw.Collection;
import vw.Coord;
import vw.CoordZ;
import vw.Extent;

public class GeometryTest
{
	/**
	 * Reads the values as x, y pairs, so it expects an even count; an odd count throws
	 * ArrayIndexOutOfBoundsException at the last index.
	 */
	static ArrayList<Coord> coords(double... xy)
	{
		ArrayList<Coord> list = new ArrayList<Coord>();
		for (int i = 0; i < xy.length; i += 2)
			list.add(new Coord(xy[i], xy[i + 1]));
		return list;
	}

	@SafeVarargs
	static PolygonXY polygon(ArrayList<Coord>... rings)
	{
		return new PolygonXY(new ArrayList<ArrayList<Coord>>(Arrays.asList(rings)));
	}

	@Test
	public void centresExtentRingAndPointsAlongLinesAreComputed()
	{
		// 4x4 square less a 2x2 hole in its lower left corner (wound the other way): (16 * 2 - 4 * 1) / 12
		Coord holed = polygon(coords(0, 0, 4, 0, 4, 4, 0, 4), coords(0, 0, 0, 2, 2, 2, 2, 0)).getCenterPoint();
		// The area is 16 - 4 = 12, so the hole counts with negative weight even though its ring is
		// wound the other way.
		assertEquals(7 / 3.0, holed.X, 1e-12);
		assertEquals(7 / 3.0, holed.Y, 1e-12);
		// two unit squares, one wound each way
		Coord both = new MultiPolygonXY(new ArrayList<PolygonXY>(Arrays.asList(polygon(coords(0, 0, 1, 0, 1, 1, 0, 1)),
				polygon(coords(2, 0, 2, 1, 3, 1, 3, 0))))).getCenterPoint();
		// Square centroids (0.5, 0.5) and (2.5, 0.5) with equal areas average to (1.5, 0.5). The
		// opposite winding therefore does not cancel the second square.
		assertEquals(1.5, both.X, 1e-12);
		assertEquals(0.5, both.Y, 1e-12);
		CoordZ slope = new PolygonZ(new ArrayList<ArrayList<CoordZ>>(Arrays.asList(new ArrayList<CoordZ>(Arrays.asList(
				new CoordZ(0, 0, 0), new CoordZ(3, 0, 3), new CoordZ(0, 3, 6)))))).getCenterPoint();
		// Triangle centroid: ((0+3+0)/3, (0+0+3)/3, (0+3+6)/3) = (1, 1, 3).
		assertEquals(1, slope.X, 1e-12);
		assertEquals(1, slope.Y, 1e-12);
		assertEquals(3, slope.Z, 1e-12);

		// Extent(1, 2, 3, 5) acts as minX, minY, maxX, maxY. It gives one ring of four corners,
		// counter-clockwise from the lower left, with no repeated closing point.
		Collection<LinearRingXY> rings = PolygonXY.fromExtent(new Extent(1, 2, 3, 5)).getRings();
		assertEquals(1, rings.count());
		double[] corners = { 1, 2, 3, 2, 3, 5, 1, 5 };
		Collection<Coord> ring = ((LinearRingXY) rings.item(0)).getPoints();
		assertEquals(4, ring.count());
		for (int i = 0; i < 4; i++)
		{
			assertEquals(corners[i * 2], ((Coord) ring.item(i)).X, 0);
			assertEquals(corners[i * 2 + 1], ((Coord) ring.item(i)).Y, 0);
		}

		// one degree of the equator each, the gap between them not counted
		MultiLineStringXY lines = new MultiLineStringXY(new ArrayList<LineStringXY>(Arrays.asList(
				new LineStringXY(coords(0, 0, 1, 0)), new LineStringXY(coords(5, 0, 6, 0)))));
		// Metres in one degree of arc on a sphere of the mean Earth radius, 6371008.8 m.
		double degree = Math.toRadians(1) * 6371008.8;
		// With true the distance is in metres. The first degree uses up the first line, and the
		// remaining half degree lands halfway along the second line, at x = 5.5.
		assertEquals(5.5, lines.getPointByDistance(1.5 * degree, true).X, 1e-9);
		// With false the distance is a fraction of the 2-degree total: 0.25 of it is 0.5 degree,
		// which falls inside the first line.
		assertEquals(0.5, lines.getPointByDistance(0.25, false).X, 1e-9);
		assertEquals(0, lines.getPointByDistance(0.25, false).Y, 0);
	}

	@Test
	public void aMultiGeometryAndItsCopyKeepTheirOwnGeometries() throws Exception
	{
		MultiPointXY points = new MultiPointXY(new ArrayList<PointXY>(Arrays.asList(new PointXY(new Coord(0, 0)))));
		// Adding to the clone's collection and then passing it back to setGeometries must keep
		// both points while the original stays at one.
		MultiPointXY copy = (MultiPointXY) points.clone();
		copy.getGeometries().add(new PointXY(new Coord(1, 1)));
		copy.setGeometries(copy.getGeometries());
		assertEquals(2, copy.getGeometries().count());
		assertEquals(1, points.getGeometries().count());

		// The Z variant is held to the same rule.
		MultiPointZ pointsZ = new MultiPointZ(new ArrayList<PointZ>(Arrays.asList(new PointZ(new CoordZ(0, 0, 0)))));
		MultiPointZ copyZ = (MultiPointZ) pointsZ.clone();
		copyZ.getGeometries().add(new PointZ(new CoordZ(1, 1, 1)));
		copyZ.setGeometries(copyZ.getGeometries());
		assertEquals(2, copyZ.getGeometries().count());
		assertEquals(1, pointsZ.getGeometries().count());
	}
}
