/*
 * A flat line between a start and an end coordinate. Each setter stores its value and then runs
 * the geometry's update callback. The length is the distance held on the geometry, not one
 * measured from the two points.
 */
package vw.geom;

import vw.Coord;

public class LineXY extends PointGroupXY {
	private Coord                  m_clsStart;          //	Start coordinates.
	private Coord                  m_clsEnd;            //	End coordinates.

	protected LineXY() {
	}
	
	/**
	 * Start is set first, so the callback's first run sees the end still null.
	 */
	public LineXY(Coord start, Coord end) {

		this.setStart(start);
		this.setEnd(end);
	}
	
	protected LineXY(LineXY clone) {
		super(clone);

		this.setStart(clone.getStart());
		this.setEnd(clone.getEnd());
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new LineXY(this);
	}
	
	public boolean equals(Object obj){
		if(obj == null) return false; 
		if(!(obj instanceof LineXY)) return false;		
		LineXY instance = (LineXY)obj;

		// The other line's start and end must not be null here.
		if(!instance.getStart().equals(this.getStart())) return false;
		if(!instance.getEnd().equals(this.getEnd())) return false;

		return super.equals(obj);
	}
	
    @Override
    public int hashCode() {
        return super.hashCode();
    }
	
	public Coord getStart() {
		return m_clsStart;
	}

	public void setStart(Coord start) {
		this.m_clsStart = start;
		super.excuteUpdate();
	}

	public Coord getEnd() {
		return m_clsEnd;
	}

	public void setEnd(Coord end) {
		this.m_clsEnd = end;
		super.excuteUpdate();
	}

	/**
	 * Returns the distance last set through the geometry's info listener; it is 0 until then.
	 */
	public double getLength() {
		return super.getDistance();
	}

}
