/*
 * A 3D polygon stored as a collection of LinearRingZ rings, built from coordinate lists, from a
 * ring array or from an Extent. Each constructor and setRings calls the inherited excuteUpdate
 * once the rings are set, except the array constructor when it is given null. Area and distance
 * come from the superclass. getCenterPoint passes the rings to addRings and divides the filled
 * entries by s[0].
 */
package vw.geom;

import java.util.ArrayList;
import java.util.Arrays;

import vw.Collection;
import vw.CoordZ;
import vw.Extent;

public class PolygonZ extends PointGroupZ {
	public PolygonZ() {
		m_clsRings = new Collection<LinearRingZ>();
		super.excuteUpdate();
	}

	public PolygonZ(ArrayList<ArrayList<CoordZ>> rings) {
		m_clsRings = new Collection<LinearRingZ>();
		if (rings != null) {
			for (int i = 0; i < rings.size(); i++) {
				// The elements are already typed as ArrayList, so only null entries fail this
				// test; they are skipped.
				if (rings.get(i) instanceof ArrayList<?>) {
					m_clsRings.add(new LinearRingZ(rings.get(i)));
				}
			}
		}
		super.excuteUpdate();
	}

	public PolygonZ(LinearRingZ[] rings) {
		// For a null array m_clsRings stays null and excuteUpdate is not called.
		if (rings != null) {
			ArrayList<LinearRingZ> list = new ArrayList<LinearRingZ>();
			for (int i = 0; i < rings.length; i++) {
				list.add(rings[i]);
			}
			m_clsRings = new Collection<LinearRingZ>(list);
			super.excuteUpdate();
		}
	}

	protected PolygonZ(PolygonZ obj) {
		super(obj);
		setRings(obj.getRings());
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof PolygonZ))
			return false;
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	private Collection<LinearRingZ> m_clsRings;

	public Collection<LinearRingZ> getRings() {
		return m_clsRings;
	}

	public void setRings(Collection<LinearRingZ> value) {
		// Passing null leaves m_clsRings null, because the old reference is cleared first. A
		// non-null collection is kept by reference, not copied.
		if (m_clsRings != null) {
			m_clsRings = null;
		}
		if (value != null) {
			m_clsRings = value;
		}
		super.excuteUpdate();
	}

	@Override
	public double getArea() {
		return super.getArea();
	}

	@Override
	public double getDistance() {
		return super.getDistance();
	}

	public CoordZ getCenterPoint() {
		double[] s = new double[4];
		addRings(m_clsRings, s);
		// If addRings leaves s[0] at zero, double division yields NaN or infinite coordinates.
		return new CoordZ(s[1] / s[0], s[2] / s[0], s[3] / s[0]);
	}

	/**
	 * The extent's rectangle as one ring at height 0, counter-clockwise from the lower left corner.
	 */
	public PolygonZ fromExtent(Extent e) {
		// An instance method that reads no state of this object. For example, an extent of 0..10
		// by 0..5 gives (0,0,0), (10,0,0), (10,5,0), (0,5,0).
		return new PolygonZ(new LinearRingZ[] { new LinearRingZ(new ArrayList<CoordZ>(Arrays.asList(new CoordZ(e.getMinX(), e.getMinY(), 0),
				new CoordZ(e.getMaxX(), e.getMinY(), 0), new CoordZ(e.getMaxX(), e.getMaxY(), 0), new CoordZ(e.getMinX(), e.getMaxY(), 0)))) });
	}

}
