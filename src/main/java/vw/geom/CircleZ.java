/*
 * A circle with a three-dimensional center and a radius. As with the flat circle, each setter runs
 * the geometry's update callback after storing its value, so construction fires the callback
 * twice, center first.
 */
package vw.geom;

import vw.CoordZ;

public class CircleZ extends GeometryZ { 
	private CoordZ                  m_clsCenter;         //	Center coordinates.
	private double                 m_dradius;           //	Radius length.

	
	protected CircleZ(){
		m_dradius = Double.NaN;
	}
	
	public CircleZ(CoordZ center, double radius) {
		this.setCenter(center);
		this.setRadius(radius);
	}
	
	protected CircleZ(CircleZ clone) {
		super(clone);

		this.setCenter(clone.getCenter());
		this.setRadius(clone.getRadius());
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new CircleZ(this);
	}
	
	/**
	 * Center and radius are not compared here, so circles with different centers or radii still
	 * count as equal when the superclass checks pass.
	 */
	@Override
	public boolean equals(Object obj){
		return super.equals(obj);
	}

    @Override
    public int hashCode() {
        return super.hashCode();
    }
	
	public CoordZ getCenter() {
		return m_clsCenter;
	}

	public void setCenter(CoordZ center) {
		this.m_clsCenter = center;
		super.excuteUpdate();
	}

	public double getRadius() {
		return m_dradius;
	}

	public void setRadius(double radius) {
		this.m_dradius = radius;
		super.excuteUpdate();
	}

}
