/*
 * A line between two three-dimensional coordinates. Each setter stores its value and then runs the
 * geometry's update callback. The length is the distance held on the geometry, not one computed
 * from the endpoints.
 */
package vw.geom;

import vw.CoordZ;

public class LineZ extends PointGroupZ {
	private CoordZ                  m_clsStart;          //	Start coordinates.
	private CoordZ                  m_clsEnd;            //	End coordinates.

	protected LineZ() {
	}
	
	/**
	 * Start is set first, so the callback's first run sees the end still null.
	 */
	public LineZ(CoordZ start, CoordZ end) {

		this.setStart(start);
		this.setEnd(end);
	}
	
	protected LineZ(LineZ clone) {
		super(clone);

		this.setStart(clone.getStart());
		this.setEnd(clone.getEnd());
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new LineZ(this);
	}
	
	public boolean equals(Object obj){
		if(obj == null) return false; 
		if(!(obj instanceof LineZ)) return false;		
		LineZ instance = (LineZ)obj;

		// The other line's start and end must not be null here.
		if(!instance.getStart().equals(this.getStart())) return false;
		if(!instance.getEnd().equals(this.getEnd())) return false;

		return super.equals(obj);
	}
	
    @Override
    public int hashCode() {
        return super.hashCode();
    }
	
	public CoordZ getStart() {
		return m_clsStart;
	}

	public void setStart(CoordZ start) {
		this.m_clsStart = start;
		super.excuteUpdate();
	}

	public CoordZ getEnd() {
		return m_clsEnd;
	}

	public void setEnd(CoordZ end) {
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
