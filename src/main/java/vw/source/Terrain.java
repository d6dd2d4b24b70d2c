/*
 * Publicly constructible Terrain source with no state of its own: clone uses the copy constructor,
 * and equals needs a Terrain before deferring to Source.
 */
package vw.source;

public class Terrain extends Source {
	
	public Terrain(){
	}
	
	protected Terrain(Terrain terrain){
		super(terrain);
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Terrain(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof Terrain)) {
			return false;
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
