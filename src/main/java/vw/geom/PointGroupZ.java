/*
 * Adds no state. The protected constructors leave creation to subclasses and pass copies on to
 * GeometryZ.
 */
package vw.geom;

/**
 * Base of the 3D (Z) geometries made of points: points, lines, rings, polygons and their multi forms.
 */
public class PointGroupZ extends GeometryZ {

	protected PointGroupZ() {
		super();
	}

	protected PointGroupZ(PointGroupZ clone) {
		super(clone);
	}
}
