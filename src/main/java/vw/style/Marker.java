package vw.style;

import vw.Pixel;

/**
 * 스타일-마커 설정
 */
public class Marker extends Style {
	private float m_fMultiplier; // 마커 배율
	private Pixel m_clsOffset; // 마커 오프셋
	private vw.Enum.SiteAlignType m_eAnchor; // 앵커 포인트

	/**
	 * Defaults are a BOTTOM_CENTER anchor, a 1.0 multiplier and a null offset.
	 */
	protected Marker() { 
		m_eAnchor = vw.Enum.SiteAlignType.BOTTOM_CENTER;
		m_fMultiplier = 1.0f;
	}

	protected Marker(Marker impl) {
		super(impl);

		setAnchor(impl.m_eAnchor);
		// The copy shares impl's Pixel object.
		setOffset(impl.m_clsOffset);
		setMultiplier(impl.m_fMultiplier);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Marker(this);
	}

	@Override 
	public boolean equals(Object rhs) {
		// Any Marker subclass, Icon included, is compared by these fields only.
		if (rhs == null || !(rhs instanceof Marker)) {
			return false;
		}

		Marker obj = (Marker)rhs;
		if (obj.getAnchor() != m_eAnchor) {
			return false;
		}
		// This is an exact float compare. A NaN multiplier never equals itself, so equals returns
		// false even against the same object.
		if (obj.getMultiplier() != m_fMultiplier) {
			return false;
		}
		// Null-safe compare: two null offsets match.
		if ((obj.getOffset() != null) ? !obj.getOffset().equals(m_clsOffset)
				: m_clsOffset != null) {
			return false;
		}

		return super.equals(rhs);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * 앵커 포인트를 반환한다.
	 * @return 앵커 포인트
	 */
	public vw.Enum.SiteAlignType getAnchor() { return m_eAnchor; }

	/**
	 * 앵커 포인트를 설정한다.
	 * @param anchor 앵커 포인트
	 */
	public void setAnchor(vw.Enum.SiteAlignType anchor) { 
		m_eAnchor = anchor;
	}

	/**
	 * 마커 오프셋을 반환한다.
	 * @return 마커 오프셋
	 */
	public Pixel getOffset() { return m_clsOffset; }

	/**
	 * 마커 오프셋을 설정한다.
	 * @param offset 마커 오프셋
	 */
	public void setOffset(Pixel offset) { 
		m_clsOffset = offset;
	}

	/**
	 * 마커 배율을 반환한다.
	 * @return 마커 배율
	 */
	public float getMultiplier() { return m_fMultiplier; }

	/**
	 * 마커 배율을 설정한다.
	 * @param multiplier 마커 배율
	 */
	public void setMultiplier(float multiplier) { 
		m_fMultiplier = multiplier;
	}
}
