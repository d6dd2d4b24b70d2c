package vw.style;

import vw.Color;

/**
 * 스타일-Outline 설정
 */
public class Stroke extends Style {
	private Color m_clsColor; // 선 색상
	private vw.Enum.StrokePattern m_ePattern; // 선 패턴
	private double m_dWidth; // 선 굵기

	/**
	 * Leaves the color and pattern null and the width 0.
	 */
	protected Stroke() { 
		
	}

	/**
	 * Outline 객체를 생성한다.
	 * @param clrLine 선 색상
	 */
	public Stroke(Color clrLine) {
		// A null argument gives black. Unlike Fill.setColor, this setColor accepts null, so the
		// color can be cleared later.
		if (clrLine != null) {
			setColor(clrLine);
		} else {
			setColor(Color.BLACK);
		}
		m_ePattern = vw.Enum.StrokePattern.SOLID;
		// The default width is 1.
		m_dWidth = 1;
	}

	protected Stroke(Stroke impl) {
		super(impl);

		// The copy shares impl's Color object.
		setColor(impl.m_clsColor);
		setPattern(impl.m_ePattern);
		setWidth(impl.m_dWidth);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Stroke(this);
	}

	@Override
	public boolean equals(Object rhs) {
		if (rhs == null || !(rhs instanceof Stroke)) {
			return false;
		}

		Stroke obj = (Stroke)rhs;
		if ((obj.getColor() != null) ? !obj.getColor().equals(this.getColor())
				: this.getColor() != null) {
			return false;
		}
		if (obj.getPattern() != this.getPattern()) {
			return false;
		}
		// This is an exact double compare. A NaN width never matches, not even against itself.
		if (obj.getWidth() != this.getWidth()) {
			return false;
		}

		return super.equals(rhs);
	}

	/** 
	 * 선 색상을 반환한다.
	 * @return 선 색상
	 */
	public Color getColor() { return m_clsColor; }

	/**
	 * 선 색상을 설정한다.
	 * @param color 선 색상
	 */
	public void setColor(Color color) { m_clsColor = color; }

	/**
	 * 선 패턴을 반환한다.
	 * @return 선 패턴
	 */
	public vw.Enum.StrokePattern getPattern() { return m_ePattern; }

	/**
	 * 선 패턴을 설정한다.
	 * @param pattern 선 패턴
	 */
	public void setPattern(vw.Enum.StrokePattern pattern) { m_ePattern = pattern; }

	/**
	 * 선 굵기를 반환한다.
	 * @return 선 굵기
	 */
	public double getWidth() { return m_dWidth; }

	/**
	 * 선 굵기를 설정한다.
	 * @param width 선 굵기
	 */
	public void setWidth(double width) { m_dWidth = width; }
}
