/*
 * Image source with no state of its own: clone uses the copy constructor, and equals needs an
 * Image before deferring to Source.
 */
package vw.source;

public class Image extends Source {
	
	protected Image(){
	}
	
	protected Image(Image image){
		super(image);
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Image(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof Image)) {
			return false;
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
