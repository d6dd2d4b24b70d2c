/*
 * RGBA value with constants for common colours and no setters. The three-argument and no-argument
 * constructors chain to the four-argument one with alpha 255. equals and hashCode both use all
 * four parts, so a Color can serve as a hash key.
 */
package vw;

/**
 * RGBA colour, each part 0..255. Two colours are equal when all four parts are.
 */
public class Color {
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color WHITE = new Color(255, 255, 255);
	public static final Color GRAY = new Color(128, 128, 128);
	public static final Color RED = new Color(255, 0, 0);
	public static final Color YELLOW = new Color(255, 255, 0);

	private int m_iR;
	private int m_iG;
	private int m_iB;
	private int m_iA;

	/**
	 * Opaque black.
	 */
	public Color() {
		this(0, 0, 0);
	}

	public Color(int r, int g, int b) {
		this(r, g, b, 255);
	}

	/**
	 * No part is range-checked, here or in the constructors that chain to this one.
	 */
	public Color(int r, int g, int b, int a) {
		m_iR = r;
		m_iG = g;
		m_iB = b;
		m_iA = a;
	}

	public int getR() {
		return m_iR;
	}

	public int getG() {
		return m_iG;
	}

	public int getB() {
		return m_iB;
	}

	public int getA() {
		return m_iA;
	}

	@Override
	public boolean equals(java.lang.Object obj) {
		if (obj == null || !(obj instanceof Color)) return false;
		Color other = (Color) obj;
		return other.m_iR == m_iR && other.m_iG == m_iG && other.m_iB == m_iB && other.m_iA == m_iA;
	}

	@Override
	public int hashCode() {
		// Packs A, R, G and B as base-256 digits. For example, Color(1, 2, 3, 0) gives
		// (1*256+2)*256+3 = 66051. When alpha is 128 or more the result goes past the int range
		// and wraps, so opaque red gives -65536. Equal colours still get equal hashes.
		return ((m_iA * 256 + m_iR) * 256 + m_iG) * 256 + m_iB;
	}
}
