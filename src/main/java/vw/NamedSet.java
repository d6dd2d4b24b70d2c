/*
 * Adds nothing to vw.Object. It only gives these attribute values a type of their own.
 */
package vw;

/**
 * Named attribute values of a feature, kept by the base Object's string-keyed map.
 */
public class NamedSet extends Object {

	public NamedSet() {
		super();
	}
}
