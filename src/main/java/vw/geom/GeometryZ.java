/*
 * Adds no state. Both constructors pass straight through to Geometry, including the copy
 * constructor.
 */
package vw.geom;

/**
 * Base of the 3D (Z) geometries.
 */
public class GeometryZ extends Geometry {

	protected GeometryZ() {
		super();
	}

	protected GeometryZ(GeometryZ clone) {
		super(clone);
	}
}
