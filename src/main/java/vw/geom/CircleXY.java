/*
 * A flat circle kept as a center coordinate and a radius. Each setter stores its value and then
 * runs the geometry's update callback, so the public and copy constructors fire it once per field,
 * center first.
 */
package vw.geom;

import vw.Coord;

public class CircleXY extends GeometryXY { 
	private Coord                  m_clsCenter;         //	Center coordinates.
	private double                 m_dRadius;           //	Radius length.

	/**
	 * Leaves the center null and the radius NaN until the setters are called.
	 */
	protected CircleXY(){
		m_dRadius = Double.NaN;
	}
	
	public CircleXY(Coord center, double radius) {
		// setCenter fires the update callback while the radius is still 0.0, setRadius once more
		// with it set.
		this.setCenter(center);
		this.setRadius(radius);
	}
	
	/**
	 * The copy holds the same center object as the source, not a new one.
	 */
	protected CircleXY(CircleXY clone) {
		super(clone);

		this.setCenter(clone.getCenter());
		this.setRadius(clone.getRadius());
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new CircleXY(this);
	}
	
	public boolean equals(Object obj){
		if(obj == null) return false; 
		if(!(obj instanceof CircleXY)) return false;		
		CircleXY instance = (CircleXY)obj;
		
		// The other circle's center must not be null here.
		if(!instance.getCenter().equals(this.getCenter())) return false;
		if(instance.getRadius() != this.getRadius()) return false;

		return super.equals(obj);
	}
	
    @Override
    public int hashCode() {
        return super.hashCode();
    }
	
	public Coord getCenter() {
		return m_clsCenter;
	}

	public void setCenter(Coord center) {
		this.m_clsCenter = center;
		super.excuteUpdate();
	}

	public double getRadius() {
		return m_dRadius;
	}

	public void setRadius(double radius) {
		this.m_dRadius = radius;
		super.excuteUpdate();
	}

}
