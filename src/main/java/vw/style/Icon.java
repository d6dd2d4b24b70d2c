package vw.style;

import vw.Size;

/**
 * 스타일-아이콘 설정
 */
public class Icon extends Marker {
	private String m_sSrc;      //아이콘 경로
	private Size m_clsSize;     //아이콘의 크기

	/**
	 * Source and size start null. Anchor and multiplier come from the Marker defaults.
	 */
	public Icon() { 
		
	}

	protected Icon(Icon impl) {
		super(impl);
		// The copy shares impl's Size object.
		setSrc(impl.m_sSrc);
		setSize(impl.m_clsSize);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Icon(this);
	}

	@Override 
	public boolean equals(Object rhs) {

		// Source and size are not compared. Icons that differ only in image or size are equal, and
		// an Icon can equal a plain Marker.
		return super.equals(rhs);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * 아이콘의 URL을 반환한다.
	 * @return 아이콘의 URL
	 */
	public String getSrc() { return m_sSrc; }

	/**
	 * 아이콘의 URL을 설정한다.
	 * @param src 아이콘의 URL
	 */
	public void setSrc(String src) { m_sSrc = src; }

	/**
	 * 아이콘의 크기를 반환한다.
	 * @return 아이콘의 크기
	 */
	public Size getSize() { return m_clsSize; }

	/**
	 * 아이콘의 크기를 설정한다.
	 * @param size 아이콘의 크기
	 */
	public void setSize(Size size) { m_clsSize = size; }
}
