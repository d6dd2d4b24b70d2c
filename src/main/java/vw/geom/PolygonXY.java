/*
 * A polygon stored as a collection of LinearRingXY rings, built from coordinate lists, from a ring
 * array or from an Extent. Each constructor and setRings calls the inherited excuteUpdate once the
 * rings are set, except the array constructor when it is given null. Area and length come from the
 * superclass. getCenterPoint passes the rings to addRings and divides the filled entries by s[0].
 */
package vw.geom;

import java.util.ArrayList;
import java.util.Arrays;

import vw.Collection;
import vw.Coord;
import vw.Extent;

/**
 * 多边形
 */
public class PolygonXY extends PointGroupXY {

	public PolygonXY() {
		m_clsRings = new Collection<LinearRingXY>();
		super.excuteUpdate();
	}

	public PolygonXY(ArrayList<ArrayList<Coord>> rings) {
		m_clsRings = new Collection<LinearRingXY>();
		if (rings != null) {
			for (int i = 0; i < rings.size(); i++) {
				// The elements are already typed as ArrayList, so only null entries fail this
				// test; they are skipped.
				if (rings.get(i) instanceof ArrayList<?>) {
					m_clsRings.add(new LinearRingXY(rings.get(i)));
				}
			}
		}
		super.excuteUpdate();
	}

	public PolygonXY(LinearRingXY[] rings) {
		// For a null array m_clsRings stays null and excuteUpdate is not called.
		if (rings != null) {
			ArrayList<LinearRingXY> list = new ArrayList<LinearRingXY>();
			for (int i = 0; i < rings.length; i++) {
				list.add(rings[i]);
			}
			m_clsRings = new Collection<LinearRingXY>(list);
			super.excuteUpdate();
		}
	}

	protected PolygonXY(PolygonXY obj) {
		super(obj);
		setRings(obj.getRings());
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public void excuteUpdate() {
		super.excuteUpdate();
	}

	private Collection<LinearRingXY> m_clsRings;

	public Collection<LinearRingXY> getRings() {
		return m_clsRings;
	}

	public void setRings(Collection<LinearRingXY> value) {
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

	public double getLength() {
		return super.getDistance();
	}

	public Coord getCenterPoint() {
		double[] s = new double[4];
		addRings(m_clsRings, s);
		// If addRings leaves s[0] at zero, double division yields NaN or infinite coordinates
		// instead of an exception.
		return new Coord(s[1] / s[0], s[2] / s[0]);
	}

	/**
	 * The extent's rectangle as one ring, counter-clockwise from the lower left corner.
	 */
	public static PolygonXY fromExtent(Extent e) {
		// Only four corners are passed and the first is not repeated. For example, an extent of
		// 0..10 by 0..5 gives (0,0), (10,0), (10,5), (0,5).
		return new PolygonXY(new LinearRingXY[] { new LinearRingXY(new ArrayList<Coord>(Arrays.asList(new Coord(e.getMinX(), e.getMinY()),
				new Coord(e.getMaxX(), e.getMinY()), new Coord(e.getMaxX(), e.getMaxY()), new Coord(e.getMinX(), e.getMaxY())))) });
	}
}
