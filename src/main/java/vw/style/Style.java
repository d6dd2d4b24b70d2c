/*
 * Stores an opacity that starts at 1.0. Copying, cloning and equality for the shown style
 * subclasses (Fill, Stroke, Marker, Text) end here before deferring to vw.Object.
 */
package vw.style;

/**
 * 스타일 기본 설정
 */
public class Style extends vw.Object {
	private float m_fOpacity; // 투과도

	protected Style() { 
		m_fOpacity = 1.0f;
	}

	protected Style(Style impl) {
		super(impl);

		m_fOpacity = impl.m_fOpacity;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Style(this);
	}

	@Override 
	public boolean equals(Object rhs) {
		if (rhs == null || !(rhs instanceof Style)) {
			return false;
		}

		Style obj = (Style)rhs;
		// Floats are compared exactly, so 0.5f and 0.50001f count as different styles.
		if (obj.m_fOpacity != m_fOpacity) {
			return false;
		}

		return super.equals(rhs);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * 투과도를 반환한다.
	 * @return 투과도
	 */
	public float getOpacity() { return m_fOpacity; }

	/**
	 * 투과도를 설정한다.
	 * @param opacity 투과도
	 */
	public void setOpacity(float opacity) { m_fOpacity = opacity; }
}
