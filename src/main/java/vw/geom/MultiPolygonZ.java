/*
 * Three-dimensional counterpart of the XY multi-polygon. It holds PolygonZ members in the
 * inherited geometry collection, takes area and length from the superclass, and builds a centre by
 * passing every member's rings to addRings.
 */
package vw.geom;

import java.util.ArrayList;

import vw.CoordZ;

public class MultiPolygonZ extends MultiGeometryZ {

	protected MultiPolygonZ() {
	}

	public MultiPolygonZ(ArrayList<PolygonZ> list) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				getGeometries().add(list.get(i));
			}
		}
	}

	protected MultiPolygonZ(MultiPolygonZ obj) {
		super(obj);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new MultiPolygonZ(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof MultiPolygonZ))
			return false;
		return super.equals(obj);
	}

	@Override
	public double getArea() {
		return super.getArea();
	}

	public double getLength() {
		return super.getDistance();
	}

	public CoordZ getCenterPoint() {
		// The centre of all the polygons' rings together.
		double[] s = new double[4];
		for (int i = 0; i < getGeometries().count(); i++) {
			addRings(((PolygonZ) getGeometries().item(i)).getRings(), s);
		}
		// The height is s[3] over s[0]; with an empty collection s stays all zero, so all three
		// coordinates are NaN.
		return new CoordZ(s[1] / s[0], s[2] / s[0], s[3] / s[0]);
	}
}
