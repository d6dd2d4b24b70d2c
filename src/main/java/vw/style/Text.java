package vw.style;

import vw.Font;
import vw.TextHalo;

/**
 * 스타일-Text 설정
 */
public class Text extends Style {
	private Font m_clsFont; // 글꼴 옵션
	private TextHalo m_clsTextHalo; // 글꼴 Halo 옵션

	/**
	 * The font starts null. The halo is never null, because both constructors create one, so
	 * equals and setHalo read it without checks.
	 */
	public Text() { 
		m_clsTextHalo = new TextHalo();
	}

	protected Text(Text impl) {
		super(impl);
		// A fresh halo is required before setHalo, because setHalo writes into the existing halo.
		m_clsTextHalo = new TextHalo();
		setFont(impl.m_clsFont);
		setHalo(impl.m_clsTextHalo);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Text(this);
	}

	@Override
	public boolean equals(Object rhs) {
		if (rhs == null || !(rhs instanceof Text)) {
			return false;
		}

		Text obj = (Text)rhs;
		if ((obj.m_clsFont != null) ? !obj.m_clsFont.equals(m_clsFont)
				: m_clsFont != null) {
			return false;
		}
		// The halo is compared by its color and enable flag, not by TextHalo.equals.
		if ((obj.m_clsTextHalo.color != null) ? !obj.m_clsTextHalo.color.equals(m_clsTextHalo.color)
				: m_clsTextHalo.color != null) {
			return false;
		}
		if (obj.m_clsTextHalo.enable != m_clsTextHalo.enable) {
			return false;
		}

		return super.equals(rhs);
	}

	/**
	 * 글꼴 옵션을 반환한다.
	 * @return 글꼴 옵션
	 */
	public Font getFont() { return m_clsFont; }

	/**
	 * 글꼴 옵션을 설정한다.
	 * @param font 글꼴 옵션
	 */
	public void setFont(Font font) {
		// Null is ignored, so once set the font cannot be cleared through this method.
		if (font != null) {
			m_clsFont = font;
		}
	}

	/**
	 * 글꼴 Halo 옵션을 반환한다.
	 * @return 글꼴 Halo 옵션
	 */
	public TextHalo getHalo() { return m_clsTextHalo; }

	/**
	 * 글꼴 Halo 옵션을 설정한다.
	 * @param halo 글꼴 Halo 옵션
	 */
	public void setHalo(TextHalo halo) {
		// The halo argument must be non-null. The net effect is that this halo's color becomes
		// halo.color, null included. The argument object itself is not kept.
		if (m_clsTextHalo.color != null) {
			m_clsTextHalo.color = null;
		}
		if (halo.color != null) {
			m_clsTextHalo.color = halo.color;
		}
        m_clsTextHalo.enable = halo.enable;
	}
}
