/*
 * Holds a group of PolygonXY members in the inherited geometry collection and derives area,
 * perimeter and a centre point from them. Area and length come straight from the superclass.
 * getCenterPoint casts each member to PolygonXY and passes its rings to addRings, and every call
 * fills the same shared array.
 */
package vw.geom;

import java.util.ArrayList;

import vw.Coord;

/**
 * XY平面内的多面几何对象.
 */
public class MultiPolygonXY extends MultiGeometryXY {
	protected MultiPolygonXY() {

	}

	/**
	 * A null list gives an empty collection; otherwise each element is added as-is, in list order.
	 */
	public MultiPolygonXY(ArrayList<PolygonXY> list) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				getGeometries().add(list.get(i));
			}
		}
	}

	public MultiPolygonXY(MultiPolygonXY obj) {
		super(obj);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new MultiPolygonXY(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof MultiPolygonXY)) {
			return false;
		}
		return super.equals(obj);
	}

	/**
	 * 多边形的总面积.
	 */
	@Override
	public double getArea() {
		return super.getArea();
	}

	/**
	 * MultiPolygonXY的 Distance 属性，意味着周长.
	 */
	public double getLength() {
		return super.getDistance();
	}

	public Coord getCenterPoint() {
		// The centre of all the polygons' rings together.
		double[] s = new double[4];
		for (int i = 0; i < getGeometries().count(); i++) {
			addRings(((PolygonXY) getGeometries().item(i)).getRings(), s);
		}
		// With no members the loop never runs and s stays all zero, so both coordinates come out
		// NaN from 0.0/0.0.
		return new Coord(s[1] / s[0], s[2] / s[0]);
	}
}
