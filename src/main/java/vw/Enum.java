package vw;

/**
 * Holder for the enum types. Each constant carries an explicit code from value() that does not
 * depend on declaration order, so reordering the constants changes ordinal() but not value().
 */
public class Enum
{
	/**
	 * Codes are short here and in Easing. The other enums use int.
	 */
	public enum DirectionType
	{
		BY_POINT((short)0), ///클릭한 위치로 재생 중 방향을 변경 (계산 필요).

		LOOK_FORWARD((short)1), /// 이동하면서 전방을 바라봅니다.

		FIXED_HEADING((short)2); /// 재생 시 지정된 방향값으로 재생합니다.

		private final short value;
		
		private DirectionType(short value) {
			this.value = value;
		}
		public short value() {
			return value;
		}
	}
	public enum ElevationBaseType
	{
		TERRAIN(0),
		SEA(1);

		private final int value;
		
		private ElevationBaseType(int value) {
			this.value = value;
		}
		public int value() {
			return value;
		}

	}
	/// <summary>
	/// 정렬 타입
	/// </summary>
	public enum SiteAlignType
	{
		/// <summary>좌측 상단</summary>
		TOP_LEFT(0),

		/// <summary>중앙 상단</summary>
		TOP_CENTER(1),

		/// <summary>우측 상단</summary>
		TOP_RIGHT(2),

		/// <summary>중앙 좌측</summary>
		CENTER_LEFT(3),

		/// <summary>중심</summary>
		CENTER_CENTER(4),

		/// <summary>중앙 우측</summary>
		CENTER_RIGHT(5),

		/// <summary>좌측 하단</summary>
		BOTTOM_LEFT(6),

		/// <summary>중앙 하단</summary>
		BOTTOM_CENTER(7),

		/// <summary>우측 하단</summary>
		BOTTOM_RIGHT(8);

		private final int value;

		private SiteAlignType(int value) {
			this.value = value;
		}
		public int value() {
			return value;
		}

	}
	/// <summary>
	/// 지도의 배경 타입
	/// </summary>
	public enum BasemapType
	{
		/// <summary>2D</summary>
		GRAPHIC(0),
		
		/// <summary>2D회색지도</summary>
		GRAPHIC_GRAY(1),
		
		/// <summary>2D야간지도</summary>
		GRAPHIC_NIGHT(2),
		
		/// <summary>사진전용</summary>
		PHOTO(3),
		
		/// <summary>하이브리드</summary>
		PHOTO_HYBRID(4);
		
		private final int value;
		
		private BasemapType(int value){
			this.value = value;
		}
		public int value() {
			return value;
		}
	}
	
	/// <summary>
	/// 지도 로딩 상태를 나타내는 값
	/// </summary>
	public enum State
	{
		/// <summary>정의되지 않음</summary>
		UNDEFINED(0),

		/// <summary>로딩중</summary>
		LOADING(1),

		/// <summary>에러</summary>
		ERROR(2),

		/// <summary>준비됨</summary>
		READY(3);

		private final int value;
		
		private State(int value){
			this.value = value;
		}
		public int value() {
			return value;
		}

	}
	/// <summary>
	/// 편집 타입
	/// </summary>
	public enum EditType
	{
		/// <summary>편집 하지 않음</summary>
		NONE(0),
		
		/// <summary>feature 삽입 </summary>
		INSERT(1),
		
		/// <summary>feature 변경</summary>
		UPDATE(2),
		
		/// <summary>feature 삭제</summary>
		DELETE(3);
		
		private final int value;

		private EditType(int value){
			this.value = value;
		}
		public int value() {
			return value;
		}

	}
	
	/// <summary>
	/// Field Type
	/// </summary>
	public enum FieldType
	{
		/// <summary>정의 되지 않음.</summary>
		UNKNOWN(0),

		/// <summary>정수형 필드</summary>
		INTEGER(1),

		/// <summary>실수형 필드</summary>
		DOUBLE(2),

		/// <summary>날짜 필드</summary>
		DATETIME(3),

		/// <summary>문자열 필드</summary>
		STRING(4),

		/// <summary>부울 필드</summary>
		BOOLEAN(5),

		/// <summary>바이너리 필드</summary>
		BINARY(6);

		private final int value;
		
		private FieldType(int value){
			this.value = value;
		}
		public int value() {
			return value;
		}
	}
	/// <summary>
	/// Easing 효과
	/// </summary>
	public enum Easing
	{
		LINEAR((short)0),

		/// <summary>처음이 느림</summary>
		IN((short)1),

		/// <summary>끝이 느림</summary>
		OUT((short)2),

		/// <summary>중앙만 빠름</summary>
		INOUT((short)3),

		/// <summary>끝과 시작이 느림</summary>
		UPDOWN((short)4);

		private final short value;
		
		private Easing(short value)
		{
			this.value = value;
		}
		public short value() {
			return value;
		}
		
	}
	/// <summary>
	/// Site Density Type
	/// </summary>
	public enum DensityType
	{
		/// <summary>정의 되지 않음.</summary>
		EMPTY(-1),

		/// <summary>low</summary>
		BASIC(0),

		/// <summary>high</summary>
		FULL(1);

		/**
		 * Codes here are shifted from the ordinals: EMPTY has ordinal 0 and code -1, BASIC ordinal
		 * 1 and code 0, FULL ordinal 2 and code 1.
		 */
		private final int value;
		
		private DensityType(int value)
		{
			this.value = value;
		}
		public int value() {
			return value;
		}
	}

	public enum SpecialShapeType
	{
		///별
		STAR(0);

		private final int value;
		
		private SpecialShapeType(int value)
		{
			this.value = value;
		}
		public int value() {
			return value;
		}

	}

	/**
	 * Uses the same codes as StrokePattern, NOSOLID 0 and SOLID 1, but the two are distinct types.
	 */
	public enum FillPattern
	{
		NOSOLID(0),

		SOLID(1);

		private final int value;
		
		private FillPattern(int value)
		{
			this.value = value;
		}
		public int value() {
			return value;
		}

	}
	public enum StrokePattern
	{
		NOSOLID(0),

		SOLID(1);

		private final int value;
		
		private StrokePattern(int value)
		{
			this.value = value;
		}
		public int value() {
			return value;
		}

	}
}
