/*
 * Adds no state. The protected constructors leave creation and copying to subclasses, through
 * vw.Object.
 */
package vw.renderer;

/**
 * Base of the renderers a layer or a text renderer holds.
 */
public class Renderer extends vw.Object {

	protected Renderer() {
		super();
	}

	protected Renderer(Renderer renderer) {
		super(renderer);
	}
}
