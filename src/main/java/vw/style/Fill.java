package vw.style;

import vw.Color;

/**
 * 스타일-채우기 설정
 */
public class Fill extends Style {
	private Color m_clsColor; // 채우기 색상
	private vw.Enum.FillPattern m_ePattern; // 채우기 패턴
	private Stroke m_clsStroke; // Outline 기본 설정

	protected Fill() { }

	/**
	 * 채우기 객체를 생성한다.
	 * @param clrFill 채우기 색상
	 */
	public Fill(Color clrFill) {
		// setColor ignores null, so without this fallback a null argument would leave the color
		// unset. A null argument gives black instead.
		if (clrFill != null) {
			setColor(clrFill);
		} else {
			setColor(Color.BLACK);
		}
		m_ePattern = vw.Enum.FillPattern.SOLID;
		// The default outline is a black Stroke, which has the SOLID pattern and width 1.
		m_clsStroke = new Stroke(Color.BLACK);
	}

	protected Fill(Fill impl) {
		super(impl);

		// The copy shares the same Color and Stroke objects as impl. Changing impl.getStroke()
		// also changes the copy.
		setColor(impl.m_clsColor);
		setPattern(impl.m_ePattern);
		setStroke(impl.m_clsStroke);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Fill(this);
	}

	@Override
	public boolean equals(Object rhs) {
		if (rhs == null || !(rhs instanceof Fill)) {
			return false;
		}

		Fill obj = (Fill)rhs;
		// Null-safe compare: two null colors match.
		if ((obj.getColor() != null) ? !obj.getColor().equals(m_clsColor)
				: m_clsColor != null) {
			return false;
		}
		if (obj.getPattern() != m_ePattern) {
			return false;
		}
		if ((obj.getStroke() != null) ? !obj.getStroke().equals(m_clsStroke)
				: m_clsStroke != null) {
			return false;
		}

		return super.equals(rhs);
	}

	/**
	 * 색상을 반환한다.
	 * @return 색상
	 */
	public Color getColor() { return m_clsColor; }

	/**
	 * 색상을 설정한다.
	 * @param color 색상
	 */
	public void setColor(Color color) {
		// Null is ignored, so once set the color cannot be cleared through this method.
		if (color != null) {
			m_clsColor = color;
		}
	}

	/**
	 * 채우기 패턴을 반환한다.
	 * @return 채우기 패턴
	 */
	public vw.Enum.FillPattern getPattern() { return m_ePattern; }

	/**
	 * 채우기 패턴을 설정한다.
	 * @param pattern 채우기 패턴
	 */
	public void setPattern(vw.Enum.FillPattern pattern) {
		m_ePattern = pattern;
	}

	/**
	 * Outline 기본 설정을 반환한다.
	 * @return Outline 기본 설정
	 */
	public Stroke getStroke() { return m_clsStroke; }

	/**
	 * Outline 기본 설정을 설정한다.
	 * @param stroke Outline 기본 설정
	 */
	public void setStroke(Stroke stroke) {
		m_clsStroke = stroke;
	}
}
