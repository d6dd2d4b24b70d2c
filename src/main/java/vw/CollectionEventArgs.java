package vw;

/** 
 * Collection Event Args
 * 
 */
public class CollectionEventArgs extends EventArgs
{
	/**
	 * changed reason
	 */
	private Enum.EditType m_eWhy;
	
	/**
	 * items index
	 */
	private int m_iIndex;
	
	/**
	 * old Object
	 */
	private java.lang.Object m_oOld;
	
	/**
	 * New object
	 */
	private java.lang.Object m_oNew;
	
	
	/**
	 * Constructor
	 * 
	 * @param why	Edit type
	 * @param index	Edit index
	 * @param oldObject	Edit Old Item
	 * @param newObject	Edit New Item
	 */
	public CollectionEventArgs(Enum.EditType why, int index, java.lang.Object oldObject, java.lang.Object newObject)
	{
		// The index is where the edit took place. For an insert of several items it is the first
		// position.
		super();
		m_eWhy = why;
		m_iIndex = index;
		
		// A null old or new object leaves its field null, so the getters then return null.
		if (oldObject != null)
		{
			m_oOld = oldObject;
		}
		
		if (newObject != null)
		{
			m_oNew = newObject;
		}
		
	}

	/**
	 * get why
	 * 
	 * @return	EditType
	 */
	public Enum.EditType getWhy()
	{
		return m_eWhy;
	}

	/**
	 * get index
	 * 
	 * @return index
	 */
	public int getIndex()
	{
		return m_iIndex;
	}

	/**
	 * get old object
	 * 
	 * @return old object
	 */
	public java.lang.Object getOld()
	{
		return m_oOld;
	}

	/**
	 * get new object
	 * 
	 * @return new object
	 */
	public java.lang.Object getNew()
	{
		return m_oNew;
	}

}
