package vw.source;

/**
 * vw.source.TileImage 는 vw.source.Tile 에 상속받아 XYZ타일의 타일이미지 객체를 가르킨다. 설명) 타일 이미지 객체 or
 * 이미지 타일 객체, 커스텀 타일 객체
 */
public class TileImage extends Tile {

	/**
	 * The tile apply ratio starts at 0, the int default.
	 */
	public TileImage() {
	}

	/**
	 * The ratio is read straight from the field. The url list and the grid come through Tile's
	 * copy.
	 */
	protected TileImage(TileImage source) {
		super(source);
		setTileApplyRatio(source.m_iTileApplyRatio);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new TileImage(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof TileImage)) {
			return false;
		}

		TileImage tileImage = (TileImage) obj;
		// The ratio is checked before the Tile and Source comparisons run.
		if (tileImage.getTileApplyRatio() != m_iTileApplyRatio) {
			return false;
		}

		return super.equals(obj);
	}

	/**
	 * 아이폰4와 같은 레티나에서의 타일 표시를 위해 글로벌변수에 설정된 타일보정비율로 설정해 표시할지를 구분한다 0,1:설정한 레티나 보정 값 사용,
	 * 2:설정한 레티나 보정값을 무시하고 강제 2배로 표출, 3:설정한 레티나 보정값을 무시하고 강제 3배로 표출
	 * 
	 * @uml.property name="m_iTileApplyRatio"
	 */
	public int getTileApplyRatio() {
		return m_iTileApplyRatio;
	}

	/**
	 * 아이폰4와 같은 레티나에서의 타일 표시를 위해 글로벌변수에 설정된 타일보정비율로 설정해 표시할지를 구분한다 0,1:설정한 레티나 보정 값 사용,
	 * 2:설정한 레티나 보정값을 무시하고 강제 2배로 표출, 3:설정한 레티나 보정값을 무시하고 강제 3배로 표출
	 * 
	 * @uml.property name="m_iTileApplyRatio"
	 */
	public void setTileApplyRatio(int tileApplyRatio) {
		m_iTileApplyRatio = tileApplyRatio;
	}

	/**
	 * 아이폰4와 같은 레티나에서의 타일 표시를 위해 글로벌변수에 설정된 타일보정비율로 설정해 표시할지를 구분한다 0,1:설정한 레티나 보정 값 사용,
	 * 2:설정한 레티나 보정값을 무시하고 강제 2배로 표출, 3:설정한 레티나 보정값을 무시하고 강제 3배로 표출 *
	 * 
	 * @uml.property name="m_iTileApplyRatio"
	 */
	private int m_iTileApplyRatio;
}
