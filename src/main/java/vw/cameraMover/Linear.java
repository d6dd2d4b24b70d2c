/*
 * A camera mover with no state of its own; clone keeps the duration and easing, and equals also
 * requires the other object to be a Linear.
 */
package vw.cameraMover;

public class Linear extends CameraMover {
	
	public Linear(){
	}
	
	protected Linear(Linear clone) {
		super(clone);
	}

	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Linear(this);
	}
	
	public boolean equals(Object obj){	
		if(obj == null) return false; 
		if(!(obj instanceof Linear)) return false;		
	
		return super.equals(obj);
	}
}
