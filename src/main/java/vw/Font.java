package vw;

/**
 * Holds only a text color, which is black by default.
 */
public class Font {
	private Color m_clsColor;

	/**
	 * FEATURE Font - CLASS
	 * 속성 값의 폰트입니다. [ 개발사 API전용 API ]
	 */
	public Font() {
		m_clsColor = Color.BLACK;
	}

	protected Font(Font source) {
		setColor(source.getColor());
	}
	
	@Override
	protected java.lang.Object clone() throws CloneNotSupportedException {
		return new Font(this);
	}
	
	@Override
	public boolean equals(java.lang.Object obj) {
		boolean isEqual = false;
		
		if (obj != null && obj instanceof Font) {
			Font other = (Font) obj;
			
			// Two null colors count as equal.
			if (!((other.m_clsColor != null) ? other.m_clsColor.equals(m_clsColor) : m_clsColor == null)) {
				return false;
			}
			
			return true;
		}
		
		return isEqual;
	}
	
	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(m_clsColor);
	}

	/**
	 * 속성 값의 폰트 색상입니다.
	 *
	 * @return vw.Color
	 */
	public vw.Color getColor() {
		return m_clsColor;
	}

	/**
	 * 속성 값의 폰트 색상을 설정합니다. 
	 *
	 * @param value
	 */
	public void setColor(vw.Color value) {
		if (m_clsColor != null) m_clsColor = null;
		// Stores a new Color built from the argument's R, G, B and A, not the caller's instance. A
		// null argument leaves the color null.
		if (value != null) m_clsColor = new Color(value.getR(), value.getG(), value.getB(), value.getA());
	}
}
