/*
 * Adds no state. Both constructors pass straight through to Geometry, including the copy
 * constructor.
 */
package vw.geom;

/**
 * Base of the 2D (XY) geometries.
 */
public class GeometryXY extends Geometry {

	protected GeometryXY() {
		super();
	}

	protected GeometryXY(GeometryXY clone) {
		super(clone);
	}
}
