/*
 * Adds no state. The protected constructors leave creation to subclasses and pass copies on to
 * GeometryXY.
 */
package vw.geom;

/**
 * Base of the 2D (XY) geometries made of points: points, lines, rings, polygons and their multi forms.
 */
public class PointGroupXY extends GeometryXY {

	protected PointGroupXY() {
		super();
	}

	protected PointGroupXY(PointGroupXY clone) {
		super(clone);
	}
}
