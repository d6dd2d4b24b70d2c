package vw;

/** 
 * changed event argument
 */
public class ChangedEventArgs extends EventArgs
{
	private java.lang.Object m_oOld;
	private java.lang.Object m_oNew;
		
	/**
	 * Constructor
	 * @param oldObject	old value
	 * @param newObject	new value
	 */
	public ChangedEventArgs (java.lang.Object oldObject, java.lang.Object newObject)
	{
		super();
		// A null argument leaves its field null, so getOld() or getNew() then returns null.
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
	 * get old object
	 * @return old object
	 */
	public java.lang.Object getOld()
	{
		return m_oOld;
	}

	/**
	 * get new object
	 * @return new object
	 */
	public java.lang.Object getNew()
	{
		return m_oNew;
	}
}
