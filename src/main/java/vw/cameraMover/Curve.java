/*
 * A camera mover with no state of its own; clone keeps the duration and easing, and equals also
 * requires the other object to be a Curve.
 */
package vw.cameraMover;

public class Curve extends CameraMover {
	
	public Curve(){
	}
	
	protected Curve(Curve clone) {
		super(clone);
	}

	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Curve(this);
	}
	
	public boolean equals(Object obj){	
		if(obj == null) return false; 
		if(!(obj instanceof Curve)) return false;		
	
		return super.equals(obj);
	}
}
